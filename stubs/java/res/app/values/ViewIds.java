// Stand-in for the Zoom client's resource ids (id): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class ViewIds {
    public static final int onHoldMessageText = 0x7f490001, onHoldPrimaryButton = 0x7f490002, onHoldSecondaryButton = 0x7f490003;
    public static final int onHoldTipPanel = 0x7f490004, rulesList = 0x7f490005;
}
