/*
 * Shows notification log entries in a RecyclerView, with one item_notification row per entry
 * showing heading, date and content. The adapter owns its list and fills it only through
 * replaceNotifications, which copies the entries and refreshes the whole view. View holders look
 * up the three text views once, so binding only sets text.
 */
package dynamic.school.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.response.NotificationLogResponse;

import java.util.ArrayList;
import java.util.List;

public class NotificationLogAdapter extends RecyclerView.Adapter<NotificationLogAdapter.NotificationViewHolder> {

    /**
     * Created once and never reassigned. Entries are copied in, so later changes to the caller's
     * list don't reach the adapter.
     */
    private List<NotificationLogResponse> notifications;
    public NotificationLogAdapter() {
        notifications=new ArrayList<>();
    }

  @Override
  public int getItemCount() {
      return notifications.size();
  }

    /**
     * Clearing first means that passing an empty list empties the display. A null list would throw
     * at addAll.
     */
    public void replaceNotifications(List<NotificationLogResponse> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        // Every row is redrawn, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationLogResponse notificationLogResponse=notifications.get(position);
        holder.headingView.setText(notificationLogResponse.getHeading());
        holder.dateView.setText(notificationLogResponse.getLogDateTime());
        holder.contentView.setText(notificationLogResponse.getContent());

    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view=inflater.inflate(R.layout.item_notification,parent,false);
        return new NotificationViewHolder(view);
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView headingView;
        private TextView contentView;
        private  TextView dateView;
        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            headingView=itemView.findViewById(R.id.inHeading);
            contentView=itemView.findViewById(R.id.inContent);
            dateView=itemView.findViewById(R.id.inDate);

        }
    }
}
