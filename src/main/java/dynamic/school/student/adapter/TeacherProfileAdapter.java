/*
 * Shows profile rows in a RecyclerView from a list of StudentLogin records: name, class and
 * section, address, parents' names, formatted date of birth, contact numbers and email. On every
 * bind the class-section fields are made visible and the citizenship fields hidden, so recycled
 * rows keep the same layout. Tapping the father's contact number dials the number displayed in
 * that row through PhoneUtils.
 */
package dynamic.school.student.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.student.holder.TeacherProfileHolder;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.PhoneUtils;

import java.util.List;

public class TeacherProfileAdapter extends RecyclerView.Adapter<TeacherProfileHolder> {
    private final Context context;
    private final List<StudentLogin> teachers;

    public TeacherProfileAdapter(Context context2, List<StudentLogin> list) {
        this.context = context2;
        this.teachers = list;
    }

    private void dialFatherContact(TeacherProfileHolder teacherProfileHolder, View view) {
        // Reads the number from the TextView at click time, not from the model, so it dials
        // whatever the row shows when it is tapped.
        PhoneUtils.instance.dial(this.context, teacherProfileHolder.fatherContactValue.getText().toString());
    }

    @Override
    public int getItemCount() {
        return this.teachers.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NonNull TeacherProfileHolder teacherProfileHolder, int i) {
        StudentLogin studentLogin = this.teachers.get(i);
        teacherProfileHolder.nameValue.setText(studentLogin.getName());
        teacherProfileHolder.classSectionTitle.setVisibility(View.VISIBLE);
        teacherProfileHolder.classSectionValue.setVisibility(View.VISIBLE);
        TextView textView = teacherProfileHolder.classSectionValue;
        StringBuilder sb = new StringBuilder();
        // Class and section are joined with one space; for example, class "5" and section "A" give
        // "5 A", and a null part is appended as the text "null".
        sb.append(studentLogin.getClassName());
        sb.append(" ");
        sb.append(studentLogin.getSection());
        textView.setText(sb.toString());
        teacherProfileHolder.addressValue.setText(studentLogin.getAddress());
        teacherProfileHolder.citizenshipTitle.setVisibility(View.GONE);
        teacherProfileHolder.citizenshipValue.setVisibility(View.GONE);
        teacherProfileHolder.fatherNameValue.setText(studentLogin.getFatherName());
        teacherProfileHolder.motherNameValue.setText(studentLogin.getMotherName());
        teacherProfileHolder.dobValue.setText(DateHelper.formatDate(studentLogin.getDateOfBirthAD()));
        teacherProfileHolder.contactNumberValue.setText(studentLogin.getContactNo());
        teacherProfileHolder.fatherContactValue.setText(studentLogin.getFatherContact());
        // Set again on every bind, which replaces the previous listener, and it captures this
        // holder so the dialled number follows the row's current content.
        teacherProfileHolder.fatherContactValue.setOnClickListener(view -> dialFatherContact(teacherProfileHolder, view));
        teacherProfileHolder.emailValue.setText(studentLogin.getEmailId());
    }

    @Override
    @NonNull
    public TeacherProfileHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TeacherProfileHolder(LayoutInflater.from(this.context).inflate(R.layout.single_item_teacher_profile_row, viewGroup, false));
    }
}
