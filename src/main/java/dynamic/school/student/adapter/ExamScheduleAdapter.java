/*
 * Binds exam schedule rows with the Nepali date, subject and paper type, plus the English date
 * formatted for the current language. The start–end time text is localized unless the saved
 * language is English.
 */
package dynamic.school.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.ExamScheduleHolder;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.List;

public class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleHolder> {

    private final List<ExamScheduleModel> exams;
    private final Context context;
    private String language;

    public ExamScheduleAdapter(Context context, List<ExamScheduleModel> exams) {
        this.context = context;
        this.exams = exams;
        // Read once here, so a language change while the adapter lives does not affect the time
        // text. The date format, by contrast, is chosen by isEnglishLanguage on every bind.
        this.language = String.valueOf(LocaleHelper.getSavedLanguage(context));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExamScheduleHolder holder, int position) {
        ExamScheduleModel examScheduleModel = exams.get(position);
        holder.setNepaliDate(examScheduleModel.getExamDate());
        holder.setSubjectName(examScheduleModel.getSubjectName());
        holder.setNotice(examScheduleModel.getPaperType());

        if (LocaleHelper.isEnglishLanguage()) {
            holder.setDate(DateHelper.formatDate(examScheduleModel.getEnglishDate(), DateHelper.englishFormat));
        } else {
            holder.setDate(DateHelper.formatDate(examScheduleModel.getEnglishDate(), DateHelper.localFormat));
        }
        boolean isEnglish = this.language.equals("en");
        String time = examScheduleModel.getStartEndTimeV2();
        // Only the exact code "en" keeps the raw time text; any other saved value goes through
        // DateHelper.localize.
        holder.setExtraText(isEnglish ? time : DateHelper.localize(time));
    }

    @NonNull
    @Override
    public ExamScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_exam_schedule_row, parent, false);
        return new ExamScheduleHolder(view);
    }
}
