/*
 * Keeps one mark-entry row's views as public fields, found once when the holder is built, so the
 * caller reads and writes them directly.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class MarksViewHolder extends RecyclerView.ViewHolder {

    /**
     * The id, name, roll, symbol and registration numbers are plain text views for display only.
     */
    public TextView tvId, tvName, tvRollNumber, tvSymbolNumber, tvRegdNumber;
    /**
     * There is one marks field per component (theory, practical, grading), each paired with the
     * absent checkbox of the same component declared on the next line.
     */
    public EditText etTheoryMarks, etPracticalMarks, etGradingMarks;
    public CheckBox cbTheoryAbsentStatus, cbPracticalAbsentStatus, cbGradingAbsentStatus;

    public MarksViewHolder(View view) {
        super(view);
        tvId = view.findViewById(R.id.stme_id);
        tvName = view.findViewById(R.id.stme_name);
        tvRollNumber = view.findViewById(R.id.stme_roll_number);
        tvSymbolNumber = view.findViewById(R.id.stme_symbol_number);
        tvRegdNumber = view.findViewById(R.id.stme_regd_number);
        etTheoryMarks = view.findViewById(R.id.stme_theory_marks);
        etPracticalMarks = view.findViewById(R.id.stme_practical_marks);
        etGradingMarks = view.findViewById(R.id.stme_grading_marks);
        cbTheoryAbsentStatus = view.findViewById(R.id.stme_theory_absent);
        cbPracticalAbsentStatus = view.findViewById(R.id.stme_practical_absent);
        cbGradingAbsentStatus = view.findViewById(R.id.stme_grading_absent);
    }
}
