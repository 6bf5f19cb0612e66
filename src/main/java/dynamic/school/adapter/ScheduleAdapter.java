/*
 * Lists timetable periods, one row each with a period label, class and section, subject and an
 * optional time range. Rows are read straight from the list passed to the constructor. Times are
 * formatted through DateHelper and switched to Nepali digits when the app language isn't English.
 * The time view is hidden when both times are missing.
 */
package dynamic.school.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.holder.ScheduleViewHolder;
import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    private final Context context;
    private final List<ScheduleModel> schedules;

    public ScheduleAdapter(Context context, List<ScheduleModel> scheduleModels) {
        this.context = context;
        this.schedules = scheduleModels;
    }
    /**
     * Builds an ordinal label with a line break before "Period": 1, 2 and 3 take "st", "nd" and
     * "rd", and every other number takes "th", so period 4 reads "4th" above "Period".
     */
    @SuppressLint("SetTextI18n")
    private void setPeriodLabel(ScheduleModel scheduleModel, ScheduleViewHolder scheduleViewHolder) {
        if (scheduleModel.getPeriodNo() == 1) {
            scheduleViewHolder.periodText.setText(scheduleModel.getPeriodNo() + "st \n Period");
        } else if (scheduleModel.getPeriodNo() == 2) {
            scheduleViewHolder.periodText.setText(scheduleModel.getPeriodNo() + "nd \n Period");
        } else if (scheduleModel.getPeriodNo() == 3) {
            scheduleViewHolder.periodText.setText(scheduleModel.getPeriodNo() + "rd \n Period");
        } else {
            scheduleViewHolder.periodText.setText(scheduleModel.getPeriodNo() + "th \n Period");
        }
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder scheduleViewHolder, int i) {
        ScheduleModel scheduleModel = schedules.get(i);
        setPeriodLabel(scheduleModel, scheduleViewHolder);
        // Class and section are joined with a single space, so class "5" and section "A" become "5
        // A".
        scheduleViewHolder.classText.setText(String.format("%s %s", scheduleModel.getClassName(), scheduleModel.getSection()));
        scheduleViewHolder.subjectText.setText(scheduleModel.getSubject());
        // Either time being present is enough to show the range, and the missing one is still
        // passed to DateHelper.formatTime.
        if (scheduleModel.getStartTime() != null || scheduleModel.getEndTime() != null) {
            String startTimeString = DateHelper.formatTime(scheduleModel.getStartTime());
            String endTimeString = DateHelper.formatTime(scheduleModel.getEndTime());
            if (!LocaleHelper.isEnglishLanguage()) {
                startTimeString = DateHelper.toNepaliDigits(startTimeString);
                endTimeString = DateHelper.toNepaliDigits(endTimeString);
            }
            scheduleViewHolder.timeText.setText(startTimeString + " - " + endTimeString);
            // a recycled holder may have been hidden for an earlier row
            scheduleViewHolder.timeText.setVisibility(View.VISIBLE);
        } else {
            // Without either time the view is hidden, which also keeps a recycled row's old range
            // out of sight.
            scheduleViewHolder.timeText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row uses the fragment_schedule layout, inflated with the constructor's context.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_schedule, viewGroup, false);
        return new ScheduleViewHolder(view);
    }

}
