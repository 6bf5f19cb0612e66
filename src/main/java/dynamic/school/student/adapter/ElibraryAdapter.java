/*
 * Shows e-library type records in a RecyclerView, one inflated row per record with the record's
 * name. The constructor's list is kept by reference and drives both the item count and the
 * binding. The click listener from setListener is passed to each holder when it is bound, so it
 * should be set before rows are bound.
 */
package dynamic.school.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.ElibraryHolder;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;

import java.util.List;

public class ElibraryAdapter extends RecyclerView.Adapter<ElibraryHolder> {

    /**
     * Not copied, so the caller's later edits to this list show here; a null list fails in
     * getItemCount.
     */
    private List<ElibraryTypesResponse> items;
    private ElibraryHolder.OnItemClickListener listener;

    public ElibraryAdapter(List<ElibraryTypesResponse> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ElibraryTypesResponse getItem(int position){
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ElibraryHolder holder, int position) {
        ElibraryTypesResponse model = items.get(position);
        holder.setSubjectName(model.getName());
        // Holders are recycled, so the listener is reapplied on each bind; a row bound before
        // setListener keeps the old listener until it is rebound.
        holder.setListener(listener);
    }

    @NonNull
    @Override
    public ElibraryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_elibrary_row, parent, false);
        return new ElibraryHolder(view);
    }

    public void setListener(ElibraryHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
