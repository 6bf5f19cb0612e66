/*
 * Adapter that shows one row per teacher with an id line, name, address and an optional contact
 * number. The hosting fragment fills it through setTeachers and registers a contact listener.
 * Tapping a visible contact number reports the row position, and getContactNumber lets the
 * listener look up the number at that position.
 */
package dynamic.school.administrator.mvvm.view.teacher;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.TeacherListModel;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder> {
    private OnContactClickListener listener;
    private List<TeacherListModel> teachers = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnContactClickListener{
        void onContactClick(int position);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    /**
     * Clears and refills the list, notifying a full change after each step; elements of
     * newTeachers are copied in, so later edits to that list are not seen.
     */
    public void setTeachers(List<TeacherListModel> newTeachers) {
        teachers.clear();
        notifyDataSetChanged();
        teachers.addAll(newTeachers);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, such as -1.
     */
    public String getContactNumber(int position) {
        return (teachers.get(position)).getContactNo();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        TeacherListModel teacher = teachers.get(position);
        (holder.employeeId).setText((holder.employeeId).getContext().getString(R.string.id) + ":"
                + teachers.get(position).getAutoNumber());
        (holder.name).setText(String.valueOf(teacher.getName()));
        (holder.address).setText(String.valueOf(teacher.getAddress()));
        // Trimmed so a number made only of spaces counts as empty and hides the view.
        String cNo = String.valueOf(teacher.getContactNo()).trim();
        if(cNo.length() > 0) {
            (holder.contactNumber).setVisibility(View.VISIBLE);
            (holder.contactNumber).setText(cNo);
            // The listener is attached only to rows whose contact number is shown.
            holder.listener = this.listener;
        } else{
            (holder.contactNumber).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses the teacher_list_fragment layout, not attached to the parent.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.teacher_list_fragment,parent,false);
        return new TeacherViewHolder(view);
    }

    public void setListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    static class TeacherViewHolder extends  RecyclerView.ViewHolder implements
            View.OnClickListener {
        private TextView employeeId;
        private TextView name;
        private TextView address;
        private TextView contactNumber;
        /**
         * Set by the adapter when the row has a contact number; null means taps are ignored.
         */
        OnContactClickListener listener;
        TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            employeeId = itemView.findViewById(R.id.tlf_employeeid);
            name = itemView.findViewById(R.id.tlf_name);
            address = itemView.findViewById(R.id.tlf_address);
            contactNumber = itemView.findViewById(R.id.tlf_contact_number);
            (contactNumber).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener == null) return;
            // Sends getAdapterPosition(), which is -1 while an update is pending.
            listener.onContactClick(getAdapterPosition());
        }
    }
}
