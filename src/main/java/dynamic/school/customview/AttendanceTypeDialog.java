/*
 * Shows a two-item list dialog and hands the tapped choice to a listener as a 1-based type code.
 * newInstance stores the listener directly on the fragment, and onCreateDialog builds the list
 * from two string resources, so the order of that array fixes the codes: first item 1, second item
 * 2.
 */
package dynamic.school.customview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;

// How a homework was handed in: 1 on time (present), 2 late.
public class AttendanceTypeDialog extends DialogFragment {

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    private OnTypeSelectedListener listener;

    public static AttendanceTypeDialog newInstance(OnTypeSelectedListener listener) {
        AttendanceTypeDialog dialog = new AttendanceTypeDialog();
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] types = {getString(R.string.action_present), getString(R.string.action_late)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.type)
                .setItems(types, (d, which) -> {
                    // which is the 0-based row, so tapping the second item sends 1 + 1 = 2; when
                    // the field is null, for example after the system recreates the fragment
                    // without newInstance, the tap only closes the dialog.
                    if (listener != null)
                        listener.onTypeSelected(which + 1);
                })
                .create();
    }
}
