/*
 * Binds a grid of calendar day cells from two parallel lists: days holds the day text shown in
 * each cell, with "-1" marking a blank cell, and labels holds a string per cell whose first
 * whitespace-separated token is shown as the second day line and whose whole value is compared
 * with formatted holiday dates. Colours are applied in a fixed order during binding: the last cell
 * of each row of seven goes red, then holidays from the event set through setEvents go red, and
 * finally the selected day overrides both with a primary background and white text. Both lists
 * must have one entry per cell.
 */
package dynamic.school.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.CalendarDayViewHolder;
import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.utils.DateHelper;

import java.util.List;

@Deprecated
public class CalendarAdapter extends RecyclerView.Adapter<CalendarDayViewHolder> {

    private List<String> days;
    private boolean highlightSelected;
    private int selectedDay;
    private Context context;
    private List<String> labels;
    private EventModel event;

    public CalendarAdapter(List<String> days, List<String> labels, Context context, boolean highlightSelected, int selectedDay) {
        this.days = days;
        this.context = context;
        this.selectedDay = selectedDay;
        this.labels = labels;
        this.highlightSelected = highlightSelected;

    }

    /**
     * Paints both day texts red; shared by the weekly column rule and by holiday matches.
     */
    private void highlightHoliday(CalendarDayViewHolder holder) {
        holder.day.setTextColor(Color.RED);
        holder.engDay.setTextColor(Color.RED);


    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Swaps in the event data and rebinds every cell, so holiday colouring is recomputed against
     * the new set.
     */
    public void setEvents(EventModel event) {
        this.event = event;
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the caller's list reference, so this empties that same list object in
     * place.
     */
    public void clearLabels() {
        labels.clear();
    }

    /**
     * Empties the caller's days list in place, since the adapter holds that list by reference.
     */
    public void clearDays() {
        days.clear();
    }


    @Override
    public void onBindViewHolder(@NonNull CalendarDayViewHolder holder, int position) {
        // A "-1" entry is a padding cell, so both texts are blanked instead of shown.
        if (days.get(position).equals("-1")) {
            holder.day.setText("");
            holder.engDay.setText("");
        } else {
            holder.day.setText(String.valueOf(days.get(position)));
            // Splits on runs of whitespace; a label "a b" shows "a", while a single-token label
            // leaves engDay as it was.
            String temp[] = labels.get(position).split("\\s+");

            if (!(temp.length < 2)) {
                holder.engDay.setText(temp[0]);
            }
        }

        //coloring saturday
        if (position == 6 || position == 13 || position == 20 || position == 27 || position == 34) {
            // Positions 6, 13, 20, 27 and 34 are the seventh cell of each of five rows of seven.
            // Every other cell is explicitly reset to black so that colours from a recycled holder
            // do not carry over.
            highlightHoliday(holder);

        } else {
            holder.day.setTextColor(Color.BLACK);
            holder.engDay.setTextColor(Color.BLACK);
        }
        // Each holiday's start date is formatted through DateHelper and compared with the whole
        // label string, not the split token; a match paints the cell red over the black set above.
        if (event != null && event.getData().size() > 0) {
            for (EventModel.DataBean temp :
                    event.getData()) {
                if (temp.isIsHoliday()) {
                    String p = DateHelper.formatDate(temp.getStartDate());

                    if (labels.get(position).equals(p)) {
                        highlightHoliday(holder);
                    }
                }
            }
        }


        // Runs last so the selected day's white text wins over any red. The match is textual, so
        // selectedDay 5 matches a day entry of "5".
        if (days.get(position).equals(String.valueOf(selectedDay)) && highlightSelected) {
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.day.setTextColor(Color.WHITE);
            holder.engDay.setTextColor(Color.WHITE);
        }


    }

    @NonNull
    @Override
    public CalendarDayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.single_item_calendar_day, viewGroup, false);
        return new CalendarDayViewHolder(v);
    }
}
