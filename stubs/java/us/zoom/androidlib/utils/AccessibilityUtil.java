// Stand-in for the Zoom client's us.zoom.androidlib accessibility helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtil {
    public static boolean isSpokenFeedbackEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }
    public static void announceForAccessibility(View view, CharSequence text) {
        if (view != null) view.announceForAccessibility(text);
    }
}
