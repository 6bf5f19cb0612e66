/*
 * Shows a single-choice list of options from a string array, with the first option preselected,
 * and on OK passes the checked index to an optional listener. Cancel dismisses the dialog without
 * a callback.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import dynamic.school.eisJanNep.R;

public class DocumentSelfiChooser extends DialogFragment {

    private OnOptionSelectedListener listener;

    private void onPositiveClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // Read from the AlertDialog's own list view at click time, so the item handler needs
            // no state. Because item 0 is preselected, a result of 0 means the user kept the
            // default.
            int checkedItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            listener.onOptionSelected(checkedItem);
        }
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        dismiss();
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The item handler does nothing; the list view itself tracks the checked row, which
        // onPositiveClick reads.
        builder.setTitle(R.string.title_option)
                .setSingleChoiceItems(R.array.homework_doc_options, 0,
                        (dialog, which) -> {
                        })
                .setPositiveButton(R.string.action_ok,
                        (dialog, which) -> onPositiveClick(dialog, which))
                .setNegativeButton(R.string.action_cancel,
                        (dialog, which) -> onNegativeClick(dialog, which));
        return builder.create();
    }


    /**
     * Only delegates, and returns the back stack id from committing the transaction.
     */
    @Override
    public int show(@NonNull FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int selectedItemLoc);
    }
}
