/*
 * Holds one result-summary row with name, roll number and a result view, and passes a tap anywhere
 * on the row to an optional listener as the row's adapter position.
 */
package dynamic.school.staff.homework.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ResultSummaryViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TextView nameText, rollNoText;
    public View resultButton, container;
    private OnItemClickListener listener;

    public ResultSummaryViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.sitrs_root);
        nameText = view.findViewById(R.id.sitrs_name);
        rollNoText = view.findViewById(R.id.sitrs_roll_no);
        resultButton = view.findViewById(R.id.sitrs_result);
        // Taps before setListener, or after it is given null, are ignored; getAdapterPosition
        // returns RecyclerView.NO_POSITION (-1) when the row no longer stands for an item.
        container.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
