/*
 * Looks up the six text views of one subject row once, in the constructor, and exposes them as
 * public fields, so the binding code sets text on them directly instead of through setters. Four
 * of these views are found by generic layout ids.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class SubjectHolder extends RecyclerView.ViewHolder {

    public TextView subjectName;
    public TextView title;
    public TextView infoText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public TextView quaternaryText;

    public SubjectHolder(View view) {
        super(view);

        subjectName = view.findViewById(R.id.sibSubjectName);
        title = view.findViewById(R.id.sibTitle);
        infoText = view.findViewById(R.id.textView105);
        secondaryText = view.findViewById(R.id.textView101);
        tertiaryText = view.findViewById(R.id.textView102);
        quaternaryText = view.findViewById(R.id.textView103);

    }
}
