/*
 * Displays exam schedules, one row each with exam date, class, subject, a "start - end" time range
 * and an English date. The list is kept as passed in, not copied, so the caller must notify the
 * adapter after changing it.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.holder.ExamScheduleViewHolder;
import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.List;

public final class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleViewHolder> {

    /**
     * Shared with the caller; the item count and every bind read it directly.
     */
    private final List<ExamScheduleResponse> examSchedules;

    public ExamScheduleAdapter(List<ExamScheduleResponse> dataSet) {
        super();
        this.examSchedules = dataSet;
    }

    @Override
    public int getItemCount() {
        return this.examSchedules.size();
    }

    public void onBindViewHolder(ExamScheduleViewHolder examScheduleViewHolder, int i) {
        ExamScheduleResponse examScheduleResponse = this.examSchedules.get(i);
        examScheduleViewHolder.getExamDateText().setText(examScheduleResponse.getExamDate());
        examScheduleViewHolder.getClassNameText().setText(examScheduleResponse.getClassName());
        examScheduleViewHolder.getSubjectText().setText(examScheduleResponse.getSubjectName());
        examScheduleViewHolder.getTimeText().setText(examScheduleResponse.getStartTime() + " - " + examScheduleResponse.getEndTime());
        // The English date is formatted with DateHelper's English format when the app language is
        // English, and with its Nepali format otherwise.
        Boolean bool = LocaleHelper.isEnglishLanguage();
        examScheduleViewHolder.getEnglishDateText().setText(DateHelper.formatDateWithFormat(examScheduleResponse.getEnglishDate(),
                bool.booleanValue() ? DateHelper.englishFormat : DateHelper.nepaliFormat));
    }

    public ExamScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_exam_schedule, viewGroup, false);
        return new ExamScheduleViewHolder(inflate);
    }
}
