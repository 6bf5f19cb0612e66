/*
 * Holds the five text views of one exam schedule row and exposes one setter per view, so the
 * adapter fills a row by calling them with strings that are already formatted. Each setter only
 * replaces the text of its view, and the holder keeps no data of its own.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ExamScheduleHolder extends RecyclerView.ViewHolder {

    private TextView date;
    private TextView nepaliDate;
    private TextView notice;
    private TextView extraText;
    private TextView subjectName;

    public ExamScheduleHolder(View view) {
        super(view);

        date = view.findViewById(R.id.item_exam_schedule_row_date);
        subjectName = view.findViewById(R.id.item_exam_schedule_row_subject_name);
        notice = view.findViewById(R.id.item_exam_schedule_row_notice);
        nepaliDate = view.findViewById(R.id.item_exam_schedule_row_nepali_date);
        // The extra text view is found by a generic layout id, and setExtraText writes to this
        // view.
        extraText = view.findViewById(R.id.textView17);
    }

    public void setNepaliDate(String nepaliDate) {
        this.nepaliDate.setText(nepaliDate);
    }

    public void setNotice(String notice) {
        this.notice.setText(notice);
    }

    public void setSubjectName(String subjectName) {
        this.subjectName.setText(subjectName);
    }

    public void setExtraText(String extraText) {
        this.extraText.setText(extraText);
    }

    public void setDate(String date) {
        this.date.setText(date);
    }


}
