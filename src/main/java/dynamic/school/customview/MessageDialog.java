package dynamic.school.customview;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Shows a message (a day's attendance remarks) as soon as it is made. */
public class MessageDialog {

    public MessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
