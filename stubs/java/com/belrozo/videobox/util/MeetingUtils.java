// Stand-in for the Zoom client's internal meeting helpers; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

public final class MeetingUtils {
    /** The audio-state icon; the client's icons are not in this app (0: none). */
    public static int getAudioImageResId(boolean editMode, boolean audioOn, long audioType, long nodeId) { return 0; }

    @Nullable
    public static ZoomQABuddy getBuddyByNodeId(long nodeId) { return null; }
}
