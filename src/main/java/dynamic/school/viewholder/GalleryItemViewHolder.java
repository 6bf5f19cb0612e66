/*
 * Finds a gallery row's image, title, description and enclosing RelativeLayout once by id when the
 * row is created. An adapter fills or styles them through these public fields on every bind, and
 * can attach click handling to the layout.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title, description;
    public RelativeLayout layout;

    public GalleryItemViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.single_item_gallery_imageView);
        title = view.findViewById(R.id.single_item_gallery_txtTitle);
        description = view.findViewById(R.id.sig_description);
        layout = view.findViewById(R.id.single_item_gallery_RelativeLayout);
    }
}
