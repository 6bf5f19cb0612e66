// Stand-in for the Zoom client's resource ids (color): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class ColorIds {
    public static final int avatarColor1 = 0x7f400001;
    public static final int avatarColor2 = 0x7f400002;
    public static final int avatarColor3 = 0x7f400003;
    public static final int avatarColor4 = 0x7f400004;
    public static final int avatarColor5 = 0x7f400005;
    public static final int avatarColor6 = 0x7f400006;
    public static final int avatarColor7 = 0x7f400007;
    public static final int avatarColor8 = 0x7f400008;
    public static final int avatarColor9 = 0x7f400009;
    public static final int avatarColor10 = 0x7f40000a;
    public static final int avatarColor11 = 0x7f40000b;
    public static final int avatarColor12 = 0x7f40000c;
    public static final int template_btn_txt_danger = 0x7f40000d;
    public static final int template_btn_txt_default = 0x7f40000e;
    public static final int template_btn_txt_primary = 0x7f40000f;
}
