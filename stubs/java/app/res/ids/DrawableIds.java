// Stand-in for the Zoom client's resource ids (drawable): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class DrawableIds {
    public static final int avatarH323User = 0x7f410001;
    public static final int avatarPhoneUser = 0x7f410002;
    public static final int defaultAvatar = 0x7f410003;
    public static final int letterAvatarIcon = 0x7f410004;
    public static final int paneItemBackground = 0x7f410005;
    public static final int paneItemBackgroundDisabled = 0x7f410006;
    public static final int videoOff = 0x7f410007;
    public static final int videoOn = 0x7f410008;
    public static final int message_template_btn_danger_bg = 0x7f410009;
    public static final int message_template_btn_normal_bg = 0x7f41000a;
    public static final int message_template_btn_primary_bg = 0x7f41000b;
}
