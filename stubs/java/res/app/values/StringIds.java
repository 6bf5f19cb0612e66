// Stand-in for the Zoom client's resource ids (string): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class StringIds {
    public static final int cancelButton = 0x7f480001, meetingRegisterTitle = 0x7f480002, onHoldAdmitButton = 0x7f480003;
    public static final int onHoldMultipleUsersMessage = 0x7f480004, onHoldSingleUserMessage = 0x7f480005, onHoldViewButton = 0x7f480006;
    public static final int registerButton = 0x7f480007, unmetRulesPrefix = 0x7f480008, webinarRegisterTitle = 0x7f480009;
}
