/*
 * Orders ListItem entries for a list sort. Items whose picture has loaded come first. Next come
 * items whose audio type is not 2, and among those, items with video on. Among video-on items,
 * those that ConfUtils.ConfExitHelper reports as video call users lead. Remaining ties go to a
 * locale collator on screenName. Each rule returns as soon as it separates the two items, so a
 * later rule only breaks ties left by the earlier ones.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfUtils;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.view.ListItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 排序规则（规则从高到低）
 * 1. 已加载头像的项排在前面
 * 2. audioType 不为 2 的项排在前面
 * 3. audioType 不为 2 时，开启视频的项排在前面
 * 4. 按名称排序。
 */
public final class ItemNameComparator implements Comparator {

    @Nullable
    ConfMgr mConfMgr = ConfMgr.getInstance();

    Collator mcollator;

    public ItemNameComparator(Locale locale) {
        mcollator = Collator.getInstance(locale);
        // PRIMARY strength makes the final name test ignore case and, in a locale such as English,
        // accents, so "anna" and "Anna" compare as 0.
        mcollator.setStrength(Collator.PRIMARY);
    }

    /**
     * 已加载头像的项拥有比其它层级更高的比较优先级
     */
    private int compareItems(final @NonNull ListItem item1, final @NonNull ListItem item2) {
        if (item1.picLoaded != item2.picLoaded) {
            return item1.picLoaded ? -1 : 1;
        }
        if (item1.audioType != 2 && item2.audioType == 2) {
            return -1;
        } else if (item1.audioType == 2 && item2.audioType != 2) {
            return 1;
        }

        // By this point both items are type 2 or both are not, so testing item1 alone covers the
        // pair; two type-2 items skip straight to the name test.
        if (item1.audioType != 2) {
            if (item1.videoOn && !item2.videoOn) {
                return -1;
            }
            if (!item1.videoOn && item2.videoOn) {
                return 1;
            }
            // The videoOn flags are equal here, so this branch means both have video on; only such
            // pairs are split by the per-nodeId video call lookup.
            if (item1.videoOn) {
                boolean item1VideoCall = ConfUtils.ConfExitHelper.INSTANCE.isVideoCallUser(item1.nodeId);
                boolean item2VideoCall = ConfUtils.ConfExitHelper.INSTANCE.isVideoCallUser(item2.nodeId);
                if (item1VideoCall != item2VideoCall) {
                    return item1VideoCall ? -1 : 1;
                }
            }
        }

        return mcollator.compare(item1.screenName, item2.screenName);
    }

    @Override
    public final int compare(@NonNull Object lhs, @NonNull Object rhs) {
        ListItem item1 = (ListItem) lhs;
        ListItem item2 = (ListItem) rhs;
        // Example: A has no picture, audio type 0 and video on; B has a picture and audio type 2.
        // compare(A, B) returns 1 here, because the picture rule is checked before audio type.
        if (item1.picLoaded != item2.picLoaded) {
            return item1.picLoaded ? -1 : 1;
        }
        if (item1.audioType != 2 && item2.audioType == 2) {
            return -1;
        } else if (item1.audioType == 2 && item2.audioType != 2) {
            return 1;
        }

        if (item1.audioType != 2) {
            if (item1.videoOn && !item2.videoOn) {
                return -1;
            }
            if (!item1.videoOn && item2.videoOn) {
                return 1;
            }
            if (item1.videoOn) {
                boolean item1VideoCall = ConfUtils.ConfExitHelper.INSTANCE.isVideoCallUser(item1.nodeId);
                boolean item2VideoCall = ConfUtils.ConfExitHelper.INSTANCE.isVideoCallUser(item2.nodeId);
                if (item1VideoCall != item2VideoCall) {
                    return item1VideoCall ? -1 : 1;
                }
            }
        }

        return mcollator.compare(item1.screenName, item2.screenName);
    }
}
