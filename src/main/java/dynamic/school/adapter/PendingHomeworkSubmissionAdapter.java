/*
 * Lists students for a pending homework, each with a checkbox that is ticked whenever the
 * student's submission date is non-empty. Ticking the box opens a non-cancelable
 * AttendanceTypeDialog; the chosen type goes to the submission listener together with the row's
 * position. Unticking reports the position through onCheckboxUnchecked. The caller changes the
 * stored data through setSubmission, clearSubmissionDate and setRemarks, each of which rebinds its
 * row. Listeners are stored on the adapter and copied into each holder when it is bound.
 */
package dynamic.school.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.customview.AttendanceTypeDialog;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;

import java.util.ArrayList;
import java.util.List;

public class PendingHomeworkSubmissionAdapter extends RecyclerView.Adapter<PendingHomeworkSubmissionAdapter.PendingSubmissionViewHolder> {
    private List<PendingHomeworkSubmissionResponse> submissions = new ArrayList<>();
    private OnSubmissionChangeListener submissionListener;
    private OnItemClickListener itemListener;
    /**
     * Rewritten by each tick in any row; the inner holder class assigns this adapter field.
     */
    private AttendanceTypeDialog.OnTypeSelectedListener attendanceTypeListener;

    @NonNull
    @Override
    public PendingSubmissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PendingSubmissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_homework_submission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PendingSubmissionViewHolder holder, int position) {
        PendingHomeworkSubmissionResponse curr = submissions.get(position);
        holder.fatherNameText.setText(curr.getFatherName());
        holder.studentNameText.setText(curr.getName());
        holder.rollNumberText.setText(String.valueOf(curr.getRollNo()));
        // The box state comes from the model and not from the last tap. getSubmissionDate must not
        // return null here, because isEmpty is called on it.
        holder.submissionToggle.setChecked(!curr.getSubmissionDate().isEmpty());
        // Holders receive the listeners only when bound, so listeners set later reach existing
        // rows at their next bind.
        holder.submissionListener = this.submissionListener;
        holder.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return submissions.size();
    }

    /**
     * The id is simply the position, so it does not follow an item that moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, and RecyclerView keeps holders of different types in
     * separate pools, so a holder is not reused for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The old size is read before clearing; the removal notice for it is sent before the new range
     * is inserted.
     */
    public void setSubmissions(List<PendingHomeworkSubmissionResponse> submissions) {
        int n = this.submissions.size();
        this.submissions.clear();
        this.notifyItemRangeRemoved(0, n);
        this.submissions.addAll(submissions);
        this.notifyItemRangeInserted(0, this.submissions.size());
    }

    /**
     * Emptying the date makes the rebind show the box unticked.
     */
    public void clearSubmissionDate(int position) {
        PendingHomeworkSubmissionResponse curr = this.submissions.get(position);
        curr.setSubmissionDate("");
        this.submissions.set(position, curr);
        notifyItemChanged(position);
    }

    public List<PendingHomeworkSubmissionResponse> getSubmissions() {
        return this.submissions;
    }

    /**
     * Reads the model's getReamrks value for that row.
     */
    public String getRemarks(int position) {
        return submissions.get(position).getReamrks();
    }

    /**
     * Not static, so it can assign the adapter's attendanceTypeListener.
     */
    class PendingSubmissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout root;
        TextView studentNameText;
        TextView fatherNameText;
        TextView rollNumberText;
        CheckBox submissionToggle;
        OnSubmissionChangeListener submissionListener;
        OnItemClickListener itemListener;

        PendingSubmissionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.iphsRoot);
            this.studentNameText = itemView.findViewById(R.id.iphsStudentName);
            this.fatherNameText = itemView.findViewById(R.id.iphsFathersName);
            this.rollNumberText = itemView.findViewById(R.id.iphsRollNumber);
            this.submissionToggle = itemView.findViewById(R.id.iphsHomeworkSubmissionToggle);
            this.submissionToggle.setOnClickListener(this);
            this.root.setOnClickListener(this);
        }

        /**
         * The position is read when the type is picked, not when the box was tapped.
         */
        private void onAttendanceTypeChosen(int attendanceType) {
            this.submissionListener.onAttendanceTypeSelected(getAdapterPosition(), attendanceType);
        }

        @Override
        public void onClick(View v) {
            // With no submission listener set, root taps are ignored as well, even when an item
            // listener is set.
            if(this.submissionListener == null)
                return;
            if(v instanceof  CheckBox) {
                // A CheckBox has already toggled when its click listener runs, so isChecked gives
                // the state after the tap.
                if(((CheckBox) v).isChecked()) {
                    attendanceTypeListener = type -> {
                        onAttendanceTypeChosen(type);
                    };
                    try {
                        // If the context is not a FragmentActivity, the cast fails, the exception
                        // is printed and no dialog appears; the method still returns, so no
                        // listener is told.
                        FragmentManager fm = ((FragmentActivity) submissionToggle.getContext()).getSupportFragmentManager();
                        DialogFragment atd = AttendanceTypeDialog.newInstance(attendanceTypeListener);
                        atd.show(fm, "dialog");
                        // Back presses and taps outside the dialog no longer dismiss it.
                        atd.setCancelable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                this.submissionListener.onCheckboxUnchecked(this.getAdapterPosition());
            } else if(v instanceof ConstraintLayout) {
                Log.i("BQ7CH72", "Clicked in constraint layout + " + itemListener);
                if(itemListener != null)
                    itemListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setSubmissionListener(OnSubmissionChangeListener listener) {
        this.submissionListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setRemarks(String remarks, int position) {
        PendingHomeworkSubmissionResponse curr = this.submissions.get(position);
        curr.setReamrks(remarks);
        this.submissions.set(position, curr);
        notifyItemChanged(position);
    }

    /**
     * A negative position, such as NO_POSITION, is ignored. The type is stored as text, for
     * example 2 becomes "2", and a non-empty date ticks the box on rebind.
     */
    public void setSubmission(String submissionDate, int position, int attendanceType) {
        if(position < 0)
            return;
        PendingHomeworkSubmissionResponse curr = this.submissions.get(position);
        curr.setSubmissionDate(submissionDate);
        curr.setSummitType(String.valueOf(attendanceType));
        this.submissions.set(position, curr);
        notifyItemChanged(position);
    }

    public interface OnSubmissionChangeListener {
        void onCheckboxUnchecked(int position);
        void onAttendanceTypeSelected(int position, int attendanceType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
