// Stand-in for the Zoom client's resource ids (string): plain int ids under the names com.belrozo.videobox uses.
package app.res.ids;

public final class StringIds {
    public static final int descAudioMuted = 0x7f430001, descAudioUnmuted = 0x7f430002, descComputerAudio = 0x7f430003;
    public static final int descRaiseHand = 0x7f430004, descRecording = 0x7f430005, descUnreadMessages = 0x7f430006;
    public static final int descVideoOff = 0x7f430007, descVideoOn = 0x7f430008, roleCohost = 0x7f430009;
    public static final int roleDisabled = 0x7f43000a, roleHost = 0x7f43000b, roleMe = 0x7f43000c;
    public static final int roleMeCohost = 0x7f43000d, roleMeHost = 0x7f43000e, roleSilentMode = 0x7f43000f;
    public static final int actionActiveMeeting = 0x7f430010, actionHostMeeting = 0x7f430011, actionJoin = 0x7f430012;
    public static final int actionRejoin = 0x7f430013, meetingIdLabel = 0x7f430014, meetingUnavailable = 0x7f430015;
}
