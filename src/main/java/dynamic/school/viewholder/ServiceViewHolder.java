/*
 * Finds a service row's title and summary text views, its ImageView and its CardView once by id
 * when the row view is created, so an adapter can fill and style them on each bind.
 */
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
        title = view.findViewById(R.id.single_item_service_txtTitle);
        image = view.findViewById(R.id.single_item_service_imageView);
        summary = view.findViewById(R.id.single_item_service_txtsummary);
        card = view.findViewById(R.id.single_item_service_cardView);
    }
}
