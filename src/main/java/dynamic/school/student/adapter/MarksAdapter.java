/*
 * Shows one row per subject result in a RecyclerView, with the subject name and either the
 * obtained mark or the grade with its grade point. A single showMarks flag, shared by all rows,
 * picks the mode. toggleDisplayMode flips the flag and rebinds every row, and setMarks replaces
 * the result list.
 */
package dynamic.school.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;

import java.util.ArrayList;
import java.util.List;

public class MarksAdapter extends RecyclerView.Adapter<MarksAdapter.MarkViewHolder> {
    private ArrayList<ObtainedMarksPojo.MarkCollBean> marks = new ArrayList<>();
    /**
     * Starts true, so marks are shown until toggleDisplayMode is first called.
     */
    private boolean showMarks = true;

    static class MarkViewHolder extends RecyclerView.ViewHolder {
        private TextView gpaText;
        private TextView marksText;
        private TextView subjectText;

        MarkViewHolder(@NonNull View view) {
            super(view);
            ConstraintLayout constraintLayout = view.findViewById(R.id.imsRoot);
            this.subjectText = view.findViewById(R.id.imsSubjectName);
            this.marksText = view.findViewById(R.id.imsMarks);
            this.gpaText = view.findViewById(R.id.ims_gpa);
        }
    }

    @Override
    public int getItemCount() {
        return this.marks.size();
    }

    // Shows either the obtained marks, or the grade with its grade point
    @Override
    public void onBindViewHolder(@NonNull MarkViewHolder markViewHolder, int i) {
        ObtainedMarksPojo.MarkCollBean markCollBean = this.marks.get(i);
        markViewHolder.subjectText.setText(markCollBean.getSubjectName());
        if (this.showMarks) {
            // gpaText is hidden in mark mode and made visible again in grade mode, so a recycled
            // row never keeps the visibility from the other mode.
            markViewHolder.gpaText.setVisibility(View.GONE);
            markViewHolder.marksText.setText(markCollBean.getObtainMark());
            return;
        }
        markViewHolder.gpaText.setVisibility(View.VISIBLE);
        // A null grade is displayed as "-" so the cell is never left blank.
        markViewHolder.marksText.setText(markCollBean.getObtainGrade() == null ? "-" : markCollBean.getObtainGrade());
        markViewHolder.gpaText.setText(markCollBean.getGradePoint());
    }

    @Override
    @NonNull
    public MarkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MarkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mark_single, viewGroup, false));
    }

    /**
     * Copies the elements into the adapter's own list, so the caller may reuse or change its list
     * afterwards.
     */
    public void setMarks(List<ObtainedMarksPojo.MarkCollBean> list) {
        this.marks.clear();
        notifyDataSetChanged();
        this.marks.addAll(list);
        notifyDataSetChanged();
    }

    public void toggleDisplayMode() {
        this.showMarks = !this.showMarks;
        notifyDataSetChanged();
    }
}
