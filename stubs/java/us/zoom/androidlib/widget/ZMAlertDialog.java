// Stand-in for the Zoom client's us.zoom.androidlib alert dialog; only its Builder, which com.belrozo.videobox uses.
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.content.Context;

public class ZMAlertDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) { super(context); }
    }
}
