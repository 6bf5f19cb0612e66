package dynamic.school.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.ElibraryHolder;
import dynamic.school.student.mvvm.model.ElibraryModel;

import java.util.List;

public class ElibraryAdapter extends RecyclerView.Adapter<ElibraryHolder> {

    private List<ElibraryModel> items;
    private ElibraryHolder.OnItemClickListener listener;

    public ElibraryAdapter(List<ElibraryModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ElibraryModel getItem(int position){
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ElibraryHolder holder, int position) {
        ElibraryModel model = items.get(position);
        holder.setSubjectName(model.getName());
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
