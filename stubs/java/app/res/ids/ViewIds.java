// Stand-in for the Zoom client's resource ids (id): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class ViewIds {
    public static final int avatar = 0x7f440001, imgAttentionOff = 0x7f440002, imgAudio = 0x7f440003;
    public static final int imgCcEditor = 0x7f440004, imgCloudRecording = 0x7f440005, imgComputerAudio = 0x7f440006;
    public static final int imgFeedback = 0x7f440007, imgLocalRecording = 0x7f440008, imgVideo = 0x7f440009;
    public static final int txtInterpreterLanguage = 0x7f44000a, txtRoleName = 0x7f44000b, txtScreenName = 0x7f44000c;
    public static final int txtUnreadChatCount = 0x7f44000d, btnAction = 0x7f44000e, txtLocation = 0x7f44000f;
    public static final int txtTime = 0x7f440010, txtTopic = 0x7f440011;
}
