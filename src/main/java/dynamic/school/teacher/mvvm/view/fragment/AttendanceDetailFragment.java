/*
 * Shows a dialog with present, absent, late and leave totals read from the InfoAboutAttendance
 * preference. onCreateDialog inflates the layout first, fills its four TextViews, then wraps the
 * view in an AlertDialog whose OK button has an empty handler.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;

public class AttendanceDetailFragment extends DialogFragment {

    private View dialogView;

    /**
     * Splits the preference on commas and uses the first four parts in the order present, absent,
     * late, leave; for example "20,3,1,2" shows 20 present, 3 absent, 1 late and 2 leave. Fewer
     * than four parts throw ArrayIndexOutOfBoundsException, and any parts after the fourth are
     * ignored. dialogView must already be inflated, so inflateView runs first.
     */
    private void populateAttendanceInfo() {
        String attendanceInfoString = PreferenceStore.getInstance().getStringPref("InfoAboutAttendance");
        String[] attendanceInfo = attendanceInfoString.split(",");

        ((TextView)dialogView.findViewById(R.id.fragment_attendance_detail_total_present_value)).setText(attendanceInfo[0]);
        ((TextView)dialogView.findViewById(R.id.fragment_attendance_detail_total_absent_value)).setText(attendanceInfo[1]);
        ((TextView)dialogView.findViewById(R.id.fragment_attendance_detail_total_late_value)).setText(attendanceInfo[2]);
        ((TextView)dialogView.findViewById(R.id.fragment_attendance_detail_total_leave_value)).setText(attendanceInfo[3]);

    }

    private void inflateView() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_attendance_detail,null,false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        inflateView();
        populateAttendanceInfo();
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setView(dialogView)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {

                })
                .create();

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
