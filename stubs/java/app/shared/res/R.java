// Stand-in for the Zoom client's resource ids (R): the colours are Android's own framework colours, the strings plain ids
// (no such string: the abbreviation generator falls back to its default), under the names com.belrozo.videobox uses.
package app.shared.res;

public final class R {
    public static final class color {
        public static final int zm_name_round_bg_1 = android.R.color.holo_blue_light, zm_name_round_bg_2 = android.R.color.holo_green_light, zm_name_round_bg_3 = android.R.color.holo_orange_light;
        public static final int zm_name_round_bg_4 = android.R.color.holo_red_light, zm_name_round_bg_5 = android.R.color.holo_purple, zm_name_round_bg_6 = android.R.color.holo_blue_dark;
        public static final int zm_name_round_bg_7 = android.R.color.holo_green_dark, zm_name_round_bg_8 = android.R.color.holo_orange_dark, zm_name_round_bg_9 = android.R.color.holo_red_dark;
        public static final int zm_name_round_bg_10 = android.R.color.holo_blue_bright, zm_name_round_bg_11 = android.R.color.darker_gray, zm_name_round_bg_12 = android.R.color.background_dark;
        public static final int zm_name_round_color_text = android.R.color.white;
    }
    public static final class string {
        public static final int zm_config_name_abbr_generator_class_118230 = 0x7f520001, zm_everyone_thumb_name_119316 = 0x7f520002;
    }
}
