/*
 * Lists gallery albums as thumbnail, title and description, and passes the tapped album's model to
 * the listener given at construction. Items arrive through setItems, not the constructor, and
 * getItemCount reads that list directly, so setItems must be called before the adapter is
 * attached. Glide uses the context captured from the parent in onCreateViewHolder, which
 * RecyclerView always calls before binding a holder.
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

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.GalleryItemViewHolder;
import dynamic.school.informatics.mvvm.model.GalleryModel;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {

    public interface OnGalleryClickListener {
        void onGalleryClick(GalleryModel model);
    }

    private Context context;
    private List<GalleryModel> galleryItems;
    private GalleryAdapter.OnGalleryClickListener listener;

    public GalleryAdapter(OnGalleryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the model bound to the tapped row to the listener.
     */
    private void onGalleryItemClick(GalleryModel model, View view) {
        listener.onGalleryClick(model);
    }

    @Override
    public int getItemCount() {
        timber.log.Timber.i("getItemCount: %s", galleryItems.size());
        return galleryItems.size();
    }

    /**
     * Replaces the list reference without notifying the view, so the caller must trigger any
     * refresh.
     */
    public void setItems(List<GalleryModel> galleryItems) {
        this.galleryItems = galleryItems;
    }

    @Override
    public void onBindViewHolder(@NonNull final GalleryItemViewHolder holder, int i) {
        final GalleryModel temp = galleryItems.get(i);
        timber.log.Timber.d("we have this %s", temp.getTitle());

        Glide.with(context)
                .load(temp.getThumImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        holder.title.setText(temp.getTitle());
        holder.description.setText(temp.getDescription());
        // Reassigned on every bind so the lambda captures the model of the holder's current
        // position.
        holder.layout.setOnClickListener(view -> onGalleryItemClick(temp, view));
    }

    @NonNull
    @Override
    public GalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for onBindViewHolder, where it is passed to Glide.
        context = parent.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.single_item_gallery, parent, false);
        return new GalleryItemViewHolder(v);
    }
}
