/*
 * Shows one student's results as one row per subject. The showFullMarks flag picks between marks
 * columns (full, pass and obtained) and grade columns (grade and grade point) and hides the other
 * set. The first row is coloured with the primary colour. An obtained mark containing '*' is shown
 * without it in red. setShowFullMarks switches the mode and rebinds every row.
 */
package dynamic.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.viewholder.SingleResultViewHolder;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;

import java.util.List;

public class SingleStudentResultAdapter extends RecyclerView.Adapter<SingleResultViewHolder> {
    private final List<SingleStudentResultModel> results;
    private final Context context;
    /**
     * Starts true, so rows show marks until setShowFullMarks(false) is called.
     */
    private boolean showFullMarks;

    public SingleStudentResultAdapter(Context context, List<SingleStudentResultModel> results) {
        this.showFullMarks = true;
        this.context = context;
        this.results = results;
    }


    /**
     * Only position 0 is recoloured; every text column gets the primary colour.
     */
    private void highlightFirstRow(SingleResultViewHolder holder, int position) {
        if (position == 0) {
            holder.subjectText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.fullMarksText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.passMarksText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.obtainedMarksText.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            holder.gradeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.gradePointText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    private void hideView(View v){
        v.setVisibility(View.GONE);
    }

    private void showView(View v){
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SingleResultViewHolder holder, int position) {
        SingleStudentResultModel result = results.get(position);
        highlightFirstRow(holder, position);

        holder.subjectText.setText(String.valueOf(result.getSubjectName())); //Subject

        if(showFullMarks){
            holder.fullMarksText.setText(String.valueOf(result.getFM())); //FM
            holder.passMarksText.setText(String.valueOf(result.getPM())); //PM
            holder.obtainedMarksText.setText(String.valueOf(result.getObtainMark())); //Obtained

            hideView(holder.gradeText);
            hideView(holder.gradePointText);

            showView(holder.fullMarksText);
            showView(holder.passMarksText);
            showView(holder.obtainedMarksText);
        } else {
            // A null grade is shown as "-".
            holder.gradeText.setText((result.getObtainGrade() == null) ? "-" : result.getObtainGrade());
            holder.gradePointText.setText(String.valueOf(result.getGradePoint()));

            showView(holder.gradeText);
            showView(holder.gradePointText);

            hideView(holder.fullMarksText);
            hideView(holder.passMarksText);
            hideView(holder.obtainedMarksText);
        }

        // a '*' in the obtained mark is stripped and the mark shown in red
        for (int i = 0; i < result.getObtainMark().length(); i++) {
            // For example, "35*" matches at index 2, so the text becomes "35" in red. This runs in
            // both modes and overwrites the obtained text even while that column is hidden.
            if (result.getObtainMark().charAt(i) == '*') {
                StringBuilder builder = new StringBuilder(result.getObtainMark());
                builder.deleteCharAt(i);
                holder.obtainedMarksText.setText(builder.toString());
                holder.obtainedMarksText.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
        }
    }

    @NonNull
    @Override
    public SingleResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_single__student__result, parent, false);
        return new SingleResultViewHolder(view);
    }

    /**
     * Every row is rebound, so all rows switch columns at once.
     */
    public void setShowFullMarks(boolean showFullMarks){
        this.showFullMarks = showFullMarks;
        notifyDataSetChanged();
    }
}
