// Stand-in for the Zoom client's resource ids (R): plain int ids under the names com.belrozo.videobox uses.
package app.shared.res;

public final class R {
    public static final class color {
        public static final int zm_name_round_bg_1 = 0x7f510001;
        public static final int zm_name_round_bg_2 = 0x7f510002;
        public static final int zm_name_round_bg_3 = 0x7f510003;
        public static final int zm_name_round_bg_4 = 0x7f510004;
        public static final int zm_name_round_bg_5 = 0x7f510005;
        public static final int zm_name_round_bg_6 = 0x7f510006;
        public static final int zm_name_round_bg_7 = 0x7f510007;
        public static final int zm_name_round_bg_8 = 0x7f510008;
        public static final int zm_name_round_bg_9 = 0x7f510009;
        public static final int zm_name_round_bg_10 = 0x7f51000a;
        public static final int zm_name_round_bg_11 = 0x7f51000b;
        public static final int zm_name_round_bg_12 = 0x7f51000c;
        public static final int zm_name_round_color_text = 0x7f51000d;
    }
    public static final class string {
        public static final int zm_config_name_abbr_generator_class_118230 = 0x7f520001;
        public static final int zm_everyone_thumb_name_119316 = 0x7f520002;
    }
}
