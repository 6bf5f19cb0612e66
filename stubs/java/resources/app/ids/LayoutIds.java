// Stand-in for the Zoom client's resource ids (layout): plain int ids under the names com.belrozo.videobox uses.
package resources.app.ids;

public final class LayoutIds {
    public static final int avatar_item = 0x7f4a0001, list_row = 0x7f4a0002, three_button_dialog = 0x7f4a0003;
    public static final int titled_list = 0x7f4a0004;
}
