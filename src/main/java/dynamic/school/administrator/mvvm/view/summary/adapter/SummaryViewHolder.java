/*
 * Holds the views of one summary card and turns taps on the card's first child into an item-click
 * callback. The adapters set listener while binding, and a null listener makes taps do nothing.
 */
package dynamic.school.administrator.mvvm.view.summary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class SummaryViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    ConstraintLayout firstChild;
    CardView card;
    ConstraintLayout header;
    TextView valueView;
    TextView titleView;
    /**
     * Package-private so the adapters can assign it during bind.
     */
    OnItemClickListener listener;

    SummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.iadsCard);
        header = itemView.findViewById(R.id.iadsHeader);
        firstChild = itemView.findViewById(R.id.iadsFirstChild);
        valueView = itemView.findViewById(R.id.iadsValue);
        titleView = itemView.findViewById(R.id.iadsTitle);
        // Only firstChild is clickable; taps elsewhere on the card are not forwarded.
        firstChild.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(listener == null) {
            return;
        }
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending, and
        // that value is passed on unchanged.
        listener.onItemClick(getAdapterPosition());
    }
}
