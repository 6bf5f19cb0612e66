// Stand-in for the Zoom client's internal settings helper; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

public final class PTSettingHelper {
    public static boolean isImLlinkPreviewDescription() { return false; }
}
