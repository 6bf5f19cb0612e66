package dynamic.school.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

// A waiting dialog with a spinning progress bar; dismissDialog may be called when it is not showing.
public class ProgressBarAlertDialog extends DialogFragment {

    protected String title;
    protected String message;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setView(new ProgressBar(requireContext()))
                .create();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!isAdded())
            super.show(manager, tag);
    }

    public void dismissDialog() {
        if (getFragmentManager() != null) // shown, even if its transaction has not run yet
            dismissAllowingStateLoss();
    }
}
