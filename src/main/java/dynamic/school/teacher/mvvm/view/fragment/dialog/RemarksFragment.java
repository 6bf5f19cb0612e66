/*
 * Dialog fragment for editing a remarks text. It prefills an input from the "remarks_text"
 * argument and, when OK is pressed, hands the current text to a registered listener. Callers build
 * it through newInstance with an arguments bundle and register the listener with setListener
 * before the button is pressed.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;

public class RemarksFragment extends DialogFragment {
    private EditText remarksInput;
    private OnRemarksSavedListener listener;

    /**
     * Arguments set on the fragment survive its recreation by the framework, which constructor
     * parameters would not.
     */
    public static RemarksFragment newInstance(Bundle args) {
        RemarksFragment fragment = new RemarksFragment();
        Log.i("BQ7CH72", "FRAGMENT OPEPENELAJDLASKHDLIAUSYHDOIAUSHD");
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() == null)
            return super.onCreateDialog(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_remarks_input, null);
        remarksInput = view.findViewById(R.id.driRemarks);

        // A missing bundle or a missing key leaves the input empty.
        if (getArguments() != null) {
            String remarks = getArguments().getString("remarks_text");
            if (remarks != null) {
                remarksInput.setText(remarks);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.remarks));
        builder.setView(view);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> onSaveClicked(dialog, which));
        return builder.create();
    }

    /**
     * Without a listener the text is dropped. The dialog still closes, because AlertDialog buttons
     * dismiss it after the click.
     */
    private void onSaveClicked(DialogInterface dialog, int which) {
        if (listener != null) {
            String remarks = remarksInput.getText().toString();
            listener.onRemarksSaved(remarks);
        }
    }

    /**
     * The listener is a plain field and is not kept in the arguments, so after the fragment is
     * recreated it must be set again.
     */
    public void setListener(OnRemarksSavedListener saveListener) {
        listener = saveListener;
    }

    public interface OnRemarksSavedListener {
        void onRemarksSaved(String remarks);
    }
}
