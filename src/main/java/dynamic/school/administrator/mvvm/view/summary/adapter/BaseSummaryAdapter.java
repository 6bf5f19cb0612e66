/*
 * Base RecyclerView adapter for the summary cards. It holds the list of SummaryIterationValue
 * rows, inflates one shared card layout for every row, and sizes each card from a width/height map
 * and a grid-or-linear mode. Subclasses call super.onBindViewHolder to get this sizing and then
 * fill in the text. Callers need to set both the dimensions and the layout type before rows are
 * bound, because if either is missing the sizing step changes nothing. A row whose type equals
 * "Header" in any case is sized as a header, and every other row is sized as a value card.
 */
package dynamic.school.administrator.mvvm.view.summary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseSummaryAdapter extends
        RecyclerView.Adapter<SummaryViewHolder> {
    /**
     * Chooses how bound cards are sized; while layoutType is null, neither branch in
     * onBindViewHolder runs.
     */
    public enum LayoutType {
        GRID,
        LINEAR
    }
    protected List<SummaryIterationValue> items = new ArrayList<>();
    /**
     * Read only under the keys "width" and "height"; setDimensions replaces the whole map rather
     * than merging into it.
     */
    protected HashMap<String,Integer> dimensions = new HashMap<>();
    protected LayoutType layoutType;

    protected BaseSummaryAdapter() {

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // bound again at that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reports the removal of the old rows first, then a full data change once the new rows are in;
     * the elements of newItems are copied into the existing list, so later changes to newItems
     * itself are not seen here.
     */
    public void setItems(List<SummaryIterationValue> newItems) {
        int c = items.size();
        items.clear();
        notifyItemRangeRemoved(0,c);
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Half the given value with integer division, e.g. 1081 gives 540.
     */
    protected int computeWidth(int value){
        return (value / 2);
    }

    /**
     * A fifth of the value minus 20, e.g. 1000 gives 180; any input below 100 gives a negative
     * result.
     */
    private int computeHeight(int value) {
        return (value / 5) - 20;
    }

    public SummaryIterationValue getItem(int position){
        return  items.get(position);
    }
    
    @Override
    public void onBindViewHolder(@NonNull SummaryViewHolder holder, int position) {
        Integer width = dimensions.get("width");
        Integer height = dimensions.get("height");

        // Header rows get the computed height on card and header in linear mode and wrap their
        // content in grid mode, but only when both dimensions are present.
        if (items.get(position).getType().equalsIgnoreCase("Header")) {
            if(height != null) {
                if(width != null) {
                    if (layoutType == LayoutType.LINEAR) {
                        (holder.card).getLayoutParams().height = computeHeight(height);
                        (holder.header).getLayoutParams().height = computeHeight(height);
                    } else if (layoutType == LayoutType.GRID) {
                        (holder.card).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        (holder.header).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        } else {
            // Value rows in linear mode give the clickable child half the width and the computed
            // height, with the card wrapping its width; in grid mode child and card fill the cell.
            if (width != null && height != null) {
                if (layoutType == LayoutType.LINEAR) {
                    (holder.firstChild).getLayoutParams().width = computeWidth(width);
                    (holder.firstChild).getLayoutParams().height = computeHeight(height);
                    (holder.card).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else if (layoutType == LayoutType.GRID) {
                    (holder.firstChild).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    (holder.firstChild).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    (holder.card).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
        // Runs for header and value rows alike and sets the card height again, so this value
        // replaces any card height set above.
        if(height != null && width != null) {
            if (layoutType == LayoutType.LINEAR) {
                (holder.card).getLayoutParams().height = computeHeight(height);
            } else if (layoutType == LayoutType.GRID) {
                (holder.card).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @NonNull
    @Override
    public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_admin_dash_summary,parent,false);
        return new SummaryViewHolder(view);
    }

    public void setDimensions(HashMap<String,Integer> dimensions) {
        this.dimensions = dimensions;
    }

    public void setLayoutType(LayoutType layoutType){
        this.layoutType = layoutType;
    }
}
