// Stand-in for the Zoom client's internal log categories; only the one com.belrozo.videobox uses.
package com.belrozo.videobox.logging;

public enum LogCategory {
    LOG_MEETING
}
