// Stand-in for the Zoom client's resource ids (string): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class StringIds {
    public static final int cancelButton = 0x7f480001;
    public static final int meetingRegisterTitle = 0x7f480002;
    public static final int onHoldAdmitButton = 0x7f480003;
    public static final int onHoldMultipleUsersMessage = 0x7f480004;
    public static final int onHoldSingleUserMessage = 0x7f480005;
    public static final int onHoldViewButton = 0x7f480006;
    public static final int registerButton = 0x7f480007;
    public static final int unmetRulesPrefix = 0x7f480008;
    public static final int webinarRegisterTitle = 0x7f480009;
}
