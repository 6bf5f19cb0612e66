// Stand-in for the Zoom client's internal main-engine delegation; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp.delegate;

public final class PTAppDelegation {
    private static final PTAppDelegation instance = new PTAppDelegation();

    public static PTAppDelegation getInstance() { return instance; }

    public void stopPresentToRoom(boolean leave) {
    }
}
