/*
 * Keeps an exam-attendance row's views and turns taps on its Present and Absent cards into
 * listener calls. Each call carries the card's label and the row's adapter position. The card map
 * is exposed so the caller can style each card by its label.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

import java.util.HashMap;

public class ExamAttendanceViewHolder extends RecyclerView.ViewHolder {

    public interface AttendanceListener {
        void on(String attendanceLabel, int adapterPosition);
    }

    public TextView symbolNoText, rollNoText, nameText;
    public View remarksButton;
    private final HashMap<String, CardView> statusCards = new HashMap<>();
    private AttendanceListener attendanceListener;

    public ExamAttendanceViewHolder(View view) {
        super(view);
        symbolNoText = view.findViewById(R.id.siea_symbol_no);
        rollNoText = view.findViewById(R.id.siea_roll_no);
        nameText = view.findViewById(R.id.siea_name);
        remarksButton = view.findViewById(R.id.siea_remarks);
        statusCards.put("Present", view.findViewById(R.id.siea_present));
        statusCards.put("Absent", view.findViewById(R.id.siea_absent));
        for (String label : statusCards.keySet())
            statusCards.get(label).setOnClickListener(v -> {
                if (attendanceListener != null)
                    attendanceListener.on(label, getAdapterPosition());
            });
    }

    public HashMap<String, CardView> getStatusCards() {
        return statusCards;
    }

    public void setAttendanceListener(AttendanceListener listener) {
        this.attendanceListener = listener;
    }
}
