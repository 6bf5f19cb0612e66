/*
 * Keeps a profile row's title and value text views as public fields, looked up once so the caller
 * sets both directly.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText, valueText;

    public ProfileViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.sispr_title);
        valueText = view.findViewById(R.id.sispr_value);
    }
}
