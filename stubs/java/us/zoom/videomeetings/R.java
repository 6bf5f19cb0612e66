// Stand-in for the Zoom client's resource ids (R): plain int ids under the names com.belrozo.videobox uses.
package us.zoom.videomeetings;

public final class R {
    public static final class id {
        public static final int zm_sdk_image_loader_tag_path = 0x7f540001;
    }
    public static final class string {
        public static final int zm_mm_lbl_date_time_today_88874 = 0x7f550001, zm_mm_lbl_date_time_tomorrow_88874 = 0x7f550002, zm_mm_lbl_date_time_yesterday_88874 = 0x7f550003;
        public static final int zm_mm_lbl_file_date_time_88874 = 0x7f550004, zm_mm_lbl_timestamp_today_88874 = 0x7f550005, zm_mm_lbl_timestamp_yesterday_88874 = 0x7f550006;
    }
}
