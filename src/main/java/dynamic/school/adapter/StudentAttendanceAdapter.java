/*
 * Shows one row per student with name, roll number, photo and a radio group, and keeps each
 * student's attendance type in the model list it was given rather than a copy, so getStudentList
 * returns the marks as edited. Ticking a button writes the type straight into that student's
 * model; markAll sets one type for everyone and redraws; getUnmarkedCount counts those still at 0.
 * Tapping the photo hands the student's id and model to the listener.
 */
package dynamic.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;

import java.util.List;

// Daily class attendance: one row per student, 1 present, 2 absent, 3 late, 4 leave (0 = not marked).
public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.Holder> {

    public interface OnStudentClickListener {
        void onStudentClick(int studentId, StudentListForAttendanceModel student);
    }

    /**
     * Index i of both arrays stands for type i + 1, so isa_late at index 2 is type 3.
     */
    private static final int[] TYPE_BUTTONS = {R.id.isa_present, R.id.isa_absent, R.id.isa_late, R.id.isa_leave};
    private static final int[] TYPE_LABELS = {R.string.action_present, R.string.action_absent, R.string.action_late, R.string.action_leave};

    private final OnStudentClickListener listener;
    private final List<StudentListForAttendanceModel> students;
    /**
     * Set when the adapter is attached; markAll needs its context to read the label strings.
     */
    private RecyclerView recyclerView;

    public StudentAttendanceAdapter(OnStudentClickListener listener, List<StudentListForAttendanceModel> students) {
        this.listener = listener;
        this.students = students;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public List<StudentListForAttendanceModel> getStudentList() {
        return students;
    }

    public int getUnmarkedCount() {
        int count = 0;
        for (StudentListForAttendanceModel s : students)
            if (s.getAttendanceType() == 0)
                count++;
        return count;
    }

    /**
     * Finds the type whose label text equals label, e.g. the text of action_leave gives i = 3,
     * type 4; with no match, or before the adapter is attached, type stays 0 and every student is
     * cleared to unmarked.
     */
    public void markAll(String label) {
        int type = 0;
        for (int i = 0; i < TYPE_LABELS.length; i++)
            if (recyclerView != null && recyclerView.getContext().getString(TYPE_LABELS[i]).equals(label))
                type = i + 1;
        for (StudentListForAttendanceModel s : students)
            s.setAttendanceType(type);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_attendance, parent, false);
        Holder holder = new Holder(v);
        holder.image.setOnClickListener(view -> {
            StudentListForAttendanceModel s = students.get(holder.getAdapterPosition());
            listener.onStudentClick(s.getStudentId(), s);
        });
        // Binding also fires this: check() writes back the type just read, and clearCheck()
        // reports -1, which matches no button, so an unmarked student stays at 0.
        holder.status.setOnCheckedChangeListener((group, checkedId) -> {
            int position = holder.getAdapterPosition();
            for (int i = 0; i < TYPE_BUTTONS.length && position != RecyclerView.NO_POSITION; i++)
                if (TYPE_BUTTONS[i] == checkedId)
                    students.get(position).setAttendanceType(i + 1);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StudentListForAttendanceModel s = students.get(position);
        holder.name.setText(s.getName());
        holder.roll.setText(String.valueOf(s.getRollNo()));
        // Without a photo the pending Glide load is cleared first, so a recycled row does not
        // later receive another student's picture over the placeholder.
        if (s.getPhotoPath() != null && !s.getPhotoPath().isEmpty())
            Glide.with(holder.image).load(s.getPhotoPath()).into(holder.image);
        else {
            Glide.with(holder.image).clear(holder.image);
            holder.image.setImageResource(R.drawable.ic_kid_boy);
        }
        // Types outside 1 to 4, such as 0, leave every button unchecked.
        int type = s.getAttendanceType();
        if (type >= 1 && type <= 4)
            holder.status.check(TYPE_BUTTONS[type - 1]);
        else
            holder.status.clearCheck();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, roll;
        final RadioGroup status;

        Holder(View v) {
            super(v);
            image = v.findViewById(R.id.isa_image);
            name = v.findViewById(R.id.isa_name);
            roll = v.findViewById(R.id.isa_roll);
            status = v.findViewById(R.id.isa_status);
        }
    }
}
