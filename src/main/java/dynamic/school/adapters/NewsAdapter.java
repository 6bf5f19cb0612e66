/*
 * Lists news items with headline, publish date and preamble. Tapping a row passes the headline,
 * image path, publish date and content path to the listener as separate strings rather than the
 * model itself. A null list at construction becomes an empty list, so counting and binding still
 * work when there are no items.
 */
package dynamic.school.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.NewsViewHolder;
import dynamic.school.informatics.mvvm.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    public interface OnNewsClickListener {
        void onNewsClick(String headline, String imageUrl, String date, String contentPath);
    }

    private List<NewsModel> items;
    private OnNewsClickListener listener;

    public NewsAdapter(List<NewsModel> items, OnNewsClickListener listener) {
        // A null list becomes a new empty ArrayList; a non-null list is kept by reference.
        this.items = items == null ? new ArrayList<>() : items;

        this.listener = listener;
    }

    private void onNewsItemClick(NewsModel model, View view) {
        // Sends getStartPublishBS, the same date text the row displays.
        listener.onNewsClick(model.getHeadline(), model.getImagePath(), model.getStartPublishBS(), model.getContentPath());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsViewHolder holder, int position) {
        final NewsModel temp = items.get(position);
        holder.title.setText(temp.getHeadline());
        holder.date.setText(temp.getStartPublishBS());
        holder.description.setText(temp.getPreamble());
        holder.layout.setOnClickListener(v -> {
            onNewsItemClick(temp, v);
        });
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.single_item_news, viewGroup, false);
        return new NewsViewHolder(v);
    }
}
