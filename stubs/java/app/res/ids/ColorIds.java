// Stand-in for the Zoom client's colour ids: Android's own framework colours, under the names com.belrozo.videobox uses.
package app.res.ids;

import android.R.color;

public final class ColorIds {
    public static final int avatarColor1 = color.holo_blue_light, avatarColor2 = color.holo_green_light, avatarColor3 = color.holo_orange_light;
    public static final int avatarColor4 = color.holo_red_light, avatarColor5 = color.holo_purple, avatarColor6 = color.holo_blue_dark;
    public static final int avatarColor7 = color.holo_green_dark, avatarColor8 = color.holo_orange_dark, avatarColor9 = color.holo_red_dark;
    public static final int avatarColor10 = color.holo_blue_bright, avatarColor11 = color.darker_gray, avatarColor12 = color.background_dark;
    public static final int template_btn_txt_danger = color.holo_red_dark, template_btn_txt_default = color.primary_text_light;
    public static final int template_btn_txt_primary = color.holo_blue_dark;
}
