/*
 * Shows dashboard menu cards, each with a title and icon taken from its model. A tap passes only
 * the tapped item's title to the OnMenuClickListener, so receivers tell items apart by title.
 */
package dynamic.school.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.MenuCardHolder;
import dynamic.school.student.mvvm.model.DashboardMenuModel;

import java.util.List;

public class DashboardMenuAdapter extends RecyclerView.Adapter<MenuCardHolder> {

    private List<DashboardMenuModel> items;
    private OnMenuClickListener listener;

    public DashboardMenuAdapter(List<DashboardMenuModel> items,
                                OnMenuClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onMenuClick(MenuCardHolder holder, View v) {
        // Reads the item at click time through getAdapterPosition. With a null listener a tap does
        // nothing.
        DashboardMenuModel model = items.get(holder.getAdapterPosition());
        if (listener != null) {
            listener.onMenuSelected(model.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuCardHolder holder, int position) {
        DashboardMenuModel model = items.get(position);
        holder.setTitle(model.getTitle());
        holder.setImage(model.getIcon());
    }

    @NonNull
    @Override
    public MenuCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_single_card, parent, false);
        MenuCardHolder holder = new MenuCardHolder(view);
        // Set once per holder at creation rather than on each bind, so recycled holders keep it
        // and the position is resolved when the card is tapped.
        holder.getRoot().setOnClickListener(v -> onMenuClick(holder, v));

        return holder;
    }

    public interface OnMenuClickListener {
        void onMenuSelected(String title);
    }
}
