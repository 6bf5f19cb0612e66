/*
 * Keeps the period, class, subject and time text views of one schedule row as public fields,
 * looked up once when the holder is built.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ScheduleViewHolder extends RecyclerView.ViewHolder {

    public TextView periodText, classText, subjectText, timeText;

    public ScheduleViewHolder(View view) {
        super(view);
        periodText = view.findViewById(R.id.fs_period);
        classText = view.findViewById(R.id.fs_class);
        subjectText = view.findViewById(R.id.fs_subject);
        timeText = view.findViewById(R.id.fs_time);
    }
}
