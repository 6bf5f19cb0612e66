/*
 * A RecyclerView adapter that lists CustomDCInfo entries as rows, each with a name, a check mark
 * on selected entries, and a divider that is hidden on the last row. setDcInfos replaces the list
 * and refreshes every row. Each bind attaches a PositionClickListener holding the bound position.
 * On click, that listener reads the adapter's current callback, so the callback can be set before
 * or after binding.
 */
package com.belrozo.videobox.view.hostselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.CustomDCInfo;

import java.util.ArrayList;
import java.util.List;

import app.res.ids.LayoutIds;

import us.zoom.androidlib.res.LibraryViewIds;

public final class CustomDCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setDcInfos stores the caller's list itself, not a copy, so changes to that list appear only
     * after a refresh.
     */
    private List<CustomDCInfo> dcInfos = new ArrayList<>();

    /**
     * Fixed at construction; it selects between hash-based ids and the default ids in getItemId.
     */
    private final boolean stableIds;

    /**
     * Package-visible so PositionClickListener can read it. While it is null, clicks do nothing.
     */
    CustomDCAdapter.ItemClickCallback clickCallback;

    public CustomDCAdapter(boolean stableIds) {
        super();
        this.stableIds = stableIds;
    }

    public final void setDcInfos(@NonNull List<CustomDCInfo> dcInfos) {
        this.dcInfos = dcInfos;
        this.notifyDataSetChanged();
    }

    public final void setClickCallback(CustomDCAdapter.ItemClickCallback callback) {
        this.clickCallback = callback;
    }

    public final int getItemCount() {
        return this.dcInfos == null ? 0 : this.dcInfos.size();
    }

    public final long getItemId(int position) {
        // With stable ids, an entry's id is its hashCode widened to long. An out-of-range position
        // or a null entry falls back to the default id.
        if (this.stableIds) {
            Object item = position >= 0 && position < this.dcInfos.size() ? this.dcInfos.get(position) : null;
            if (item == null) return super.getItemId(position);
            final CustomDCInfo info = (CustomDCInfo) item;
            return info.hashCode();
        }
        return super.getItemId(position);
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.customDcItem, parent, false);
        return new DcViewHolder(view);
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DcViewHolder DcViewHolder = (DcViewHolder) holder;
        // Reads through the holder's adapter reference, which is always this adapter.
        CustomDCInfo dcInfo = DcViewHolder.adapter.dcInfos.get(position);
        String name = dcInfo.getName();
        DcViewHolder.nameText.setText(name);
        DcViewHolder.checkIcon.setVisibility(dcInfo.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // With 4 entries, only position 3 hides its divider.
        DcViewHolder.divider.setVisibility(
            position == DcViewHolder.adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The position is captured at bind time and reported as-is when the row is clicked.
        DcViewHolder.itemView.setOnClickListener(new PositionClickListener(DcViewHolder, position));
    }

    public final class DcViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        final CustomDCAdapter adapter = CustomDCAdapter.this;
        final TextView nameText;
        final ImageView checkIcon;
        final View divider;

        public DcViewHolder(View view) {
            super(view);
            nameText = view.findViewById(LibraryViewIds.txtName);
            checkIcon = view.findViewById(LibraryViewIds.imgCheck);
            divider = view.findViewById(LibraryViewIds.divider);
        }
    }

    /**
     * Receives the clicked row view and the position it was bound at.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
