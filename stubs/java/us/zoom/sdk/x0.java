// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** ZoomSDK under its obfuscated name: initialise, log in and out, and the meeting services. */
public class x0 {
    static final ZoomSDK INSTANCE = new ZoomSDK();
    final List<y0> authListeners = new ArrayList<>();
    final g0 meetingService = new g0();
    final v inMeetingService = new v();
    boolean initialized;
    boolean loggedIn;

    public static x0 n() { return INSTANCE; }

    /** initialize(context, listener, params): succeeds when an app key and secret are given. */
    public void u(Context context, b1 listener, a1 params) {
        initialized = params != null && params.b != null && !params.b.isEmpty() && params.c != null && !params.c.isEmpty();
        listener.i2(initialized ? 0 : 1, 0);
    }

    public boolean w() { return initialized; }

    public boolean x() { return loggedIn; }

    /** loginWithZoom(user, password): 0 when the request is taken; the result goes to the listeners. */
    public int y(String user, String password) {
        if (!initialized) return 1;
        loggedIn = user != null && !user.isEmpty() && password != null && !password.isEmpty();
        for (y0 l : new ArrayList<>(authListeners)) l.c0(loggedIn ? 0 : 1);
        return 0;
    }

    /** logoutZoom() */
    public boolean z() {
        boolean was = loggedIn;
        loggedIn = false;
        for (y0 l : new ArrayList<>(authListeners)) l.W(0);
        return was;
    }

    public void j(y0 listener) { authListeners.add(listener); }

    public void J(y0 listener) { authListeners.remove(listener); }

    public g0 o() { return meetingService; }

    public v getInMeetingService() { return inMeetingService; }

    public boolean isInitialized() { return initialized; }
}
