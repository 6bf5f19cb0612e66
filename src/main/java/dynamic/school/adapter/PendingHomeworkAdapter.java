/*
 * Lists pending homework, showing each item's title and its EmpName value in the student-name
 * view. A tap on a row reports only the row's adapter position, and the caller can map it back
 * with getItem. The click listener lives on the adapter and is copied into each holder when that
 * holder is bound.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkResponse;

import java.util.ArrayList;
import java.util.List;

public class PendingHomeworkAdapter extends RecyclerView.Adapter<PendingHomeworkAdapter.PendingHomeworkViewHolder> {
    private List<PendingHomeworkResponse> items = new ArrayList<>();
    /**
     * Set through setItemClickListener; it reaches a holder only at that holder's next bind.
     */
    private OnItemClickListener listener;

    @NonNull
    @Override
    public PendingHomeworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PendingHomeworkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PendingHomeworkViewHolder holder, int position) {
        PendingHomeworkResponse curr = items.get(position);
        holder.studentNameText.setText(curr.getEmpName());
        holder.titleText.setText(curr.getTitle());
        // Copied on every bind, so rows bound before a listener was set ignore taps until they are
        // rebound.
        holder.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The old size is read before clearing because it is 0 afterwards. For example, with 3 old and
     * 5 new items, positions 0 to 2 are reported as removed and then 0 to 4 as inserted.
     */
    public void setItems(List<PendingHomeworkResponse> items) {
        int n = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(0, n);
        this.items.addAll(items);
        this.notifyItemRangeInserted(0, items.size());
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    public PendingHomeworkResponse getItem(int position) {
        return items.get(position);
    }

    static class PendingHomeworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout root;
        TextView titleText;
        TextView studentNameText;
        OnItemClickListener listener;

        PendingHomeworkViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.iphRoot);
            this.titleText = itemView.findViewById(R.id.iphHomeworkTitle);
            this.studentNameText = itemView.findViewById(R.id.iphStudentName);
            this.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the layout is changing,
            // and that value is passed on unchanged.
            if(listener != null)
                listener.onItemClick(getAdapterPosition());
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
