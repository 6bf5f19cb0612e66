// Stand-in for the Zoom client's internal obfuscated chat-session list entry (p3); it holds the values set on its fields, only the members dynamic.school.databinding.e_2 calls.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.format.DateUtils;

import com.belrozo.videobox.view.IMAddrBookItem;

public class p3 {
    public String sessionId, title;
    public boolean group, hasDraft, blocked, muted, pinned;
    public CharSequence draft, lastMessage;
    public IMAddrBookItem contact;
    public int unreadForGroup, unread, markedUnread;
    public long timestamp;

    /** The session time as shown in the list. */
    public static String f(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }

    public String r() { return sessionId; }
    public String getTitle() { return title; }
    public boolean z() { return group; }
    public IMAddrBookItem E() { return contact; }
    public boolean q() { return hasDraft; }
    public CharSequence C() { return draft; }
    public CharSequence v() { return lastMessage; }
    public int I() { return unreadForGroup; }
    public int D() { return unread; }
    public int J() { return markedUnread; }
    public long b() { return timestamp; }
    public boolean K() { return blocked; }
    public boolean H() { return muted; }
    public boolean G() { return pinned; }
}
