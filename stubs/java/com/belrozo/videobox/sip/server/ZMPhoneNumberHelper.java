// Stand-in for the Zoom client's internal phone-number helper of the SIP engine; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.sip.server;

public class ZMPhoneNumberHelper {
    /** Feature codes (starting with * or #) are dialled as they are. */
    public static boolean isSpecialNumber(String number) {
        return number != null && (number.startsWith("*") || number.startsWith("#"));
    }

    public String normalizeNumber(String number) { return number.replaceAll("[\\s()-]", ""); }

    public boolean isExtensionNumber(String number) { return !number.startsWith("+") && number.length() <= 6; }

    public boolean isPhoneNumber(String number) { return number.startsWith("+") && number.length() > 6; }
}
