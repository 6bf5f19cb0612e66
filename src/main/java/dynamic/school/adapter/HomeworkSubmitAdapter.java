/*
 * Lists students who submitted a homework, each row showing name, roll number and the submitted
 * date, and passes a tapped row's item to the listener. setSubmissions replaces the contents and
 * redraws every row, and each holder rebinds its texts and click handler on every bind.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ui.HomeworkSubmitUi;

import java.util.ArrayList;
import java.util.List;

public final class HomeworkSubmitAdapter extends RecyclerView.Adapter<HomeworkSubmitAdapter.HomeworkSubmitViewHolder> {

    /**
     * Owned by the adapter and refilled only through setSubmissions.
     */
    private final ArrayList<HomeworkSubmitUi> submissions;
    private final OnSubmitClickListener listener;

    public HomeworkSubmitAdapter(OnSubmitClickListener listener) {
        this.submissions = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return submissions.size();
    }

    @Override
    public void onBindViewHolder(HomeworkSubmitViewHolder holder, int position) {
        HomeworkSubmitUi currentHomework = submissions.get(position);

        holder.bind(currentHomework);
    }

    @Override
    public HomeworkSubmitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_homework_submit_list, parent, false);
        return new HomeworkSubmitViewHolder(view, listener);
    }

    /**
     * Copies the given items, so later changes to newData are not shown. notifyDataSetChanged then
     * rebinds every row.
     */
    public void setSubmissions(List<HomeworkSubmitUi> newData) {
        submissions.clear();
        submissions.addAll(newData);
        notifyDataSetChanged();
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(HomeworkSubmitUi submission);
    }

    public static final class HomeworkSubmitViewHolder extends RecyclerView.ViewHolder {

        private final TextView rollNumberText;
        private final TextView nameText;
        private final TextView dateText;
        private final OnSubmitClickListener listener;

        public HomeworkSubmitViewHolder(View itemView, OnSubmitClickListener listener) {
            super(itemView);
            this.rollNumberText = itemView.findViewById(R.id.tv_roll_number_homework_submit);
            this.nameText = itemView.findViewById(R.id.tv_student_name_homework_submit);
            this.dateText = itemView.findViewById(R.id.tv_submitted_date_in_bs);
            this.listener = listener;
        }

        /**
         * The click listener is set again on each bind, so a recycled view reports its current
         * submission.
         */
        public void bind(final HomeworkSubmitUi currentHomework) {
            nameText.setText(currentHomework.getName());

            // These prefixes are fixed English text rather than string resources.
            rollNumberText.setText("Roll No.: " + currentHomework.getRollNo());
            dateText.setText("Submitted Date: " + currentHomework.getSummitDateBS());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSubmitClick(currentHomework);
                }
            });
        }
    }
}
