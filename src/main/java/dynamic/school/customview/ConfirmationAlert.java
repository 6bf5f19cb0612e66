package dynamic.school.customview;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import dynamic.school.eisJanNep.R;
import dynamic.school.holders.FlagHolder;

// Asks to confirm; "yes" posts FlagHolder(true) on the EventBus, which its subscriber acts on (homework submit).
public class ConfirmationAlert {

    private final AlertDialog.Builder builder;

    public ConfirmationAlert(Context context, String title, String message) {
        builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (d, w) -> EventBus.getDefault().post(new FlagHolder(true)))
                .setNegativeButton(R.string.no, null);
    }

    public void show() {
        builder.show();
    }
}
