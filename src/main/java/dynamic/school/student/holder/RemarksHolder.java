/*
 * Holds one received-remark row with a title, a date and a body, and exposes one setter per text
 * view. The holder does no formatting, so callers pass the final display strings.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class RemarksHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private TextView date;
    private TextView body;

    public RemarksHolder(View view) {
        super(view);

        title = view.findViewById(R.id.item_remarks_received_row_title);
        date = view.findViewById(R.id.item_remarks_received_row_date);
        body = view.findViewById(R.id.item_remarks_received_row_body);
    }

    public void setBody(String body) {
        this.body.setText(body);
    }

    public void setDate(String date) {
        this.date.setText(date);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
