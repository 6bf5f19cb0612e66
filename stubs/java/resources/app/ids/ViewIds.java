// Stand-in for the Zoom client's resource ids (id): plain int ids under the names com.belrozo.videobox uses.
package resources.app.ids;

public final class ViewIds {
    public static final int avatar_view = 0x7f4b0001, bottom_button = 0x7f4b0002, dialog_message = 0x7f4b0003;
    public static final int dialog_title = 0x7f4b0004, list_view = 0x7f4b0005, middle_button = 0x7f4b0006;
    public static final int title_text = 0x7f4b0007, top_button = 0x7f4b0008;
}
