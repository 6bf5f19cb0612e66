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
        image = (ImageView) view.findViewById(R.id.single_item_gallery_imageView);
        title = (TextView) view.findViewById(R.id.single_item_gallery_txtTitle);
        description = (TextView) view.findViewById(R.id.sig_description);
        layout = (RelativeLayout) view.findViewById(R.id.single_item_gallery_RelativeLayout);
    }
}
