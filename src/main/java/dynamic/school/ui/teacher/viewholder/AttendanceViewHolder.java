/*
 * Holds one student's row on a teacher's attendance list: the photo, name and roll-number views,
 * and the three status cards, each found once from the inflated row. The cards sit in a map keyed
 * by status text, and getStatusButtons hands out that same map, not a copy.
 */
package dynamic.school.ui.teacher.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

import java.util.HashMap;

public class AttendanceViewHolder extends RecyclerView.ViewHolder {

    public ImageView studentImage;
    public TextView nameText, rollNumberText;
    private final HashMap<String, CardView> statusButtons = new HashMap<>();

    public AttendanceViewHolder(View view) {
        super(view);
        studentImage = view.findViewById(R.id.hcs_student_image);
        nameText = view.findViewById(R.id.hcs_name);
        rollNumberText = view.findViewById(R.id.hcs_roll_number);
        // Keys are exactly Complete, Incomplete and No; get with any other string, or other letter
        // case, returns null.
        statusButtons.put("Complete", view.findViewById(R.id.hcs_complete));
        statusButtons.put("Incomplete", view.findViewById(R.id.hcs_incomplete));
        statusButtons.put("No", view.findViewById(R.id.hcs_no));
    }

    public HashMap<String, CardView> getStatusButtons() {
        return statusButtons;
    }
}
