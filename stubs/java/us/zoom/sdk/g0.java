// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** MeetingService: join (a), start an instant meeting (b), listeners (e, removeListener), leave (f). No video: the meeting is a record. */
public class g0 {
    final List<MeetingServiceListener> listeners = new ArrayList<>();

    public int a(Context context, d0 params, b0 options) {
        if (!x0.INSTANCE.initialized || params == null || params.a == null || params.a.isEmpty()) return 1;
        x0.INSTANCE.inMeetingService.enter(Long.parseLong(params.a.replaceAll("\\D", "")), params.c);
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        return 0;
    }

    public int b(Context context, a0 options) {
        if (!x0.INSTANCE.initialized || !x0.INSTANCE.loggedIn) return 1;
        x0.INSTANCE.inMeetingService.enter(1000000000L + (System.currentTimeMillis() % 1000000000L), Long.toString(System.nanoTime() % 1000000, 36));
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        return 0;
    }

    public void e(MeetingServiceListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void removeListener(MeetingServiceListener listener) { listeners.remove(listener); }

    public void f(boolean endForAll) {
        if (x0.INSTANCE.inMeetingService.leave()) status(MeetingStatus.MEETING_STATUS_IDLE);
    }

    private void status(MeetingStatus status) {
        for (MeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingStatusChanged(status, 0, 0);
    }
}
