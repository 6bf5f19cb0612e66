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
        title = (TextView) view.findViewById(R.id.single_item__notice_txtTitle);
        image = (ImageView) view.findViewById(R.id.single_item__notice_imageView);
        date = (TextView) view.findViewById(R.id.single_item__notice_txtDate);
        description = (TextView) view.findViewById(R.id.single_item__notice_txtDescription);
        card = (CardView) view.findViewById(R.id.single_item__notice_cardView);
    }
}
