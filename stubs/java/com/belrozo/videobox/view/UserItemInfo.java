// Stand-in for the Zoom client's internal participant state used for sorting; values read from the meeting user given, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;

public class UserItemInfo {
    @Nullable private CmmUser user;
    private boolean myself, host, coHost;
    private String screenName;

    @Nullable public CmmUser getUser() { return user; }
    public void setUser(@Nullable CmmUser user) { this.user = user; }
    public boolean isMyself() { return myself; }
    public void setMyself(boolean myself) { this.myself = myself; }
    public boolean isHost() { return host; }
    public void setHost(boolean host) { this.host = host; }
    public boolean isCoHost() { return coHost; }
    public void setCoHost(boolean coHost) { this.coHost = coHost; }
    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }

    public boolean isSharingPureComputerAudio() { return user != null && user.isSharingPureComputerAudio(); }
    public boolean isRaiseHandState() { return user != null && user.getRaiseHandState(); }
    public long getRaiseHandTimestamp() { return user == null ? 0 : user.getRaiseHandTimestamp(); }
    public boolean isInterpreter() { return user != null && user.isInterpreter(); }
    @Nullable public ConfAppProtos.CmmAudioStatus getAudioStatusObj() { return user == null ? null : user.getAudioStatusObj(); }
    public long getAudioType() { ConfAppProtos.CmmAudioStatus a = getAudioStatusObj(); return a == null ? 2 : a.getAudiotype(); }
    public boolean isMuted() { ConfAppProtos.CmmAudioStatus a = getAudioStatusObj(); return a == null || a.getIsMuted(); }
}
