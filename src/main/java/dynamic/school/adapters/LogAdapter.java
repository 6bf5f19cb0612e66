/*
 * Shows log entries as a timeline of headings and dates, and reports a tapped entry's model to the
 * listener given at construction. Each row's view type comes from
 * TimelineView.getTimeLineViewType, which receives both the position and the total count, and that
 * type is handed to the TimelineViewHolder constructor when rows are created.
 */
package dynamic.school.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.TimelineViewHolder;
import dynamic.school.informatics.mvvm.model.LogModel;
import dynamic.school.informatics.utils.timelineView.TimelineView;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    private List<LogModel> logs;
    private OnLogClickListener listener;

    public LogAdapter(List<LogModel> logs, OnLogClickListener listener) {
        this.logs = logs;
        this.listener = listener;
    }

    /**
     * Forwards only the model to the listener.
     */
    private void onLogItemClick(LogModel model, View view) {
        listener.onLogClick(model);
    }


    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Computed from both the position and the current list size, so the result for a position
        // depends on how many entries exist at the time of the call.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
        LogModel tempModel = logs.get(position);
        holder.heading.setText(tempModel.getHeading());
        holder.date.setText(tempModel.getLogDateTime());

        // Reassigned on each bind so the lambda captures the model for the holder's current
        // position.
        holder.card.setOnClickListener(v -> {
            onLogItemClick(tempModel, v);
        });
    }


    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.log_fragment, viewGroup, false);

        return new TimelineViewHolder(v, viewType);

    }

    public interface OnLogClickListener {
        void onLogClick(LogModel gModel);
    }
}
