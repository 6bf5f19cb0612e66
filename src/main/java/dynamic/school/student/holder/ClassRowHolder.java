/*
 * Holds the views of one daily schedule row in a RecyclerView and reports taps on the row to a
 * DailyScheduleAdapter.OnItemClickListener. The binding code writes the public text fields
 * directly, and it must assign listener before the row can be tapped, because the click handler
 * calls it without a check.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.adapter.DailyScheduleAdapter;

public class ClassRowHolder extends RecyclerView.ViewHolder {
    public TextView className;
    public TextView subjectName;
    public TextView examTime;
    public TextView examDate;
    public DailyScheduleAdapter.OnItemClickListener listener;


    public ClassRowHolder(View view) {
        super(view);

        // The click is registered on the root view, so a tap anywhere in the row counts.
        view.setOnClickListener(this::onRowClick);

        className = view.findViewById(R.id.sies_className);
        subjectName = view.findViewById(R.id.sies_subject_name);
        @SuppressWarnings("unused") ImageView imageView = view.findViewById(R.id.item_daily_schedule_row_imageView);
        examTime = view.findViewById(R.id.sies_examTime);
        examDate = view.findViewById(R.id.sies_examDate);
    }

    private void onRowClick(View view) {
        listener.onItemClick(getAdapterPosition(), null);
    }
}
