/*
 * Shows a dialog with a remarks text field and, on Send, passes the typed text and the stored
 * student id to the view model's sendRemarks, then shows each message the returned LiveData emits
 * as a long toast. show and showDialog do the same thing, and each call inflates a fresh view and
 * builds a new dialog.
 */
package dynamic.school.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewmodel2.StudentProfileViewModel;

// The student profile's action button: write a remark on the student and send it.
public class ProfileActionDialog {

    private final Context context;
    private final int studentId;
    private final StudentProfileViewModel viewModel;

    public ProfileActionDialog(Context context, int studentId, StudentProfileViewModel viewModel) {
        this.context = context;
        this.studentId = studentId;
        this.viewModel = viewModel;
    }

    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remarks_input, null);
        EditText remarks = view.findViewById(R.id.driRemarks);
        // The text is read when Send is tapped, not when the dialog opens, so whatever is in the
        // field at that moment is sent, an empty string included.
        new AlertDialog.Builder(context)
                .setTitle(R.string.remarks)
                .setView(view)
                .setPositiveButton(R.string.action_send, (d, w) -> viewModel.sendRemarks(studentId, remarks.getText().toString())
                        .observeForever(msg -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show()))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    public void show() {
        showDialog();
    }
}
