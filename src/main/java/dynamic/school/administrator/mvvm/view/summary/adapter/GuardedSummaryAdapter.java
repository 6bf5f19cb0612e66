/*
 * Summary adapter with the same header/value binding and listener hand-off as the other
 * click-aware adapters. Its setItems reports a removal only when the list already held rows.
 * Header rows show the title and hide the clickable child, and value rows show title and value and
 * receive the listener. Sizing comes from the base class through super.onBindViewHolder.
 */
package dynamic.school.administrator.mvvm.view.summary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dynamic.school.administrator.mvvm.model.SummaryIterationValue;

import java.util.List;

public class GuardedSummaryAdapter extends BaseSummaryAdapter {
    private SummaryViewHolder.OnItemClickListener listener;

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    public void setItems(List<SummaryIterationValue> newItems) {
        // Skips the removal notice on an empty list, so a first fill sends only the full-change
        // notice; with 3 old rows it sends notifyItemRangeRemoved(0,3) first.
        if(items.size() > 0) {
            int c = items.size();
            items.clear();
            notifyItemRangeRemoved(0,c);
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SummaryViewHolder holder, int position) {
        // Applies the base card sizing before the text is filled in.
        super.onBindViewHolder(holder, position);
        SummaryIterationValue item = items.get(position);
        if (item.getType().equalsIgnoreCase("header")) {
            (holder.header).setVisibility(View.VISIBLE);
            // Casts the header's first child to TextView, so that child needs to be a TextView.
            TextView tv = (TextView) ((holder.header).getChildAt(0));
            tv.setText(item.getTitle());
            (holder.firstChild).setVisibility(View.GONE);
        } else {
            (holder.titleView).setText(item.getTitle());
            (holder.valueView).setText(item.getValue());
            // Header rows get no listener; their clickable child is hidden anyway.
            holder.listener = this.listener;
        }
    }

    @NonNull
    @Override
    public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setListener(SummaryViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
