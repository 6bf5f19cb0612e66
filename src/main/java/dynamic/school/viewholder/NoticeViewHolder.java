/*
 * Finds a notice row's title, date and description text views, its ImageView and its CardView once
 * by id, when the row is created. Binding then writes to these public fields directly, without
 * searching the view tree for each item.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public TextView title, date, description;
    public ImageView image;
    public CardView card;

    public NoticeViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.single_item__notice_txtTitle);
        image = view.findViewById(R.id.single_item__notice_imageView);
        date = view.findViewById(R.id.single_item__notice_txtDate);
        description = view.findViewById(R.id.single_item__notice_txtDescription);
        card = view.findViewById(R.id.single_item__notice_cardView);
    }
}
