/*
 * A named EventAction that, when run, formats its message into string resource l_2.Nm and passes
 * it with the fragment's activity to s.c.
 */
package dynamic.school.databinding;

import android.app.Activity;

import p.a.c.l_2;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.widget.s;

final class d extends EventAction {
    final b fragment;
    final String message;

    d(b fragment, String name, String message) {
        super(name);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run(IUIElement receiver) {
        Activity activity = this.fragment.getActivity();
        // With no activity nothing happens; otherwise b.access$7800 runs only while the fragment
        // is resumed.
        if (activity != null) {
            s.c(activity, activity.getString(l_2.Nm, this.message), 1);
            if (this.fragment.isResumed()) {
                b.access$7800(this.fragment);
            }
        }
    }
}
