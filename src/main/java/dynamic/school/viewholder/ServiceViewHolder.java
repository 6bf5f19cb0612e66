package dynamic.school.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ServiceViewHolder extends RecyclerView.ViewHolder {
    public TextView title, summary;
    public ImageView image;
    public CardView card;

    public ServiceViewHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.single_item_service_txtTitle);
        image = (ImageView) view.findViewById(R.id.single_item_service_imageView);
        summary = (TextView) view.findViewById(R.id.single_item_service_txtsummary);
        card = (CardView) view.findViewById(R.id.single_item_service_cardView);
    }
}
