/*
 * Lists academic services with headline, summary and image, and on tap passes the headline, image
 * path and content path to the listener given at construction. Images load through Glide with
 * every disk cache strategy enabled, using the context captured from the parent in
 * onCreateViewHolder. The click handler is reassigned on each bind, so it always refers to the
 * model currently shown.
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
import dynamic.school.viewholder.ServiceViewHolder;
import dynamic.school.informatics.mvvm.model.ServiceModel;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceViewHolder> {

    public interface OnServiceClickListener {
        void onServiceClick(String headline, String imageUrl, String contentPath);
    }

    private Context context;
    private List<ServiceModel> items;
    private OnServiceClickListener listener;

    public ServiceAdapter(List<ServiceModel> items, OnServiceClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Unpacks the model into three strings for the listener.
     */
    private void onServiceItemClick(ServiceModel model, View view) {
        listener.onServiceClick(model.getHeadline(), model.getImagePath(), model.getContentPath());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceViewHolder holder, int i) {
        final ServiceModel temp = items.get(i);
        holder.title.setText(temp.getHeadline());
        // The summary view shows the model's preamble.
        holder.summary.setText(temp.getPreamble());

        // Depends on context having been set by onCreateViewHolder, which runs before any bind.
        Glide.with(context)
                .load(temp.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        holder.card.setOnClickListener(v -> {
            onServiceItemClick(temp, v);
        });
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached for onBindViewHolder's Glide call.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.single_academic_service, viewGroup, false);
        return new ServiceViewHolder(v);
    }
}
