// Stand-in for the Zoom client's us.zoom.androidlib base activity; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.app;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
    @Nullable
    private static ZMActivity frontActivity;
    private boolean active;

    @Nullable
    public static ZMActivity getFrontActivity() { return frontActivity; }

    public boolean isActive() { return active; }

    @Override
    protected void onResume() { super.onResume(); active = true; frontActivity = this; }

    @Override
    protected void onPause() { super.onPause(); active = false; }

    @Override
    protected void onDestroy() { super.onDestroy(); if (frontActivity == this) frontActivity = null; }
}
