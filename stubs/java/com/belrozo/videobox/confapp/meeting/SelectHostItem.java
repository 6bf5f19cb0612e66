// Stand-in for the Zoom client's internal new-host candidate, made from a meeting user; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp.meeting;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.view.HostListItem;

public class SelectHostItem extends HostListItem {
    private final CmmUser user;
    private boolean select;

    public SelectHostItem(CmmUser user) { this.user = user; }

    public String getScreenName() { return user.getScreenName(); }
    public boolean isCoHost() { return user.isCoHost(); }
    public boolean isTalking() { return false; }
    public boolean isMute() { ConfAppProtos.CmmAudioStatus a = user.getAudioStatusObj(); return a != null && a.getIsMuted(); }
    public boolean isUnMute() { ConfAppProtos.CmmAudioStatus a = user.getAudioStatusObj(); return a != null && !a.getIsMuted(); }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public boolean equals(Object o) { return o instanceof SelectHostItem && ((SelectHostItem) o).user.getNodeId() == user.getNodeId(); }

    @Override
    public int hashCode() { return Long.hashCode(user.getNodeId()); }

    public View getView(Context context, View convertView, String tag) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
        view.setText(getScreenName());
        view.setChecked(select);
        return view;
    }
}
