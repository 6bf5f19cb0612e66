/*
 * Shows CasStudent rows in a RecyclerView, with a header layout at position 0 and a
 * roll-number-and-name row at every later position. setStudents replaces the adapter's own list
 * and redraws everything. getItemViewType picks the layout, onCreateViewHolder inflates it into
 * one of two holder types, and onBindViewHolder fills only the student rows. The item count equals
 * the list size, so position 0 shows the header in the slot of students.get(0).
 */
package dynamic.school.teacher.castypes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.castypes.model.CasStudent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StudentNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, filled by setStudents; changing the caller's list later does not
     * change what is shown until setStudents is called again.
     */
    private final ArrayList<CasStudent> students = new ArrayList<>();
    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a student row, so position 0 gives 0 and position 5
        // gives 1; both onCreateViewHolder and onBindViewHolder branch on these two values.
        return position != 0 ? 1 : 0;
    }

    /**
     * A null argument throws before anything is cleared. Clearing before adding means two calls
     * with the same list do not double the rows, and notifyDataSetChanged redraws every row
     * because no finer change is tracked.
     */
    public final void setStudents(List<CasStudent> students) {
        Intrinsics.checkNotNullParameter(students, "students");
        this.students.clear();
        this.students.addAll(students);
        timber.log.Timber.d("all students added");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position 0 is the header row and has nothing to bind
        if (holder.getItemViewType() != 0) {
            // The list index equals the adapter position, so position 3 shows students.get(3).
            Object item = this.students.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "studentList[position]");
            CasStudent student = (CasStudent) item;
            // The cast holds because onCreateViewHolder builds a StudentViewHolder for every
            // non-zero view type.
            StudentViewHolder studentHolder = (StudentViewHolder) holder;
            // The roll number is an int, so it is turned into text first; passing the int straight
            // to setText would be read as a string resource id.
            studentHolder.getRollNoView().setText(String.valueOf(student.getRollNo()));
            studentHolder.getNameView().setText(student.getStudentName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // adding the view to the RecyclerView.
        if (viewType != 0) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.student_name_list_content, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new StudentViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.student_name_list_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Looks up both text views once when the holder is created, so each bind only sets text.
     */
    public static final class StudentViewHolder extends RecyclerView.ViewHolder {
        private TextView rollNoView;
        private TextView nameView;

        public final TextView getRollNoView() {
            return this.rollNoView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public StudentViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup throws if the inflated layout lacks that id, so a layout mismatch shows
            // up when the holder is created rather than on bind.
            View child = itemView.findViewById(R.id.cas_student_roll_no_content);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…_student_roll_no_content)");
            this.rollNoView = (TextView) child;
            child = itemView.findViewById(R.id.cas_student_name_content);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…cas_student_name_content)");
            this.nameView = (TextView) child;
        }
    }
}
