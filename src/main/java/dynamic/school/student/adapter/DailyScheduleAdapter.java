/*
 * Lists one day's class periods, binding each model's period number, teacher name, time text and
 * subject name into a row holder. Row clicks reach an external listener through the adapter's
 * internal handler, which each holder receives on bind and which looks the model up again by
 * position.
 */
package dynamic.school.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.ClassRowHolder;
import dynamic.school.student.mvvm.model.DailyScheduleModel;

import java.util.List;

public class DailyScheduleAdapter extends RecyclerView.Adapter<ClassRowHolder> {

    private List<DailyScheduleModel> schedules;
    private Context context;
    private OnItemClickListener listener;

    public DailyScheduleAdapter(
            Context context,
            List<DailyScheduleModel> schedules
    ) {
        this.context = context;
        this.schedules = schedules;
    }

    /**
     * Ignores the model passed in and reads schedules.get(position), so the external listener gets
     * the adapter's current entry at that position.
     */
    private OnItemClickListener itemClickHandler = this::onItemClicked;

    private void onItemClicked(int position, DailyScheduleModel model) {
        // listener stays null until setOnItemClickListener is called, so it must be set before any
        // row can be clicked.
        listener.onItemClick(position, schedules.get(position));
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassRowHolder holder, int position) {
        DailyScheduleModel schedule = schedules.get(position);
        holder.listener = itemClickHandler;
        // Joins the resource label with the value, for example the period label, a space and then
        // 3. The examTime and examDate views carry the time text and the subject name.
        holder.className.setText(holder.className.getContext().getString(R.string.period) + " " + schedule.getPeriodNo());
        holder.subjectName.setText(holder.subjectName.getContext().getString(R.string.teacher) + " : " + schedule.getName());
        holder.examTime.setText(schedule.getHumanReadable());
        holder.examDate.setText(schedule.getSubjectName());
    }

    @NonNull
    @Override
    public ClassRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_daily_schedule_row, parent, false);
        return new ClassRowHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, DailyScheduleModel model);
    }
}
