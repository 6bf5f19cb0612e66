/*
 * Keeps the single ImageView of a gallery detail row, found once by id, so each bind can load an
 * image into it.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class GalleryDetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public GalleryDetailViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.single_item_gallery_details_imageView);
    }
}
