// Stand-in for the Zoom client's internal meeting user; it holds the values set on its fields, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

public class CmmUser {
    public long nodeId;
    public String screenName;
    public String userGUID;
    public String smallPicPath;
    public boolean host, coHost, boModerator, raiseHand, interpreter, sharingPureComputerAudio, silentMode, recording;
    public boolean h323User, pureCallInUser, viewOnlyUser, viewOnlyUserCanTalk, mmrUser, inAttentionMode;
    public long raiseHandTimestamp;
    public int feedback;
    public int interpreterActiveLan = -1, participantActiveLan = -1;
    @Nullable public ConfAppProtos.CmmAudioStatus audioStatus;
    @Nullable public ConfAppProtos.CmmVideoStatus videoStatus;

    public CmmUser(long nodeId, String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
    }

    public long getNodeId() { return nodeId; }
    public String getScreenName() { return screenName; }
    public String getUserGUID() { return userGUID; }
    public String getUserFBID() { return null; }
    public String getSmallPicPath() { return smallPicPath; }
    public boolean isHost() { return host; }
    public boolean isCoHost() { return coHost; }
    public boolean isBOModerator() { return boModerator; }
    public boolean getRaiseHandState() { return raiseHand; }
    public long getRaiseHandTimestamp() { return raiseHandTimestamp; }
    public boolean isInterpreter() { return interpreter; }
    public boolean isSharingPureComputerAudio() { return sharingPureComputerAudio; }
    public boolean inSilentMode() { return silentMode; }
    public boolean isRecording() { return recording; }
    public boolean isH323User() { return h323User; }
    public boolean isPureCallInUser() { return pureCallInUser; }
    public boolean isViewOnlyUser() { return viewOnlyUser; }
    public boolean isViewOnlyUserCanTalk() { return viewOnlyUserCanTalk; }
    public boolean isMMRUser() { return mmrUser; }
    public boolean isInAttentionMode() { return inAttentionMode; }
    public int getFeedback() { return feedback; }
    public int getInterpreterActiveLan() { return interpreterActiveLan; }
    public int getParticipantActiveLan() { return participantActiveLan; }
    public boolean canActAsCCEditor() { return host || coHost; }
    public boolean canEditCC() { return host || coHost; }
    @Nullable public ConfAppProtos.CmmAudioStatus getAudioStatusObj() { return audioStatus; }
    @Nullable public ConfAppProtos.CmmVideoStatus getVideoStatusObj() { return videoStatus; }
}
