/*
 * Looks up a calendar day cell's root layout and its two day labels once, when the row view is
 * created, so each later bind can set them without searching the view again.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

/**
 * Displays a calendar day
 */
public class CalendarDayViewHolder extends RecyclerView.ViewHolder {
    public TextView day, engDay;
    public ConstraintLayout root;

    public CalendarDayViewHolder(View view) {
        super(view);
        root = view.findViewById(R.id.sicdRoot);
        day = view.findViewById(R.id.single_item_calendar_txtDay);
        engDay = view.findViewById(R.id.single_item_calendar_txtEngDay);

    }
}
