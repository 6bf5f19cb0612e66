// Stand-in for the Zoom client's us.zoom.androidlib obfuscated toast helper (ZMToast); only c(), which dynamic.school.databinding.d calls.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.Toast;

public final class s {
    public static void c(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
