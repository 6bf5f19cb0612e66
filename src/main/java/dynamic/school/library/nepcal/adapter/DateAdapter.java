package dynamic.school.library.nepcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.NepaliDatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter. Positions 0 to 6 are weekday headers, "-1" marks an empty leading cell, and the
 * remaining entries are day numbers in Nepali digits.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    /**
     * Static, so every DateAdapter instance shares the listener that was set last.
     */
    private static NepaliDatePicker.DateSelectListener dateSelectListener;
    private String highlightedDate = "";
    /**
     * -1 means no day is selected.
     */
    private int selectedPosition = -1;
    private boolean highlightEnabled = true;
    private List<String> dates = new ArrayList<>();

    private void styleSelected(DateViewHolder holder) {
        holder.rootLayout.setBackgroundColor(Color.GRAY);
        holder.dateText.setTextColor(Color.WHITE);
    }

    private void styleNormal(DateViewHolder holder) {
        holder.rootLayout.setBackgroundColor(Color.WHITE);
        holder.dateText.setTextColor(Color.BLACK);
    }

    private void clearSelection() {
        selectedPosition = -1;
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // Only day cells (position 7 and above) or a cleared or unknown position (below 0) redraw
        // the grid. A tap on a header only stores the position.
        if (this.selectedPosition >= 7 || this.selectedPosition < 0) {
            //positions 0 to 6 are day names, days don't need selection
            //or if the selected position is less than 0
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /***
     * Sets the dates (days for any given month) to be drawn on the view
     *
     * @param dates the item count and corresponding elements to add
     */
    public void setDates(List<String> dates) {
        // Cleared first so a selection in the old month is not carried over to the same position
        // in the new month.
        clearSelection();

        int prevCount = this.dates.size();
        this.dates.clear();
        notifyItemRangeRemoved(0, prevCount);
        this.dates.addAll(dates);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        // The "-1" placeholder from NepaliCalendarTask is shown as a blank cell.
        if (dates.get(position).equals(String.valueOf(-1))) {
            // Hide day if value == -1
            holder.dateText.setText("");
            return;
        }

        holder.dateText.setText(dates.get(position));
        // Set on item click
        holder.setItemClickListener(this::setSelectedPosition);

        // Coloring only Date and not the first seven rows (days of week)
        if (selectedPosition >= 7 || selectedPosition >= 0) {
            if (position == selectedPosition) {
                styleSelected(holder);
            } else {
                styleNormal(holder);
            }
        } else {
            styleNormal(holder);
        }

        // Highlight current date in Blue and text to White
        if (highlightEnabled && highlightedDate.equals(dates.get(position))) {
            holder.rootLayout.setBackgroundColor(Color.BLUE);
            holder.dateText.setTextColor(Color.WHITE);
        }
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.item_nepali_date_picker, parent, false);
        return new DateViewHolder(rootView);
    }

    /***
     * Sets whether today date should be highlighted or not.
     * This function should be only used if and only if today's date
     * is current month's date.
     *
     * @param highlightToday today's date should be highlighted or not
     */
    public void setHighlightEnabled(boolean highlightToday) {
        this.highlightEnabled = highlightToday;
    }

    /***
     * Sets the highlighted date. The relative date would be only applied
     * when the {@link #highlightEnabled} is true
     *
     * @param highlightedDate the highlighted date
     */
    public void setHighlightedDate(String highlightedDate) {
        this.highlightedDate = highlightedDate;
    }

    public void setDateSelectListener(NepaliDatePicker.DateSelectListener dateSelectListeners) {
        DateAdapter.dateSelectListener = dateSelectListeners;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateText;
        ConstraintLayout rootLayout;
        private OnItemClickListener itemClickListener;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.indpDate);
            rootLayout = itemView.findViewById(R.id.indpRoot);
            rootLayout.setOnClickListener(this);
        }

        void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (dateSelectListener != null) {
                // Day cells start at position 7. Blank placeholders have empty text and are not
                // reported.
                if (getAdapterPosition() >= 7) {
                    // Day selection starts from 7th row
                    String date = dateText.getText().toString();
                    if (!date.isEmpty()) {
                        dateSelectListener.onDateSelected(date);
                    }
                }
            }

            // Notify the adapter of the clicked position
            if (itemClickListener != null) {
                // Called for every tap, headers included. getAdapterPosition() can be -1 here,
                // which clears the selection.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
