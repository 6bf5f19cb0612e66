/*
 * Orders ParticipantItem rows by looking up each item's nodeId in ConfMgr and ConfUI on every
 * comparison. Items with no CmmUser sink to the end. Among the rest, the local user leads,
 * followed by users displayed as host, then users sharing pure computer audio, then raised hands
 * by earliest timestamp, then users displayed as cohost, then interpreters, then audio type and
 * mute state, and finally the screen name. Each rule returns as soon as it separates the two
 * items. Because every comparison reads the live conference state, that state has to stay
 * unchanged during one sort for the ordering to remain consistent.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.view.ParticipantItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * User ListView排序规则
 * 1. 显示自己用户排在首行
 * 2. 显示带有host标识的用户排在第二位置
 * 3. 正在共享纯电脑声音的用户排在第三位
 * 4. 举手的用户按照raise hand的时间从早到晚排列
 * 5. 显示带有cohost标识的用户
 * 6. interpreter用户
 * 7. 音频类型不为2的用户排在前面，未静音的用户排在前面
 * 8. 请按名称顺序排列。
 */
public final class UserListComparator implements Comparator {

    /**
     * Singletons captured once in the constructor and queried on every comparison for users,
     * conference status and host or cohost display flags.
     */
    @NonNull
    final ConfMgr confMgr;
    @NonNull
    final ConfUI confUI;
    Collator mcollator;

    public UserListComparator(Locale locale) {
        confMgr = ConfMgr.getInstance();
        mcollator = Collator.getInstance(locale);
        mcollator.setStrength(Collator.PRIMARY);
        confUI = ConfUI.getInstance();
    }

    /**
     * Applies the same rule chain as compare, to items that are already typed.
     */
    private int compareUsers(@NonNull ParticipantItem item1, @NonNull ParticipantItem item2) {
        CmmUser user1 = confMgr.getUserById(item1.nodeId);
        CmmUser user2 = confMgr.getUserById(item2.nodeId);
        // Two unknown users tie at 0 even if their names differ, and an unknown user goes after a
        // known one; past this block user1 and user2 are non-null.
        if (user1 == null && user2 == null) {
            return 0;
        } else if (user1 == null) {
            return 1;
        } else if (user2 == null) {
            return -1;
        }

        // With no status object the myself rule is skipped entirely, and ordering falls through to
        // the host rule.
        CmmConfStatus confStatus = confMgr.getConfStatusObj();
        if (confStatus != null) {
            if (confStatus.isMyself(item1.nodeId) && !confStatus.isMyself(item2.nodeId)) {
                return -1;
            } else if (confStatus.isMyself(item2.nodeId) && !confStatus.isMyself(item1.nodeId)) {
                return 1;
            }
        }

        // Host and cohost come from ConfUI display flags keyed by nodeId, not from the CmmUser.
        boolean isHost1 = confUI.isDisplayAsHost(item1.nodeId);
        boolean isHost2 = confUI.isDisplayAsHost(item2.nodeId);
        if (isHost1 && !isHost2) {
            return -1;
        }
        else if (isHost2 && !isHost1) {
            return 1;
        }

        if (user1.isSharingPureComputerAudio() && !user2.isSharingPureComputerAudio()) {
            return -1;
        } else if (user2.isSharingPureComputerAudio() && !user1.isSharingPureComputerAudio()) {
            return 1;
        }

        // Raise state is read from the CmmUser but the timestamp from the item. A single raised
        // hand wins outright. When both hands are raised, the earlier timestamp leads: timestamps
        // 500 and 800 give result -300, so item1 comes first. Equal timestamps, or two lowered
        // hands, fall through to the cohost rule.
        if (user1.getRaiseHandState() != user2.getRaiseHandState()) {
            return user1.getRaiseHandState() ? -1 : 1;
        } else {
            if (user1.getRaiseHandState()) {
                long result = item1.getRaiseHandTimestamp() - item2.getRaiseHandTimestamp();
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
            }
        }

        boolean isCohost1 = confUI.isDisplayAsCohost(item1.nodeId);
        boolean isCohost2 = confUI.isDisplayAsCohost(item2.nodeId);
        if (isCohost1 && !isCohost2) {
            return -1;
        } else if (isCohost2 && !isCohost1) {
            return 1;
        }

        boolean bInterpreter1 = user1.isInterpreter();
        boolean bInterpreter2 = user2.isInterpreter();
        if (bInterpreter1 && !bInterpreter2) {
            return -1;
        } else if (bInterpreter2 && !bInterpreter1) {
            return 1;
        }

        // When neither user has an audio status, the names decide at once and the audio type and
        // mute rules are skipped; a user lacking a status goes after one that has it.
        ConfAppProtos.CmmAudioStatus audioStatus1 = user1.getAudioStatusObj();
        ConfAppProtos.CmmAudioStatus audioStatus2 = user2.getAudioStatusObj();
        if (audioStatus1 == null && audioStatus2 == null) {
            return mcollator.compare(item1.screenName, item2.screenName);
        } else if (audioStatus1 == null) {
            return 1;
        } else if (audioStatus2 == null) {
            return -1;
        }

        // Audio type 2 sorts after any other type; pairs that are both type 2, or both not, go on
        // to the mute test.
        if (audioStatus1.getAudiotype() != 2 && audioStatus2.getAudiotype() == 2) {
            return -1;
        } else if (audioStatus1.getAudiotype() == 2 &&
                audioStatus2.getAudiotype() != 2) {
            return 1;
        }

        if (!audioStatus1.getIsMuted() && audioStatus2.getIsMuted()) {
            return -1;
        } else if (audioStatus1.getIsMuted() && !audioStatus2.getIsMuted()) {
            return 1;
        }

        return mcollator.compare(item1.screenName, item2.screenName);
    }

