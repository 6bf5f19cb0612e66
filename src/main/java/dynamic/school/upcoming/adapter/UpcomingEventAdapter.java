/*
 * Shows a list of event records as rows of the item_upcoming_event layout, one
 * UpcomingEventViewHolder per row. onCreateViewHolder inflates each row and stores the parent's
 * Context in a field, and onBindViewHolder uses that Context to resolve colours, so binding relies
 * on a row having been created first. Binding makes the detail and date text red for holidays and
 * black otherwise. A non-empty colour code then repaints the detail's background and turns its
 * text white.
 */
package dynamic.school.upcoming.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.UpcomingEventViewHolder;
import dynamic.school.informatics.mvvm.model.EventModel;

import java.util.List;

public class UpcomingEventAdapter extends RecyclerView.Adapter<UpcomingEventViewHolder> {

    private List<EventModel.DataBean> events;
    /**
     * Null until the first onCreateViewHolder call, after which it holds the parent's Context for
     * every row.
     */
    private Context context;

    public UpcomingEventAdapter(List<EventModel.DataBean> events) {
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    // Load data into the row one by one
    @Override
    public void onBindViewHolder(@NonNull UpcomingEventViewHolder holder, int position) {
        EventModel.DataBean dataBean = events.get(position);
        if (dataBean.isIsHoliday()) {
            holder.detail.setTextColor(context.getResources().getColor(R.color.colorRed));
            holder.date.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            holder.detail.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.date.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        // Runs after the holiday colouring, so a colour code replaces red or black on the detail
        // text only, while the date keeps its holiday colour.
        applyBackgroundColor(holder.detail, dataBean.getColorCode());
        holder.detail.setText(dataBean.getTitle());
        String s = dataBean.getNepaliFormatted();

        holder.date.setText(s);
    }

    /**
     * colorCode must not be null, since isEmpty is called on it. Color.parseColor accepts forms
     * such as "#RRGGBB" and throws IllegalArgumentException on other text.
     */
    private void applyBackgroundColor(TextView tvText, String colorCode) {
        if (tvText != null && !colorCode.isEmpty()) {
            tvText.setBackgroundColor(Color.parseColor(colorCode));
            tvText.setTextColor(Color.WHITE);
        }
    }

    // Called each time we need a new row
    @Override
    @NonNull
    public UpcomingEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upcoming_event, parent, false);
        context = parent.getContext();
        return new UpcomingEventViewHolder(view);
    }


}
