/*
 * Finds the detail and date text views of an upcoming event row once by id, so
 * UpcomingEventAdapter can set their text and colours on each bind.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class UpcomingEventViewHolder extends RecyclerView.ViewHolder {
    public TextView detail, date;
    public UpcomingEventViewHolder(@NonNull View itemView) {
        super(itemView);
        detail = itemView.findViewById(R.id.iueDetail);
        date = itemView.findViewById(R.id.iueDate);
    }
}
