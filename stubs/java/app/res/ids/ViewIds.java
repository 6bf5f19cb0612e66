// Stand-in for the Zoom client's resource ids (id): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class ViewIds {
    public static final int avatar = 0x7f440001;
    public static final int imgAttentionOff = 0x7f440002;
    public static final int imgAudio = 0x7f440003;
    public static final int imgCcEditor = 0x7f440004;
    public static final int imgCloudRecording = 0x7f440005;
    public static final int imgComputerAudio = 0x7f440006;
    public static final int imgFeedback = 0x7f440007;
    public static final int imgLocalRecording = 0x7f440008;
    public static final int imgVideo = 0x7f440009;
    public static final int txtInterpreterLanguage = 0x7f44000a;
    public static final int txtRoleName = 0x7f44000b;
    public static final int txtScreenName = 0x7f44000c;
    public static final int txtUnreadChatCount = 0x7f44000d;
    public static final int btnAction = 0x7f44000e;
    public static final int txtLocation = 0x7f44000f;
    public static final int txtTime = 0x7f440010;
    public static final int txtTopic = 0x7f440011;
}
