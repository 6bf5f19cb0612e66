// Stand-in for the Zoom client's internal meeting utilities; its nested helpers are the ones com.belrozo.videobox calls.
package com.belrozo.videobox.meetingpolicy;

public final class ConfUtils {
    public static class ConfExitHelper extends com.belrozo.videobox.meetingpolicy.ConfExitHelper {
    }

    public static final class ConfUrlHelper {
        /** Join before host is allowed for a PMI meeting only when it is set for it. */
        public static boolean allowJoinBeforeHostWithPmi(boolean canJoinBeforeHost, boolean usePmi) { return canJoinBeforeHost && usePmi; }
    }
}