    @Override
    public final int compare(@NonNull Object lhs, @NonNull Object rhs) {
        // Each cast throws ClassCastException if its argument is not a ParticipantItem.
        ParticipantItem item1 = (ParticipantItem) lhs;
        ParticipantItem item2 = (ParticipantItem) rhs;
        CmmUser user1 = confMgr.getUserById(item1.nodeId);
        CmmUser user2 = confMgr.getUserById(item2.nodeId);
        if (user1 == null && user2 == null) {
            return 0;
        } else if (user1 == null) {
            return 1;
        } else if (user2 == null) {
            return -1;
        }

        CmmConfStatus confStatus = confMgr.getConfStatusObj();
        if (confStatus != null) {
            if (confStatus.isMyself(item1.nodeId) && !confStatus.isMyself(item2.nodeId)) {
                return -1;
            } else if (confStatus.isMyself(item2.nodeId) && !confStatus.isMyself(item1.nodeId)) {
                return 1;
            }
        }

        // Host outranks sharing audio and raised hands: if B is host without a raised hand and A
        // raised a hand at time 1000, compare(A, B) returns 1 here.
        boolean isHost1 = confUI.isDisplayAsHost(item1.nodeId);
        boolean isHost2 = confUI.isDisplayAsHost(item2.nodeId);
        if (isHost1 && !isHost2) {
            return -1;
        }
        else if (isHost2 && !isHost1) {
            return 1;
        }

        if (user1.isSharingPureComputerAudio() && !user2.isSharingPureComputerAudio()) {
            return -1;
        } else if (user2.isSharingPureComputerAudio() && !user1.isSharingPureComputerAudio()) {
            return 1;
        }

        if (user1.getRaiseHandState() != user2.getRaiseHandState()) {
            return user1.getRaiseHandState() ? -1 : 1;
        } else {
            if (user1.getRaiseHandState()) {
                long result = item1.getRaiseHandTimestamp() - item2.getRaiseHandTimestamp();
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
            }
        }

        boolean isCohost1 = confUI.isDisplayAsCohost(item1.nodeId);
        boolean isCohost2 = confUI.isDisplayAsCohost(item2.nodeId);
        if (isCohost1 && !isCohost2) {
            return -1;
        } else if (isCohost2 && !isCohost1) {
            return 1;
        }

        boolean bInterpreter1 = user1.isInterpreter();
        boolean bInterpreter2 = user2.isInterpreter();
        if (bInterpreter1 && !bInterpreter2) {
            return -1;
        } else if (bInterpreter2 && !bInterpreter1) {
            return 1;
        }

        // Example: both users have audio type 0, A is muted and B is not. The type test ties, and
        // then compare(A, B) returns 1 at the mute test, so B comes first.
        ConfAppProtos.CmmAudioStatus audioStatus1 = user1.getAudioStatusObj();
        ConfAppProtos.CmmAudioStatus audioStatus2 = user2.getAudioStatusObj();
        if (audioStatus1 == null && audioStatus2 == null) {
            return mcollator.compare(item1.screenName, item2.screenName);
        } else if (audioStatus1 == null) {
            return 1;
        } else if (audioStatus2 == null) {
            return -1;
        }

        if (audioStatus1.getAudiotype() != 2 && audioStatus2.getAudiotype() == 2) {
            return -1;
        } else if (audioStatus1.getAudiotype() == 2 &&
                audioStatus2.getAudiotype() != 2) {
            return 1;
        }

        if (!audioStatus1.getIsMuted() && audioStatus2.getIsMuted()) {
            return -1;
        } else if (audioStatus1.getIsMuted() && !audioStatus2.getIsMuted()) {
            return 1;
        }

        // Reached only when every earlier rule ties; with PRIMARY strength, names that differ only
        // in case also return 0.
        return mcollator.compare(item1.screenName, item2.screenName);
    }
}
