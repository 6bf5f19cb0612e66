/*
 * Lists e-library categories by name and passes a tapped row's ELibraryTypesUi to the listener
 * given to the constructor. setItems copies the given list into the adapter's own list and redraws
 * every row. Each bind installs a click listener that logs the item's id and forwards the item.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ui.ELibraryTypesUi;

import java.util.ArrayList;
import java.util.List;

public final class ELibraryAdapter2 extends RecyclerView.Adapter<ELibraryAdapter2.ELibraryViewHolder> {

    public interface ELibraryClickListener {
        void onItemSelected(ELibraryTypesUi eLibraryTypes);
    }

    private final ELibraryClickListener listener;
    /**
     * Owned by the adapter; setItems replaces its contents instead of keeping a reference to the
     * caller's list.
     */
    private final ArrayList<ELibraryTypesUi> items;

    public ELibraryAdapter2(ELibraryClickListener eLibraryClickListener) {
        super();
        this.listener = eLibraryClickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setItems(List<ELibraryTypesUi> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ELibraryViewHolder eLibraryViewHolder, int i) {
        ELibraryTypesUi ELibraryTypesUi = items.get(i);
        eLibraryViewHolder.getNameView().setText(ELibraryTypesUi.getName());
        // Installed on every bind, so a recycled row always reports the item it currently shows,
        // captured here as a final local.
        eLibraryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("eLibrary clicked with id ");
                stringBuilder.append(ELibraryTypesUi.getId());
                timber.log.Timber.d(stringBuilder.toString());
                ELibraryAdapter2.getListener(ELibraryAdapter2.this).onItemSelected(ELibraryTypesUi);
            }
        });
    }

    /**
     * Static accessor that the click listener uses to reach the listener supplied to the
     * constructor.
     */
    public static final ELibraryClickListener getListener(ELibraryAdapter2 eLibraryAdapter2) {
        return eLibraryAdapter2.listener;
    }

    public ELibraryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_elibrary_row, viewGroup, false);
        return new ELibraryViewHolder(inflate);
    }

    public static final class ELibraryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ELibraryViewHolder(View view) {
            super(view);
            // Looked up once per holder, so every bind reuses the cached TextView.
            View findViewById = view.findViewById(R.id.item_elibrary_row_subject_name);
            this.nameView = (TextView) findViewById;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
