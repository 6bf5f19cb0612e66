/*
 * Shows a list of gallery images from GalleryObject entries given at construction, loading each
 * image URL through Glide with full disk caching. Tapping an image reports its object and position
 * to the listener. The Glide context is captured from the parent in onCreateViewHolder and reused
 * during binding.
 */
package dynamic.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dynamic.school.data.local.GalleryObject;
import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.GalleryDetailViewHolder;

import java.util.ArrayList;

public class GalleryDetailsAdapter extends RecyclerView.Adapter<GalleryDetailViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(GalleryObject object, int position);
    }
    private Context context;
    private ArrayList<GalleryObject> items;
    private OnImageClickListener listener;

    public GalleryDetailsAdapter(ArrayList<GalleryObject> items, OnImageClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Passes the tapped object and its bound index straight to the listener.
     */
    private void onImageItemClick(GalleryObject object, int position, View view) {
        listener.onImageClick(object, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final GalleryDetailViewHolder holder, int i) {
        final GalleryObject temp = items.get(i);
        Glide.with(context)
                .load(temp.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        // The index captured is the bind-time position, e.g. tapping the third image reports 2.
        holder.image.setOnClickListener(v -> {
            onImageItemClick(temp, i, v);
        });
    }

    @NonNull
    @Override
    public GalleryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached for onBindViewHolder, which hands it to Glide.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.single_item_gallery_details, viewGroup, false);
        return new GalleryDetailViewHolder(v);
    }
}
