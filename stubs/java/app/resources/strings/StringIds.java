// Stand-in for the Zoom client's resource ids (string): plain int ids under the names com.belrozo.videobox uses.
package app.resources.strings;

public final class StringIds {
    public static final int dc_none_selected = 0x7f4c0001, dc_selected_count = 0x7f4c0002, invitees_not_exist = 0x7f4c0003;
    public static final int schedule_error_3105 = 0x7f4c0004, schedule_error_3402 = 0x7f4c0005, schedule_error_3403 = 0x7f4c0006;
    public static final int schedule_error_code = 0x7f4c0007, schedule_error_other_period = 0x7f4c0008;
}
