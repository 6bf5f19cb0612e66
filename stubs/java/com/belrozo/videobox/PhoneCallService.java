// Stand-in for the Zoom client's internal phone-call service binder; only the member com.belrozo.videobox calls.
package com.belrozo.videobox;

import android.os.RemoteException;

public class PhoneCallService {
    public boolean hasActiveCall() throws RemoteException { return false; }
}
