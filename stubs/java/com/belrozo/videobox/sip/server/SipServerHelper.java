// Stand-in for the Zoom client's internal SIP server helper; there is no SIP server here.
package com.belrozo.videobox.sip.server;

import android.content.Context;

public final class SipServerHelper {
    private static final SipServerHelper instance = new SipServerHelper();

    public static SipServerHelper getInstance() { return instance; }

    public static boolean shouldCleanUp(Context context) { return false; }

    public static void cleanUp() {
    }
}
