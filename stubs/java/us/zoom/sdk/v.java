// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/** InMeetingService: the current meeting's number, id, password and url; user info (a); listeners (b). */
public class v {
    final List<x> listeners = new ArrayList<>();
    long number;
    String password = "";

    void enter(long number, String password) {
        this.number = number;
        this.password = password == null ? "" : password;
    }

    boolean leave() {
        if (number == 0) return false;
        number = 0;
        for (x l : new ArrayList<>(listeners)) l.V0(0);
        return true;
    }

    /** getUserInfoById: no other participant joins this stand-in's meetings. */
    public InMeetingUserInfo a(long userId) { return null; }

    public void b(x listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public long e() { return number; }

    public String getCurrentMeetingID() { return number == 0 ? "" : Long.toString(number, 36); }

    public String getMeetingPassword() { return password; }

    public String getCurrentMeetingUrl() { return number == 0 ? "" : "https://zoom.us/j/" + number + "?pwd=" + password; }
}
