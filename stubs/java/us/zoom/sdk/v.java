// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** InMeetingService: the current meeting's number, id, password and url; user info (a); listeners (b). */
public class v {
    final List<x> listeners = new ArrayList<>();
    final Map<Long, InMeetingUserInfo> users = new HashMap<>();
    long number, joined;
    String password = "";

    void enter(long number, String password) {
        this.number = number;
        this.password = password == null ? "" : password;
    }

    boolean leave() {
        if (number == 0) return false;
        number = 0;
        users.clear();
        for (x l : new ArrayList<>(listeners)) l.V0(0);
        return true;
    }

    /** Another participant (on another device) joins the meeting in progress under a display name: the listeners
     *  hear onMeetingUserJoin (n1) with the user id it gets, which is returned (0 when no meeting is in progress). */
    public long userJoin(String name) {
        if (number == 0) return 0;
        long id = 16778240L + ++joined;
        users.put(id, new InMeetingUserInfo(name));
        for (x l : new ArrayList<>(listeners)) l.n1(new ArrayList<>(Collections.singletonList(id)));
        return id;
    }

    /** That participant leaves: the listeners hear onMeetingUserLeave (e0). */
    public void userLeave(long userId) {
        for (x l : new ArrayList<>(listeners)) l.e0(new ArrayList<>(Collections.singletonList(userId)));
        users.remove(userId);
    }

    /** getUserInfoById: the participant's info, or null when no such user is in the meeting. */
    public InMeetingUserInfo a(long userId) { return users.get(userId); }

    public void b(x listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public long e() { return number; }

    public String getCurrentMeetingID() { return number == 0 ? "" : Long.toString(number, 36); }

    public String getMeetingPassword() { return password; }

    public String getCurrentMeetingUrl() { return number == 0 ? "" : "https://zoom.us/j/" + number + "?pwd=" + password; }
}
