/*
 * Sorts ParticipantItem rows by the same rules as UserListComparator, but reads every fact from
 * the UserItemInfo each item returns from getBubbleState instead of querying the conference per
 * comparison. updateViewModels has to run over the list before sorting. It stores each item's
 * CmmUser, myself flag, host and cohost flags and screen name into that UserItemInfo, so compare
 * makes no ConfMgr or ConfUI calls. The remaining facts, such as raise hand, interpreter, sharing
 * and audio state, come from UserItemInfo's own getters. Because the snapshot does not change
 * during a sort, the comparator sees one consistent state throughout.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.view.ParticipantItem;
import com.belrozo.videobox.view.UserItemInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.utils.CollectionsUtil;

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
public final class UserViewModelComparator implements Comparator {

    Collator mcollator;

    /**
     * Only the collator is prepared; no conference singletons are held, because comparisons read
     * the snapshot.
     */
    public UserViewModelComparator(Locale locale) {

        mcollator = Collator.getInstance(locale);
        mcollator.setStrength(Collator.PRIMARY);
    }

    /**
     * Same ordering as compare, taking items that are already typed.
     */
    private int compareViewModels(@NonNull ParticipantItem item1, @NonNull ParticipantItem item2) {
        UserItemInfo itemState1 = item1.getBubbleState();
        UserItemInfo itemState2 = item2.getBubbleState();

        // getUser returns the CmmUser stored by updateViewModels; items whose lookup found no user
        // sort last, and two such items tie at 0.
        if (itemState1.getUser() == null && itemState2.getUser() == null) {
            return 0;
        } else if (itemState1.getUser() == null) {
            return 1;
        } else if (itemState2.getUser() == null) {
            return -1;
        }

        if (itemState1.isMyself() && !itemState2.isMyself()) {
            return -1;
        }
        else if (!itemState1.isMyself() && itemState2.isMyself()) {
            return 1;
        }

        if (itemState1.isHost() && !itemState2.isHost()) {
            return -1;
        }
        else if (itemState2.isHost() && !itemState1.isHost()) {
            return 1;
        }

        if (itemState1.isSharingPureComputerAudio() && !itemState2.isSharingPureComputerAudio()) {
            return -1;
        } else if (itemState2.isSharingPureComputerAudio() && !itemState1.isSharingPureComputerAudio()) {
            return 1;
        }

        // Example: A raised a hand at 200 and B at 150, giving result 50 and return 1, so B comes
        // first; two lowered hands, or equal times, fall through to the cohost rule.
        if (itemState1.isRaiseHandState() != itemState2.isRaiseHandState()) {
            return itemState1.isRaiseHandState() ? -1 : 1;
        } else {
            if (itemState1.isRaiseHandState()) {
                long result = itemState1.getRaiseHandTimestamp() - itemState2.getRaiseHandTimestamp();
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
            }
        }

        if (itemState1.isCoHost() && !itemState2.isCoHost()) {
            return -1;
        } else if (itemState2.isCoHost() && !itemState1.isCoHost()) {
            return 1;
        }

        if (itemState1.isInterpreter() && !itemState2.isInterpreter()) {
            return -1;
        } else if (itemState2.isInterpreter() && !itemState1.isInterpreter()) {
            return 1;
        }


        // Neither item has an audio status: the names decide immediately and the audio type and
        // mute rules are skipped.
        if (itemState1.getAudioStatusObj() == null && itemState2.getAudioStatusObj() == null) {
            return mcollator.compare(itemState1.getScreenName(), itemState2.getScreenName());
        } else if (itemState1.getAudioStatusObj() == null) {
            return 1;
        } else if (itemState2.getAudioStatusObj() == null) {
            return -1;
        }

        if (itemState1.getAudioType() != 2 && itemState2.getAudioType() == 2) {
            return -1;
        } else if (itemState1.getAudioType() == 2 &&
                itemState2.getAudioType() != 2) {
            return 1;
        }

        if (!itemState1.isMuted() && itemState2.isMuted()) {
            return -1;
        } else if (itemState1.isMuted() && !itemState2.isMuted()) {
            return 1;
        }

        return mcollator.compare(itemState1.getScreenName(), itemState2.getScreenName());
    }

    /**
     * 更新所有UserItem内的状态数据，供排序使用。
     */
    public static void updateViewModels(@NonNull ArrayList<ParticipantItem> dataList) {
        // Returns at once on an empty list, leaving no state to update.
        if (CollectionsUtil.isEmpty(dataList)) {
            return;
        }

        // The conference singletons are fetched once for the whole loop rather than once per item.
        ConfMgr confApp = ConfMgr.getInstance();
        CmmConfStatus confStatus = confApp.getConfStatusObj();

        ConfUI confUI = ConfUI.getInstance();

        for (ParticipantItem item : dataList) {
            UserItemInfo state = item.getBubbleState();
            state.setUser(confApp.getUserById(item.nodeId));
            // Without a status object setMyself is not called, so each item keeps the myself flag
            // its UserItemInfo already held.
            if (confStatus != null) {
                state.setMyself(confStatus.isMyself(item.nodeId));
            }

            state.setHost(confUI.isDisplayAsHost(item.nodeId));
            state.setCoHost(confUI.isDisplayAsCohost(item.nodeId));
            // The name is copied into the snapshot, which compare reads; a later change to
            // item.screenName only takes effect after another update.
            state.setScreenName(item.screenName);
        }
    }

    @Nullable
    private static String buildViewModelList(@NonNull ArrayList<ParticipantItem> dataList) {
        if (CollectionsUtil.isEmpty(dataList)) {
            return null;
        }

        ArrayList<UserItemInfo> states = new ArrayList<>();
        for(ParticipantItem info : dataList) {
            states.add(info.getBubbleState());
        }

        return null;
    }

    @Override
    public final int compare(@NonNull Object lhs, @NonNull Object rhs) {
        // Each cast throws ClassCastException if its argument is not a ParticipantItem.
        ParticipantItem item1 = (ParticipantItem) lhs;
        ParticipantItem item2 = (ParticipantItem) rhs;

        UserItemInfo itemState1 = item1.getBubbleState();
        UserItemInfo itemState2 = item2.getBubbleState();

        if (itemState1.getUser() == null && itemState2.getUser() == null) {
            return 0;
        } else if (itemState1.getUser() == null) {
            return 1;
        } else if (itemState2.getUser() == null) {
            return -1;
        }

        // The myself flag outranks every role: if A is myself and B is host, compare(A, B) returns
        // -1 here before the host test runs.
        if (itemState1.isMyself() && !itemState2.isMyself()) {
            return -1;
        }
        else if (!itemState1.isMyself() && itemState2.isMyself()) {
            return 1;
        }

        if (itemState1.isHost() && !itemState2.isHost()) {
            return -1;
        }
        else if (itemState2.isHost() && !itemState1.isHost()) {
            return 1;
        }

        if (itemState1.isSharingPureComputerAudio() && !itemState2.isSharingPureComputerAudio()) {
            return -1;
        } else if (itemState2.isSharingPureComputerAudio() && !itemState1.isSharingPureComputerAudio()) {
            return 1;
        }

        if (itemState1.isRaiseHandState() != itemState2.isRaiseHandState()) {
            return itemState1.isRaiseHandState() ? -1 : 1;
        } else {
            if (itemState1.isRaiseHandState()) {
                long result = itemState1.getRaiseHandTimestamp() - itemState2.getRaiseHandTimestamp();
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
            }
        }

        // Reached only when both hands are lowered, or both raised at the same time; cohost then
        // outranks interpreter.
        if (itemState1.isCoHost() && !itemState2.isCoHost()) {
            return -1;
        } else if (itemState2.isCoHost() && !itemState1.isCoHost()) {
            return 1;
        }

        if (itemState1.isInterpreter() && !itemState2.isInterpreter()) {
            return -1;
        } else if (itemState2.isInterpreter() && !itemState1.isInterpreter()) {
            return 1;
        }


        if (itemState1.getAudioStatusObj() == null && itemState2.getAudioStatusObj() == null) {
            return mcollator.compare(itemState1.getScreenName(), itemState2.getScreenName());
        } else if (itemState1.getAudioStatusObj() == null) {
            return 1;
        } else if (itemState2.getAudioStatusObj() == null) {
            return -1;
        }

        // Example: A has audio type 2 and B type 1, both with an audio status, so compare(A, B)
        // returns 1 and B comes first whatever their mute states.
        if (itemState1.getAudioType() != 2 && itemState2.getAudioType() == 2) {
            return -1;
        } else if (itemState1.getAudioType() == 2 &&
                itemState2.getAudioType() != 2) {
            return 1;
        }

        if (!itemState1.isMuted() && itemState2.isMuted()) {
            return -1;
        } else if (itemState1.isMuted() && !itemState2.isMuted()) {
            return 1;
        }

        // Final tie-breaker on the copied screen names; at PRIMARY strength, names that differ
        // only in case return 0.
        return mcollator.compare(itemState1.getScreenName(), itemState2.getScreenName());
    }
}
