// Stand-in for the Zoom client's us.zoom.androidlib app dialog and its Builder; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AppDialog {
    private final Dialog dialog;

    AppDialog(Dialog dialog) { this.dialog = dialog; }

    public void show() { dialog.show(); }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) { builder = new AlertDialog.Builder(context); }

        public Builder setView(View view) { builder.setView(view); return this; }
        public Builder setTitleId(int id) { builder.setTitle(id); return this; }
        public Builder setMessageId(int id) { builder.setMessage(id); return this; }
        public Builder setTitleText(CharSequence text) { builder.setTitle(text); return this; }
        public Builder setMessageText(CharSequence text) { builder.setMessage(text); return this; }
        public Builder setCancelable(boolean cancelable) { builder.setCancelable(cancelable); return this; }
        public Builder setPositiveButton(int id, DialogInterface.OnClickListener l) { builder.setPositiveButton(id, l); return this; }
        public Builder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener l) { builder.setPositiveButton(text, l); return this; }
        public Builder setNegativeButton(int id, DialogInterface.OnClickListener l) { builder.setNegativeButton(id, l); return this; }
        public Builder setItems(CharSequence[] items, int checked, DialogInterface.OnClickListener l) {
            if (checked < 0) builder.setItems(items, l); else builder.setSingleChoiceItems(items, checked, l);
            return this;
        }
        public AppDialog create() { return new AppDialog(builder.create()); }
    }
}
