// Stand-in for the Zoom client's resource ids (layout): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class LayoutIds {
    public static final int clientOnHoldTip = 0x7f470001, rulesPopup = 0x7f470002;
}
