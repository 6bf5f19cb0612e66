/*
 * Shows online class sessions in a RecyclerView, one row per item in an OnlineClassSchedule. Each
 * row shows subject, teacher, time and a running or over status. A tap on the clickable text view
 * passes that row's item to the OnActionListener given at construction. The adapter keeps and
 * changes the very list it was given, so replaceSchedule and clearSchedule also change the
 * caller's object before redrawing all rows.
 */
package dynamic.school.classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.mvvm.model.OnlineClassScheduleItem;

public final class OnlineClassAdapter extends RecyclerView.Adapter<OnlineClassAdapter.OnlineClassViewHolder> {

    public interface OnActionListener {
        void onItemClick(OnlineClassScheduleItem item);
    }

    /**
     * Looks up the five row views once, when the holder is created, so binding only has to set
     * text and colours.
     */
    public static final class OnlineClassViewHolder extends RecyclerView.ViewHolder {
        private final TextView clickableView;
        private final TextView subjectView;
        private final TextView teacherView;
        private final TextView timeView;
        private final TextView statusView;


        public final TextView getSubjectView() {
            return this.subjectView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getClickableView() {
            return this.clickableView;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }

        public final TextView getTeacherView() {
            return this.teacherView;
        }

        public OnlineClassViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain all five ids; a missing id leaves a null field, which
            // fails at bind time when setText is called on it.
            View view = itemView.findViewById(R.id.textView103);
            this.clickableView = (TextView) view;
            view = itemView.findViewById(R.id.textView102);
            this.subjectView = (TextView) view;
            view = itemView.findViewById(R.id.textView101);
            this.teacherView = (TextView) view;
            view = itemView.findViewById(R.id.textView116);
            this.timeView = (TextView) view;
            view = itemView.findViewById(R.id.textView117);
            this.statusView = (TextView) view;
        }
    }
    private final Context context;
    private final OnlineClassSchedule schedule;
    private final OnActionListener listener;

    public OnlineClassAdapter(Context mContext, OnlineClassSchedule mOnlineClassSchedule, OnActionListener onActionListener) {
        super();
        this.context = mContext;
        this.schedule = mOnlineClassSchedule;
        this.listener = onActionListener;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call, so changes made through the helpers
        // below show up right after notifyDataSetChanged.
        return this.schedule.size();
    }

    public final void replaceSchedule(OnlineClassSchedule onlineClassSchedule) {
        this.schedule.clear();
        // The old rows are dropped and the new items copied in, which keeps the same list object
        // that the click listeners read from.
        this.schedule.addAll(onlineClassSchedule);
        // A full refresh is used because any number of rows may have changed.
        this.notifyDataSetChanged();
    }

    public final void clearSchedule() {
        this.schedule.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OnlineClassViewHolder holder, int position) {
        Object value = this.schedule.get(position);
        // Every element is expected to be an OnlineClassScheduleItem; any other element type makes
        // this cast throw.
        OnlineClassScheduleItem item = (OnlineClassScheduleItem) value;
        holder.getSubjectView().setText(item.getSubjectName());
        holder.getTeacherView().setText(item.getTeacherName());
        holder.getTimeView().setText(item.getTime());
        // Green while running, red once over
        if (item.isRunning()) {
            holder.getStatusView().setText("( Running )");
            // -16711936 is 0xFF00FF00, opaque green; the red below, -65536, is 0xFFFF0000.
            holder.getStatusView().setTextColor(-16711936);
        } else {
            holder.getStatusView().setText("( Over )");
            holder.getStatusView().setTextColor(-65536);
        }

    }

    @Override
    public OnlineClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_onilne_class_row, parent, false);
        OnlineClassViewHolder holder = new OnlineClassViewHolder(view);
        // The listener is set once per holder here rather than in onBindViewHolder, so rebinding
        // never adds more listeners; only the clickable text view reacts, not the whole row.
        holder.getClickableView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read when the tap happens rather than captured at bind time, so
                // a recycled holder reports the item it currently shows.
                Object value = schedule.get(holder.getAdapterPosition());
                OnlineClassScheduleItem item = (OnlineClassScheduleItem) value;
                listener.onItemClick(item);
            }
        });
        return holder;
    }
}
