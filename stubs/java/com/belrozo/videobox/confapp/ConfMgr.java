// Stand-in for the Zoom client's internal meeting engine (ConfMgr); it holds the users it is given, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.bo.BOMgr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfMgr {
    private static final ConfMgr instance = new ConfMgr();
    private final Map<Long, CmmUser> users = new LinkedHashMap<>();
    private long myNodeId = -1;
    private final CmmConfStatus confStatus = new CmmConfStatus();

    public static ConfMgr getInstance() { return instance; }

    /** Puts a user into the meeting (myself: the local user). */
    public void putUser(CmmUser user, boolean myself) {
        users.put(user.getNodeId(), user);
        if (myself) myNodeId = user.getNodeId();
    }

    @Nullable
    public CmmUser getUserById(long nodeId) { return users.get(nodeId); }

    @Nullable
    public CmmUser getMyself() { return users.get(myNodeId); }

    public CmmConfStatus getConfStatusObj() { return confStatus; }

    public int getConfStatus() { return 0; }

    @Nullable public CmmConfContext getConfContext() { return null; }
    @Nullable public CmmAttentionTrackMgr getAttentionTrackAPI() { return null; }
    @Nullable public ShareSessionMgr getShareObj() { return null; }
    @Nullable public RecordMgr getRecordMgr() { return null; }
    @Nullable public InterpretationMgr getInterpretationObj() { return null; }
    @Nullable public AudioSessionMgr getAudioObj() { return null; }
    @Nullable public BOMgr getBOMgr() { return null; }
    @Nullable public String[] getUnreadChatMessagesByUser(long nodeId, boolean includeHidden) { return null; }

    public boolean isViewOnlyMeeting() { return false; }

    public List<CmmUser> getClientOnHoldUserList() { return new ArrayList<>(); }

    public boolean handleUserCmd(int cmd, long nodeId) { return false; }

    public boolean handleConfCmd(int cmd) { return false; }

    public void notifyConfLeaveReason(String reason, boolean local) {
    }
}
