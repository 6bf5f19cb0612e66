/*
 * Shows one row per student for exam attendance, with status cards, a remarks button, and roll and
 * symbol numbers. Attendance is stored on each model as an integer code: 1 Present, 2 Absent, 3
 * Both, 4 Grading. attendanceLabel turns a code into the label that picks the highlighted card,
 * and attendanceCode turns a label chosen in the holder back into a code. Selections and remarks
 * edit the live model list in place and rebind the row, and getItems exposes that same list.
 */
package dynamic.school.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.holder.ExamAttendanceViewHolder;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.view.fragment.dialog.RemarksFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamAttendanceAdapter extends RecyclerView.Adapter<ExamAttendanceViewHolder> {

    private List<ReturnStudentListForExamAttendanceModel> attendanceList = new ArrayList<>();

    /**
     * Called from the remarks dialog's listener, with the position captured when the row was
     * bound.
     */
    private void saveRemarks(ReturnStudentListForExamAttendanceModel student, int adapterPosition, String remarks) {
        student.setRemarks(remarks);
        attendanceList.set(adapterPosition, student);
        notifyItemChanged(adapterPosition);
    }

    /**
     * The list entry to change is picked by id, the index the holder's listener reports, while the
     * row redrawn is the position captured at bind.
     */
    private void setAttendanceType2(int adapterPosition, String attendanceTypeStr, int id) {
        ReturnStudentListForExamAttendanceModel attendanceModel = attendanceList.get(id);
        attendanceModel.setAttendanceType(attendanceCode(attendanceTypeStr));
        attendanceList.set(id, attendanceModel);
        notifyItemChanged(adapterPosition);
    }

    /**
     * The row's context must be an AppCompatActivity, since it is cast to one to get its fragment
     * manager. Existing remarks reach the dialog under "remarks_text"; a null remark leaves the
     * dialog without arguments.
     */
    private void showRemarksDialog(ReturnStudentListForExamAttendanceModel student, int adapterPosition, View v) {
        FragmentManager fragmentManager = ((AppCompatActivity) v.getContext()).getSupportFragmentManager();
        RemarksFragment remarksFragment = new RemarksFragment();
        if (student.getRemarks() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("remarks_text", student.getRemarks());
            remarksFragment.setArguments(bundle);
        }
        remarksFragment.show(fragmentManager, "remarks");
        remarksFragment.setListener(remarks -> saveRemarks(student, adapterPosition, remarks));
    }

    /**
     * Any code outside 1 to 4, including the -1 from attendanceCode, maps to the empty label.
     */
    private String attendanceLabel(int attendanceType) {
        String attendanceTypeString;
        switch (attendanceType) {
            default:
                attendanceTypeString = "";
                break;
            case 1:
                attendanceTypeString = "Present";
                break;
            case 2:
                attendanceTypeString = "Absent";
                break;
            case 3:
                attendanceTypeString = "Both";
                break;
            case 4:
                attendanceTypeString = "Grading";
                break;
        }
        return attendanceTypeString;
    }

    /**
     * The English labels and the other-script labels share codes 1 and 2, and any unknown label
     * gives -1. A null argument throws, because a switch on a String calls its hashCode.
     */
    private int attendanceCode(String attendanceType) {
        switch (attendanceType) {
            case "उपस्थित":
            case "Present":
                return 1;
            case "अनुपस्थित":
            case "Absent":
                return 2;
            case "Both":
                return 3;
            case "Grading":
                return 4;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        Log.i("BQ7CH72", "Size of items :: " + attendanceList.size());
        return attendanceList.size();
    }

    public void setItems(List<ReturnStudentListForExamAttendanceModel> attendance) {
        attendanceList.clear();
        notifyDataSetChanged();
        attendanceList.addAll(attendance);
        notifyDataSetChanged();
    }

    /**
     * Writes the same code onto every model in place and redraws each row; a code outside 1 to 4
     * leaves each row's cards all unselected.
     */
    public void setAllAttendance(int attendanceType) {
        int attendanceSize = attendanceList.size();
        for (int i = 0; i < attendanceSize; i++) {
            ReturnStudentListForExamAttendanceModel attendanceModel = attendanceList.get(i);
            attendanceModel.setAttendanceType(attendanceType);
            notifyItemChanged(i);
        }
    }

    public void clear() {
        attendanceList.clear();
        notifyDataSetChanged();
    }

    public List<ReturnStudentListForExamAttendanceModel> getItems() {
        return attendanceList;
    }

    /**
     * Compares the label case-insensitively with each card's key. The matching card gets a dark
     * background and white text in its first child, and every other card gets the reverse.
     */
    private void highlightSelected(String selectedAttendanceLabel, ExamAttendanceViewHolder holder) {

        HashMap<String, CardView> attendanceStatusLayout = holder.getStatusCards();
        for (HashMap.Entry<String, CardView> key : attendanceStatusLayout.entrySet()) {

            String keyValue = key.getKey();
            CardView attendanceStatusLayoutElement = attendanceStatusLayout.get(key.getKey());

            if (selectedAttendanceLabel.equalsIgnoreCase(keyValue)) {
                attendanceStatusLayoutElement.setBackgroundColor(holder.symbolNoText.getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) attendanceStatusLayoutElement.getChildAt(0)).setTextColor(holder.symbolNoText.getResources().getColor(R.color.colorWhite));
            } else {
                attendanceStatusLayoutElement.setBackgroundColor(holder.symbolNoText.getResources().getColor(R.color.colorWhite));
                ((TextView) attendanceStatusLayoutElement.getChildAt(0)).setTextColor(holder.symbolNoText.getResources().getColor(R.color.colorPrimaryDark));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ExamAttendanceViewHolder holder, int i) {
        ReturnStudentListForExamAttendanceModel student = attendanceList.get(i);
        if (student == null) {
            return;
        }

        holder.symbolNoText.setText(String.valueOf(student.getSymbolNo()));
        holder.rollNoText.setText(String.valueOf(student.getRollNo()));
        holder.nameText.setText(student.getName());
        // Both lambdas capture the bind-time position i, which the row keeps using until it is
        // bound again.
        holder.setAttendanceListener((attendanceTypeStr, id) -> setAttendanceType2(i, attendanceTypeStr, id));
        highlightSelected(attendanceLabel(attendanceList.get(i).getAttendanceType()), holder);

        holder.remarksButton.setOnClickListener(v -> showRemarksDialog(student, i, v));

    }

    @NonNull
    @Override
    public ExamAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_exam_attendance, viewGroup, false);
        return new ExamAttendanceViewHolder(view);
    }



}
