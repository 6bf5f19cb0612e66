// Stand-in for the Zoom client's resource ids (layout): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class LayoutIds {
    public static final int paneListItem = 0x7f420001, latestMeetingItem = 0x7f420002, customDcItem = 0x7f420003;
}
