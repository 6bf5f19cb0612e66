// Stand-in for the Zoom client's internal base service.
package com.belrozo.videobox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class ZMBaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
