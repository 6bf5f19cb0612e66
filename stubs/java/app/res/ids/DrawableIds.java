// Stand-in for the Zoom client's drawable ids: plain int ids under the names com.belrozo.videobox uses;
// the avatar and button backgrounds are Android's own framework drawables.
package app.res.ids;

public final class DrawableIds {
    public static final int defaultAvatar = android.R.drawable.ic_menu_myplaces, letterAvatarIcon = android.R.drawable.ic_menu_myplaces;
    public static final int message_template_btn_danger_bg = android.R.drawable.btn_default;
    public static final int message_template_btn_normal_bg = android.R.drawable.btn_default;
    public static final int message_template_btn_primary_bg = android.R.drawable.btn_default;
    public static final int avatarH323User = 0x7f410001, avatarPhoneUser = 0x7f410002, paneItemBackground = 0x7f410005;
    public static final int paneItemBackgroundDisabled = 0x7f410006, videoOff = 0x7f410007, videoOn = 0x7f410008;
}
