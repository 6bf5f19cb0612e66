/*
 * Shows a dialog with a single text field. Send passes the typed text to the listener, and Cancel
 * dismisses the dialog.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import dynamic.school.eisJanNep.R;

public class MultipleMessageComposer extends DialogFragment {
    private OnMessageListener listener;

    /**
     * Reads the text from the inflated layout at click time, and passes an empty string on as is.
     * Nothing is sent when no listener is set.
     */
    private void onSendClick(View view, DialogInterface dialog, int which) {
        EditText message = view.findViewById(R.id.icmMessageText);
        if (listener != null) {
            listener.onMessageComposed(message.getText().toString());
        }
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        dismiss();
    }

    public void setListener(OnMessageListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The inflated view is captured by the Send lambda so the text field can be read when the
        // button is clicked.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_compose_message, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setView(view);
        builder.setTitle(R.string.title_compose_message)
                .setPositiveButton(R.string.action_send, (dialog, which) -> {
                    onSendClick(view, dialog, which);
                }).setNegativeButton(R.string.action_cancel, (dialog, which) -> {
            onCancelClick(dialog, which);
        });

        return builder.create();
    }

    /**
     * Only delegates to DialogFragment.show and returns its result.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    public interface OnMessageListener {
        void onMessageComposed(String message);
    }
}
