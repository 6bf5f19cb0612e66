/*
 * Binds one e-library subject row: it shows a subject name and turns taps on the card into a
 * callback that carries the row's adapter position. The listener is optional, and taps do nothing
 * until setListener has been called.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ElibraryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView subjectName;
    private CardView card;
    private OnItemClickListener listener;

    public ElibraryHolder(View view) {
        super(view);

        card = view.findViewById(R.id.ierRoot);
        subjectName = view.findViewById(R.id.item_elibrary_row_subject_name);
        card.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName.setText(subjectName);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, so the receiver gets -1 in that case.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        /**
         * Despite the parameter name, the value passed here is the adapter position.
         */
        void onItemClick(int id);
    }
}
