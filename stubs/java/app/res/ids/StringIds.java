// Stand-in for the Zoom client's resource ids (string): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class StringIds {
    public static final int descAudioMuted = 0x7f430001;
    public static final int descAudioUnmuted = 0x7f430002;
    public static final int descComputerAudio = 0x7f430003;
    public static final int descRaiseHand = 0x7f430004;
    public static final int descRecording = 0x7f430005;
    public static final int descUnreadMessages = 0x7f430006;
    public static final int descVideoOff = 0x7f430007;
    public static final int descVideoOn = 0x7f430008;
    public static final int roleCohost = 0x7f430009;
    public static final int roleDisabled = 0x7f43000a;
    public static final int roleHost = 0x7f43000b;
    public static final int roleMe = 0x7f43000c;
    public static final int roleMeCohost = 0x7f43000d;
    public static final int roleMeHost = 0x7f43000e;
    public static final int roleSilentMode = 0x7f43000f;
    public static final int actionActiveMeeting = 0x7f430010;
    public static final int actionHostMeeting = 0x7f430011;
    public static final int actionJoin = 0x7f430012;
    public static final int actionRejoin = 0x7f430013;
    public static final int meetingIdLabel = 0x7f430014;
    public static final int meetingUnavailable = 0x7f430015;
}
