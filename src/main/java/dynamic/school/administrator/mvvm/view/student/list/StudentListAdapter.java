/*
 * Shows students as read-only rows with name, father's name and contact number, with no click
 * handling. The host replaces the whole list through setStudents. onCreateViewHolder inflates each
 * row, and the holder caches its three text views so that onBindViewHolder only sets text.
 */
package dynamic.school.administrator.mvvm.view.student.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentListModel;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentViewHolder> {

    /**
     * Owned by the adapter: setStudents copies elements in, so the caller's list can change
     * without affecting the rows on screen.
     */
    private List<StudentListModel> students = new ArrayList<>();

    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Clears, signals the change, then appends the new items; passing null fails in addAll, and an
     * empty list leaves no rows.
     */
    public void setStudents(List<StudentListModel> students) {
        this.students.clear();
        notifyDataSetChanged();
        this.students.addAll(students);
        notifyItemRangeInserted(this.students.size(), students.size());
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        StudentListModel slm = students.get(position);

        // Each bind overwrites all three fields, so a recycled row never keeps text from the
        // student it showed before.
        holder.name.setText(slm.getName());
        holder.fathersName.setText(slm.getFathersName());
        holder.contactNumber.setText(slm.getContactNumber());
    }

    @NonNull
    @Override
    public StudentListAdapter.StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_admin_student_list, parent, false);
        return new StudentViewHolder(view);
    }

    /**
     * Looks up the views once per inflated row, so rebinding while scrolling avoids repeated
     * findViewById calls.
     */
    static class StudentViewHolder extends RecyclerView.ViewHolder {

        private TextView name, fathersName, contactNumber;

        StudentViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.iaslName);
            fathersName = itemView.findViewById(R.id.iaslFathersName);
            contactNumber = itemView.findViewById(R.id.iaslContactNumber);
        }
    }
}
