/*
 * Lists student result summaries with name and roll number. Each row's result button opens a
 * bottom sheet for that row's data. A shared item-click listener, set through setListener, is
 * handed to every holder as it binds. setSummaries swaps the whole list and redraws it, and
 * getStudentIdAt exposes each row's id as an int.
 */
package dynamic.school.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.customview.ResultSummaryBottomSheet;
import dynamic.school.eisJanNep.R;
import dynamic.school.staff.homework.holder.ResultSummaryViewHolder;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryPojo;

import java.util.List;

public class ResultSummaryAdapter extends RecyclerView.Adapter<ResultSummaryViewHolder> {

    /**
     * Given to holders during binding, so a listener set later reaches only rows bound after that.
     */
    private ResultSummaryViewHolder.OnItemClickListener listener;
    private FragmentManager fragmentManager;
    private List<TeacherResultSummaryPojo> summaries;

    public ResultSummaryAdapter(FragmentManager fragmentManager, List<TeacherResultSummaryPojo> summaries) {
        this.fragmentManager = fragmentManager;
        this.summaries = summaries;
    }

    private void showResultSummary(TeacherResultSummaryPojo pojo, final ResultSummaryViewHolder holder, final View v) {
        // The sheet is shown with the localized result-summary string as its fragment tag.
        ResultSummaryBottomSheet.newInstance(pojo)
                .show(fragmentManager, holder.container.getResources().getString(R.string.result_summary));
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setSummaries(List<TeacherResultSummaryPojo> summaries) {
        this.summaries = summaries;
        notifyDataSetChanged();
    }

    public int getStudentIdAt(int position) {
        // The id is stored as a string; Integer.parseInt throws NumberFormatException if it is not
        // a plain integer.
        return Integer.parseInt(summaries.get(position).getStudentId());
    }

    @Override
    public void onBindViewHolder(@NonNull final ResultSummaryViewHolder holder, int i) {
        Log.i("BQ7CH72", "View holder called.");
        final TeacherResultSummaryPojo pojo = summaries.get(i);
        holder.nameText.setText(pojo.getName());
        holder.rollNoText.setText(pojo.getRollNo());
        // Rebound on every bind so that the lambda captures this row's pojo; a recycled holder
        // then opens the current student's summary.
        holder.resultButton.setOnClickListener(v -> showResultSummary(pojo, holder, v));
        holder.setListener(listener);
    }

    @NonNull
    @Override
    public ResultSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewRef = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.single_item_teacher_result_summary, viewGroup, false);
        return new ResultSummaryViewHolder(viewRef);
    }

    public void setListener(ResultSummaryViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
