/*
 * Holds one subject's line of a student's result sheet: six text views for subject, full, pass and
 * obtained marks, grade and grade point. Each is found once when the row is created, so binding
 * sets text without repeated lookups.
 */
package dynamic.school.ui.teacher.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class SingleResultViewHolder extends RecyclerView.ViewHolder {

    public TextView subjectText, fullMarksText, passMarksText, obtainedMarksText, gradeText, gradePointText;

    public SingleResultViewHolder(View view) {
        super(view);
        subjectText = view.findViewById(R.id.sissr_subject);
        fullMarksText = view.findViewById(R.id.sissr_full_marks);
        passMarksText = view.findViewById(R.id.sissr_pass_marks);
        obtainedMarksText = view.findViewById(R.id.sissr_obtained_marks);
        gradeText = view.findViewById(R.id.sissr_grade);
        gradePointText = view.findViewById(R.id.sissr_grade_point);
    }
}
