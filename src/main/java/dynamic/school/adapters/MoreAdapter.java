/*
 * Displays a menu of items, each with a title and an image resource, from a list the adapter owns,
 * and reports taps as an adapter position to a single OnItemClickListener. The listener is stored
 * on the adapter and copied into each holder on every bind, so a listener set later reaches a row
 * on its next bind. setItems copies the given items into the adapter's own list, and getItem lets
 * the click receiver turn a reported position back into a model.
 */
package dynamic.school.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.MoreModel;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {

    /**
     * Starts empty, so the count is 0 until setItems runs.
     */
    private List<MoreModel> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MoreModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, int position) {
        MoreModel temp = items.get(position);
        // Copies the adapter's current listener into the holder each time the holder is bound.
        holder.setListener(listener);
        holder.title.setText(temp.getTitle());
        holder.image.setImageResource(temp.getImageResource());
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_more, viewGroup, false);
        return new MoreViewHolder(v);
    }

    /**
     * Holds its own listener reference and wires the root click once, in the constructor.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout root;
        TextView title;
        ImageView image;
        private OnItemClickListener listener;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.imRoot);
            title = itemView.findViewById(R.id.imTitle);
            image = itemView.findViewById(R.id.imImage);

            root.setOnClickListener(v -> {
                onRootClick(v);
            });

        }

        /**
         * Reports the position at the moment of the tap rather than the position at bind time.
         */
        private void onRootClick(View view) {
            listener.onItemClick(getAdapterPosition());
        }

        void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }


    /**
     * Clears and notifies, then refills and notifies again, so the net effect is a full rebind.
     * addAll copies the elements, so later changes to the caller's list are not seen.
     */
    public void setItems(List<MoreModel> items) {
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
