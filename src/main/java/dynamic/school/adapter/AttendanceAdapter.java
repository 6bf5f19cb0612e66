/*
 * Shows one row per student for marking attendance, with the photo loaded through Glide, roll
 * number, name and a set of status buttons. A tapped status button turns its label into a type
 * code (Complete 1, Incomplete 2, No 3), stores it on the student model and rebinds that row. The
 * rebind turns the code back into a label and highlights the matching button. The shared fields
 * tie the callbacks together: context is set in onCreateViewHolder before any bind, and
 * onBindViewHolder stores the holder it is filling before highlightStatus reads it. A tap on the
 * photo hands the student to the listener instead.
 */
package dynamic.school.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.viewholder.AttendanceViewHolder;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;

import java.util.HashMap;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceViewHolder> {

    public interface OnStudentSelectedListener {
        void onStudentSelected(int studentId, StudentListForAttendanceModel attendanceStudent);
    }

    /**
     * Null until onCreateViewHolder takes it from the parent; binding, Glide loading and
     * highlightStatus all rely on it.
     */
    private Context context;
    private OnStudentSelectedListener listener;
    private List<StudentListForAttendanceModel> students;
    /**
     * Holder most recently passed to onBindViewHolder; highlightStatus colours this holder's
     * buttons, so it must be assigned before that call.
     */
    private AttendanceViewHolder currentHolder;

    public AttendanceAdapter(OnStudentSelectedListener listener, List<StudentListForAttendanceModel> students) {
        this.students = students;
        this.listener = listener;
    }
    /**
     * The position is captured when the row is bound, so a tap reads the student at that index of
     * the list at tap time.
     */
    private void bindItemClick(AttendanceViewHolder holder, int position){
        holder.studentImage.setOnClickListener(v -> onStudentClick(position, v));
    }
    /**
     * An unknown label yields -1 rather than a valid code. A null label throws
     * NullPointerException, because switch on a String calls hashCode on it.
     */
    private int toAttendanceType(String attendance){
        switch (attendance) {
            case "Complete":
                return 1;
            case "Incomplete":
                return 2;
            case "No":
                return 3;
            default:
                return -1;
        }
    }
    /**
     * Any code outside 1 to 3 gives an empty label; this includes 0, which countUnmarked treats as
     * unmarked.
     */
    private String toAttendanceLabel(int attendanceType){
        switch (attendanceType) {
            case 1:
                return "Complete";
            case 2:
                return "Incomplete";
            case 3:
                return "No";
            default:
                return "";
        }
    }
    /**
     * Each button's map key is passed as the status string, so the keys must be the labels
     * toAttendanceType knows, or -1 is stored. The name is set again here although
     * onBindViewHolder has already set it.
     */
    private void bindStatusButtons(AttendanceViewHolder holder, StudentListForAttendanceModel student, int position){
        holder.nameText.setText(student.getName());
        HashMap<String, CardView> buttons = holder.getStatusButtons();

        for(String type : buttons.keySet()) {
            FrameLayout layout = buttons.get(type);
            layout.setOnClickListener(v -> onStatusClick(position, type, v));
        }
    }

    private void onStudentClick(int position, View view) {
        StudentListForAttendanceModel clickedStudent = students.get(position);
        int studentId = clickedStudent.getStudentId();
        listener.onStudentSelected(studentId, students.get(position));
    }

    /**
     * The model is changed first and the row is then rebound. For example, tapping the "No" button
     * stores 3, and the rebind maps 3 back to "No" and highlights that button.
     */
    private void onStatusClick(int position, String status, View view){
        StudentListForAttendanceModel clickedStudent = students.get(position);
        clickedStudent.setAttendanceType(toAttendanceType(status));
        notifyItemChanged(position);
    }

    /**
     * Button keys are compared without regard to case. The selected button gets a dark background
     * with white text and the rest get the reverse. Each button's first child must be a TextView
     * for the cast to work.
     */
    private void highlightStatus(String status){
        HashMap<String, CardView> buttons = currentHolder.getStatusButtons();
        TextView label;
        int textColor;
        for(String type : buttons.keySet()){
            FrameLayout layout = buttons.get(type);

            if(status.equalsIgnoreCase(type)){
                layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                label = (TextView)layout.getChildAt(0);
                textColor = context.getResources().getColor(R.color.colorWhite);
            } else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                label = (TextView)layout.getChildAt(0);
                textColor = context.getResources().getColor(R.color.colorPrimaryDark);
            }

            label.setTextColor(textColor);
        }
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Only code 0 counts as unmarked, so a student holding -1 from an unknown label is not
     * counted.
     */
    public int countUnmarked(){
        int count = 0;
        for(StudentListForAttendanceModel s : students){
            if(s.getAttendanceType() == 0)
                count++;
        }
        return count;
    }

    /**
     * Every student receives the same code and each row is notified on its own. An unknown label
     * stores -1 on every student.
     */
    public void markAllAs(String attendance){
        int size = students.size();
        for(int position = 0; position < size; position++){
            StudentListForAttendanceModel clickedStudent = students.get(position);
            clickedStudent.setAttendanceType(toAttendanceType(attendance));
            notifyItemChanged(position);
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so the caller sees the type codes written
     * by the taps.
     */
    public List<StudentListForAttendanceModel> getStudents() {
        return students;
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
        StudentListForAttendanceModel currentStudent = students.get(position);
        // Must come before highlightStatus below, which reads this field.
        currentHolder = holder;

        RequestBuilder<Drawable> builder;

        // A null or empty photo path falls back to the bundled placeholder drawable.
        if(currentStudent.getPhotoPath() != null && !currentStudent.getPhotoPath().isEmpty()){
            builder = Glide.with(context).load(currentStudent.getPhotoPath());
        } else {
            builder = Glide.with(context).load(R.drawable.ic_kid_boy);
        }

        builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.studentImage);
        holder.rollNumberText.setText(String.valueOf(currentStudent.getRollNo()));
        holder.nameText.setText(currentStudent.getName());

        // For example, type 2 gives "Incomplete", and only the button with that key is drawn as
        // selected.
        String attendance = toAttendanceLabel(currentStudent.getAttendanceType());
        highlightStatus(attendance);
        bindStatusButtons(holder, currentStudent, position);
        bindItemClick(holder, position);
    }

    @NonNull
    @Override
    public AttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.homework_checker_studentlist, parent, false);
        return new AttendanceViewHolder(v);
    }
}
