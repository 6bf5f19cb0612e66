// Stand-in for the Zoom client's internal Q&A attendee.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    private final long raiseHandTimestamp;

    public ZoomQABuddy(long raiseHandTimestamp) { this.raiseHandTimestamp = raiseHandTimestamp; }

    public long getRaiseHandTimestamp() { return raiseHandTimestamp; }
}
