package dynamic.school.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A "please wait" dialog (title, message and a progress bar) shown while files download. */
public class LoadingAlertDialog extends DialogFragment {

    public static LoadingAlertDialog newInstance(String title, String message) {
        LoadingAlertDialog dialog = new LoadingAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title", "Please wait"))
                .setMessage(args.getString("message", "Downloading ..."))
                .setView(new ProgressBar(requireContext()))
                .create();
    }

    /** Dismisses the dialog if it is showing; may be called before show() or more than once. */
    public void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissLoading() {
        dismissDialog();
    }
}
