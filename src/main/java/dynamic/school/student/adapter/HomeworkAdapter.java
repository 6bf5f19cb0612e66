/*
 * Lists homework rows in a RecyclerView, filling each row's subject, chapter, due date and page
 * from a HomeworkModel and colouring the row by whether the homework has been submitted. Each
 * holder gets two click handlers when it is created: the detail section opens a detail dialog on
 * the hosting dashboard activity, and the submit section passes the row's model to the
 * OnHomeworkClickListener given to the constructor. Both handlers look up the model by the
 * holder's adapter position at click time. The list starts empty and is filled by setHomeworks.
 */
package dynamic.school.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.HomeworkHolder;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.fragments.HomeworkDetailDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkHolder> {
    private Context context;
    private List<HomeworkModel> homeworks;
    private OnHomeworkClickListener listener;
    /**
     * Both colours are parsed once here and not on every bind; onBindViewHolder picks between them
     * for each row.
     */
    private int pendingColor;
    private int submittedColor;

    public HomeworkAdapter(Context context, OnHomeworkClickListener listener) {
        this.context = context;
        this.homeworks = new ArrayList<>();
        this.pendingColor = Color.parseColor("#D50000");
        this.submittedColor = Color.parseColor("#6497b1");
        this.listener = listener;
    }

    /**
     * Requires the adapter's context to be a StudentDashBoardActivity, since any other context
     * makes the cast throw ClassCastException. With setCancelable(false), a back press or an
     * outside touch does not dismiss the dialog.
     */
    private void showHomeworkDetail(HomeworkHolder homeworkHolder, View view) {
        HomeworkDetailDialogFragment fragment = HomeworkDetailDialogFragment.newInstance(this.homeworks.get(homeworkHolder.getAdapterPosition()));
        fragment.setCancelable(false);
        fragment.show(((StudentDashBoardActivity) this.context).getSupportFragmentManager(), fragment.getTag());
    }

    // An already submitted homework is reported as an empty model
    private void onSubmitClick(HomeworkHolder homeworkHolder, View view) {
        HomeworkModel homeworkModel = this.homeworks.get(homeworkHolder.getAdapterPosition());
        if (homeworkModel.isIsSummit()) {
            this.listener.onHomeworkSelected(new HomeworkModel());
        } else {
            this.listener.onHomeworkSelected(homeworkModel);
        }
    }

    @Override
    public int getItemCount() {
        return this.homeworks.size();
    }

    /**
     * Copies the given list's elements into the adapter's own list, so later changes to the
     * caller's list are not seen here. An empty list leaves the adapter with no rows.
     */
    public void setHomeworks(List<HomeworkModel> list) {
        this.homeworks.clear();
        notifyDataSetChanged();
        this.homeworks.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeworkHolder homeworkHolder, int i) {
        HomeworkModel homeworkModel = this.homeworks.get(i);
        homeworkHolder.setSubject(homeworkModel.getSubjectName());
        homeworkHolder.setChapter(homeworkModel.getChapter());
        homeworkHolder.setDueDate(homeworkModel.getToDate());
        homeworkHolder.setPage(homeworkModel.getPageNumber());
        // Both sections of the row take the pending or the submitted colour
        if (!homeworkModel.isIsSummit()) {
            homeworkHolder.getSubmitLayout().setBackgroundColor(this.pendingColor);
            homeworkHolder.getDetailLayout().setBackgroundColor(this.pendingColor);
        } else {
            homeworkHolder.getDetailLayout().setBackgroundColor(this.submittedColor);
            homeworkHolder.getSubmitLayout().setBackgroundColor(this.submittedColor);
        }
    }

    @Override
    @NonNull
    public HomeworkHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_homework_row, viewGroup, false);
        HomeworkHolder homeworkHolder = new HomeworkHolder(view);
        // Listeners are attached once per holder here rather than in onBindViewHolder, so recycled
        // holders keep them, and the position is read only when a click happens.
        homeworkHolder.getDetailLayout().setOnClickListener(clicked -> showHomeworkDetail(homeworkHolder, clicked));
        homeworkHolder.getSubmitLayout().setOnClickListener(clicked -> onSubmitClick(homeworkHolder, clicked));
        return homeworkHolder;
    }

    /**
     * Implemented by the host to receive the homework chosen from a row's submit section.
     */
    public interface OnHomeworkClickListener {
        void onHomeworkSelected(HomeworkModel homework);
    }
}
