/*
 * Shows a list of classes, one row per ClassListModel with "class section" text and a student
 * count, and reports taps back to the host as adapter positions. The host pushes data through
 * setClasses and registers an OnClassClickListener. onBindViewHolder copies the current listener
 * into each holder, so the holder's click handler forwards the tapped position, which the host can
 * turn back into a model with getItem.
 */
package dynamic.school.administrator.mvvm.view.student.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.student.ClassListModel;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    /**
     * Owned by the adapter: setClasses copies elements into it rather than keeping the caller's
     * list, so later changes to the caller's list do not reach the adapter.
     */
    private List<ClassListModel> classes = new ArrayList<>();
    private OnClassClickListener onClassClickListener;

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Replaces all rows by clearing, signalling the change, then copying the new items in; a null
     * argument fails in addAll, and an empty list leaves no rows.
     */
    public void setClasses(List<ClassListModel> classes) {
        this.classes.clear();
        notifyDataSetChanged();
        this.classes.addAll(classes);
        notifyItemRangeInserted(this.classes.size(), classes.size());
    }

    /**
     * position must lie between 0 and getItemCount() - 1, since ArrayList.get throws otherwise.
     */
    public ClassListModel getItem(int position) {
        return classes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        ClassListModel clm = classes.get(position);
        holder.className.setText(String.format("%s %s", clm.getClassName(), clm.getSectionName()));
        holder.noOfStudents.setText(String.valueOf(clm.getNoOfStudent()));
        // The listener is handed over at bind time, so a listener set after rows are bound reaches
        // those rows only when they are bound again.
        holder.listener = onClassClickListener;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_class_list, parent, false);
        return new ClassViewHolder(view);
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout root;
        TextView className, noOfStudents;
        OnClassClickListener listener;

        ClassViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.iclRoot);
            className = itemView.findViewById(R.id.iclClassName);
            noOfStudents = itemView.findViewById(R.id.iclNoStudents);

            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on a row bound before any listener was registered are ignored.
            if (listener == null)
                return;

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or re-laid out, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public void setOnClassClickListener(OnClassClickListener onClassClickListener) {
        this.onClassClickListener = onClassClickListener;
    }

    public interface OnClassClickListener {
        void onItemClick(int position);
    }
}
