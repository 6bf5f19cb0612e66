/*
 * Lists homework entries as cards showing subject, class, section, type and due date, and passes a
 * tapped entry to the click listener. setHomeworkList replaces the contents of both internal lists
 * from the given list and redraws every row. Each holder labels its fields with string resources.
 * It rewrites the due date from a "day, short English month, comma, year" text into year-month-day
 * form before localising it.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ui.HomeworkUi;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {

    private final OnHomeworkClickListener listener;
    /**
     * Copy of the last list given to setHomeworkList, kept apart from the displayed list.
     */
    private final ArrayList<HomeworkUi> cachedHomework;
    /**
     * Rows actually shown; getItemCount and onBindViewHolder read only this list.
     */
    private final ArrayList<HomeworkUi> homeworkList;

    public HomeworkAdapter(OnHomeworkClickListener listener) {
        this.listener = listener;
        cachedHomework = new ArrayList<>();
        homeworkList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, int position) {
        HomeworkUi currentHomework = homeworkList.get(position);

        holder.bind(currentHomework);
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_homework_list, parent, false);
        return new HomeworkViewHolder(view, listener);
    }

    /**
     * Both lists are cleared and refilled by copying, so later changes to the caller's list do not
     * reach the adapter. An empty list clears the display.
     */
    public void setHomeworkList(List<HomeworkUi> newHomeworkList) {

        cachedHomework.clear();
        cachedHomework.addAll(newHomeworkList);

        this.homeworkList.clear();
        this.homeworkList.addAll(newHomeworkList);
        this.notifyDataSetChanged();
    }

    public interface OnHomeworkClickListener {
        void onHomeworkClick(HomeworkUi homework);
    }

    public static final class HomeworkViewHolder extends RecyclerView.ViewHolder {

        private final TextView subjectText;
        private final TextView classText;
        private final TextView sectionText;
        private final TextView typeText;
        private final TextView dueDateText;
        private final OnHomeworkClickListener listener;

        public HomeworkViewHolder(View itemView, OnHomeworkClickListener listener) {
            super(itemView);
            this.subjectText = itemView.findViewById(R.id.tv_subject_name);
            this.classText = itemView.findViewById(R.id.tv_class_name);
            this.sectionText = itemView.findViewById(R.id.tv_section_name);
            this.typeText = itemView.findViewById(R.id.tv_homework_type);
            this.dueDateText = itemView.findViewById(R.id.tv_due_date_in_bs);
            this.listener = listener;
        }

        /**
         * The click listener is replaced on every bind, so a recycled holder reports the homework
         * it now shows.
         */
        public void bind(final HomeworkUi currentHomework) {
            subjectText.setText(currentHomework.getSubjectName());
            classText.setText(classText.getContext().getString(R.string.label_class) + ": " + currentHomework.getClassName());
            sectionText.setText(sectionText.getContext().getString(R.string.section) + ": " + currentHomework.getSectionName());
            typeText.setText(typeText.getContext().getString(R.string.homework_type) + ": " + currentHomework.getHomeWorkType());

            Date date = null;
            try {
                // Locale.ENGLISH lets the month abbreviation parse whatever the device locale is.
                // A to-date that does not fit the pattern throws ParseException, which is rethrown
                // unchecked.
                date = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).parse(currentHomework.getToDate());
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
                // The year-month-day text goes through LocaleHelper.localizeText before the
                // due-date label is added.
                dueDateText.setText(dueDateText.getContext().getString(R.string.due_date) + ": " + LocaleHelper.localizeText(formattedDate));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onHomeworkClick(currentHomework);
                }
            });
        }
    }
}
