/*
 * Caches the five text views of an exam-schedule row and exposes each through a getter, so binding
 * a recycled row needs no further lookups.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ExamScheduleViewHolder extends RecyclerView.ViewHolder {

    /**
     * The exam date and the English date are separate views, so each date is bound on its own.
     */
    private final TextView examDateText, classNameText, subjectText, timeText, englishDateText;

    public ExamScheduleViewHolder(View view) {
        super(view);
        examDateText = view.findViewById(R.id.siesc_exam_date);
        englishDateText = view.findViewById(R.id.siesc_english_date);
        classNameText = view.findViewById(R.id.siesc_class_name);
        subjectText = view.findViewById(R.id.siesc_subject);
        timeText = view.findViewById(R.id.siesc_time);
    }

    public TextView getExamDateText() {
        return examDateText;
    }

    public TextView getClassNameText() {
        return classNameText;
    }

    public TextView getSubjectText() {
        return subjectText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getEnglishDateText() {
        return englishDateText;
    }
}
