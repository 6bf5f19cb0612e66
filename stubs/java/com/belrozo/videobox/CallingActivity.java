// Stand-in for the Zoom client's internal phone calling activity.
package com.belrozo.videobox;

import us.zoom.androidlib.app.ZMActivity;

public class CallingActivity extends ZMActivity {
}
