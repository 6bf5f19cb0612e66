// Stand-in for the Zoom client's internal SIP in-call activity.
package com.belrozo.videobox.view.sip;

import us.zoom.androidlib.app.ZMActivity;

public class SipInCallActivity extends ZMActivity {
}
