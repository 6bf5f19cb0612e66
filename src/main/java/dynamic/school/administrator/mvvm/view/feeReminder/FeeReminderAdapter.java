/*
 * Lists students with fee dues as rows that can be ticked, and collects the ticked ones. Three
 * collections work together: source is the current All or Left set, rows is what a search over
 * source leaves on screen, and selected keeps ticks across searches and rebinding. Sorting
 * reorders both lists, so a later search keeps the order.
 */
package dynamic.school.administrator.mvvm.view.feeReminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderResponse;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Students with fee dues; rows are ticked to receive the reminder. The All/Left choice sets the
 * rows the search works on.
 */
public class FeeReminderAdapter extends RecyclerView.Adapter<FeeReminderAdapter.ReminderViewHolder>
        implements Filterable {

    private final List<FeeReminderResponse> source = new ArrayList<>();
    private final List<FeeReminderResponse> rows = new ArrayList<>();
    /**
     * Lookups use FeeReminderResponse's equals and hashCode. Entries stay here even after
     * filterList drops them from source.
     */
    private final Set<FeeReminderResponse> selected = new HashSet<>();

    public FeeReminderAdapter(List<FeeReminderResponse> reminders) {
        source.addAll(reminders);
        rows.addAll(reminders);
    }

    public void filterList(boolean leftOnly, ArrayList<FeeReminderResponse> all) {
        // Source is rebuilt from the caller's full list, not from itself, so switching from Left
        // back to All brings every student back. Any search result is discarded, because rows is
        // reset to the whole of source.
        source.clear();
        for (FeeReminderResponse reminder : all) {
            if (!leftOnly || reminder.isIsLeft())
                source.add(reminder);
        }
        rows.clear();
        rows.addAll(source);
        notifyDataSetChanged();
    }

    public List<FeeReminderResponse> getSelectedItems() {
        List<FeeReminderResponse> items = new ArrayList<>();
        // Walking source instead of the set keeps the sorted order and leaves out ticked students
        // that the current All or Left choice hides.
        for (FeeReminderResponse reminder : source) {
            if (selected.contains(reminder))
                items.add(reminder);
        }
        return items;
    }

    private void sort(Comparator<FeeReminderResponse> comparator, boolean ascending) {
        // Collections.sort is stable, so rows with equal keys keep their previous order, in either
        // direction.
        Comparator<FeeReminderResponse> order = ascending ? comparator : Collections.reverseOrder(comparator);
        Collections.sort(source, order);
        Collections.sort(rows, order);
        notifyDataSetChanged();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static double number(String value) {
        try {
            // A null value throws NullPointerException and text such as "12A" throws
            // NumberFormatException. Both are RuntimeExceptions, so such values sort as 0.
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void sortByName(boolean ascending) {
        sort((a, b) -> text(a.getName()).compareToIgnoreCase(text(b.getName())), ascending);
    }

    public void sortByClass(boolean ascending) {
        // Class and section are joined before comparing, so class "1" with section "B" compares as
        // "1B". The comparison is by text, which puts "10A" before "2A".
        sort((a, b) -> (text(a.getClassName()) + text(a.getSection()))
                .compareToIgnoreCase(text(b.getClassName()) + text(b.getSection())), ascending);
    }

    public void sortByRollNo(boolean ascending) {
        sort((a, b) -> Double.compare(number(a.getRollNo()), number(b.getRollNo())), ascending);
    }

    public void sortByDueAmount(boolean ascending) {
        sort((a, b) -> Double.compare(number(a.getDuesAmount()), number(b.getDuesAmount())), ascending);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Both the query and the row text are lower-cased, so matching ignores case. An
                // empty or null query keeps every row of source.
                String q = query == null ? "" : query.toString().trim().toLowerCase(Locale.getDefault());
                List<FeeReminderResponse> found = new ArrayList<>();
                for (FeeReminderResponse reminder : source) {
                    // Name, class, roll number and contact are joined with spaces, so a query can
                    // match any of them or run across two, e.g. "ram 5" matches a student named
                    // Ram in class 5.
                    String row = (text(reminder.getName()) + " " + text(reminder.getClassName()) + " "
                            + text(reminder.getRollNo()) + " " + text(reminder.getContactNo()))
                            .toLowerCase(Locale.getDefault());
                    if (q.isEmpty() || row.contains(q))
                        found.add(reminder);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The cast holds because values is always the list that performFiltering built.
                rows.clear();
                rows.addAll((List<FeeReminderResponse>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_fee_reminder, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        FeeReminderResponse reminder = rows.get(position);
        View itemView = holder.itemView;

        holder.name.setText(reminder.getName());
        holder.className.setText(itemView.getContext().getString(R.string.label_class) + " : "
                + text(reminder.getClassName()) + " " + text(reminder.getSection()) + "   "
                + itemView.getContext().getString(R.string.roll_number) + " : " + text(reminder.getRollNo()));
        holder.contact.setText(reminder.getContactNo());
        holder.dues.setText(reminder.getDuesAmount());

        // The listener is cleared first, so setting the box on a recycled view does not fire the
        // previous row's listener and change selected.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(reminder));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) selected.add(reminder);
            else selected.remove(reminder);
        });
        // A tap anywhere on the row toggles the box, which runs the listener above and updates
        // selected.
        itemView.setOnClickListener(v -> holder.check.toggle());
    }

    static class ReminderViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name, className, contact, dues;

        ReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.ifrSelected);
            name = itemView.findViewById(R.id.ifrName);
            className = itemView.findViewById(R.id.ifrClass);
            contact = itemView.findViewById(R.id.ifrContact);
            dues = itemView.findViewById(R.id.ifrDues);
        }
    }
}
