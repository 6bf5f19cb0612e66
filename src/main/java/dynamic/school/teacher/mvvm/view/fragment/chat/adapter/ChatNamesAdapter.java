/*
 * Lists chat contacts with a name, last-seen text, last-active text and an avatar that Glide
 * loads, and reports row taps by position to a listener. The adapter owns the list: addNames
 * appends to it, clear empties it and setItemIncluded flips a per-item bulk flag. The listener is
 * copied onto each holder during binding, so it must be set before rows are bound and tapped.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ChatNamesPojo;

import java.util.ArrayList;
import java.util.List;

public class ChatNamesAdapter extends RecyclerView.Adapter<ChatNamesAdapter.NameViewHolder> {

    private List<ChatNamesPojo> names;

    private OnNameClickListener nameClickListener;

    public ChatNamesAdapter() {
        this.names = new ArrayList<>();
    }

    public ChatNamesPojo getItem(int position) {
        return names.get(position);
    }

    /**
     * Returns the live list, not a copy, so outside changes bypass the adapter's change
     * notifications.
     */
    public List<ChatNamesPojo> getItems() {
        return names;
    }

    @Override
    public void onBindViewHolder(@NonNull NameViewHolder viewHolder, int i) {
        ChatNamesPojo name = names.get(i);
        viewHolder.nameText.setText(name.getName());
        viewHolder.lastSeenText.setText(name.getLastSeen());
        viewHolder.lastActiveText.setText(name.getLasActive());
        // Copied on each bind, so a listener set after rows were bound reaches them only when they
        // are bound again.
        viewHolder.clickListener = nameClickListener;

        // A null or empty URL clears the avatar, so a recycled row does not keep the previous
        // contact's image.
        if (name.getImageUrl() != null && !name.getImageUrl().isEmpty()) {
            Glide.with(viewHolder.nameText.getContext()).load(name.getImageUrl()).into(viewHolder.avatarImage);
        } else {
            Glide.with(viewHolder.nameText.getContext()).clear(viewHolder.avatarImage);
        }
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_single, viewGroup, false);
        return new NameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public void clear() {
        names.clear();
        // The whole list is refreshed, since every position is gone.
        notifyDataSetChanged();
    }

    public void setNameClickListener(OnNameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    public void addNames(List<ChatNamesPojo> names) {
        int curSize = this.names.size();
        this.names.addAll(names);
        notifyItemRangeInserted(curSize, names.size());
    }

    /**
     * Marks one item for bulk actions. The set call puts back the same object, and
     * notifyItemChanged rebinds just that row.
     */
    public void setItemIncluded(int position, boolean yes) {
        ChatNamesPojo item = names.get(position);
        item.setIncludeWhenBulk(yes);
        names.set(position, item);
        notifyItemChanged(position);
        Log.i("BQ7CH72", "Checked :: " + yes + " for item at position :: " + position);
    }

    static class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ConstraintLayout rootLayout;
        TextView nameText, lastSeenText, lastActiveText;
        ImageView avatarImage;
        OnNameClickListener clickListener;

        NameViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.icsRoot);
            nameText = itemView.findViewById(R.id.icsName);
            lastSeenText = itemView.findViewById(R.id.icsLastSeen);
            lastActiveText = itemView.findViewById(R.id.icsLastActive);
            avatarImage = itemView.findViewById(R.id.icsImage);
            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap with no listener fails loudly instead of being ignored.
            if (clickListener == null) {
                throw new RuntimeException("chatNameClickListener of ChatNamesAdapter must be set.");
            }
            // getAdapterPosition gives -1 (NO_POSITION) while the row is leaving the list, and
            // that value is passed on unchanged.
            clickListener.onNameClick(getAdapterPosition());
        }
    }

    public interface OnNameClickListener {
        void onNameClick(int position);
    }
}
