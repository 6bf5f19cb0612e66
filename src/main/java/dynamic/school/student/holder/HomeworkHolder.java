/*
 * Holds the views of one homework row. There are four text setters, for subject, chapter, page and
 * due date, and getters that return the detail and submit layouts as they are, so callers can act
 * on them. The holder sets no listeners itself.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class HomeworkHolder extends RecyclerView.ViewHolder {

    private RelativeLayout submitLayout;
    private RelativeLayout detailLayout;
    private TextView subject;
    private TextView chapter;
    private TextView page;
    private TextView dueDate;

    public HomeworkHolder(View view) {
        super(view);

        ConstraintLayout rootView = view.findViewById(R.id.item_homework_row_root_view);
        subject = view.findViewById(R.id.item_homework_row_subject);
        chapter = view.findViewById(R.id.item_homework_row_chapter);
        page = view.findViewById(R.id.item_homework_row_page);
        dueDate = view.findViewById(R.id.ihrDueDate);
        detailLayout = view.findViewById(R.id.ihrDetail);
        submitLayout = view.findViewById(R.id.ihrSubmit);
    }


    public RelativeLayout getDetailLayout() {
        return detailLayout;
    }

    public RelativeLayout getSubmitLayout() {
        return submitLayout;
    }

    public void setChapter(String chapter) {
        // String.valueOf turns a null chapter into the text "null". setDueDate and setSubject pass
        // null straight to setText, which shows an empty field instead. setPage behaves like this
        // method.
        this.chapter.setText(String.valueOf(chapter));
    }

    public void setDueDate(String dueDate) {
        this.dueDate.setText(dueDate);
    }

    public void setPage(String page) {
        this.page.setText(String.valueOf(page));
    }

    public void setSubject(String subject) {
        this.subject.setText(subject);
    }
}
