// Stand-in for the Zoom client's internal wrapper of the native phone-number library; simple digit rules, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

public final class LibPNWrapper {
    private static String digits(String number) { return number == null ? "" : number.replaceAll("[^0-9]", ""); }

    private static String cc(String countryCode) { return digits(countryCode); }

    /** "+" and the digits; a national number gets the country code in place of its leading 0s; "" if neither is known. */
    public static String formatE164(String number, String countryCode, String countryName) {
        String d = digits(number);
        if (d.isEmpty()) return "";
        if (number.trim().startsWith("+")) return "+" + d;
        return cc(countryCode).isEmpty() ? "" : "+" + cc(countryCode) + d.replaceFirst("^0+", "");
    }

    /** The E.164 number with a blank after the country code. */
    public static String formatE123(String e164, String countryCode, String countryName) {
        String c = cc(countryCode);
        return !c.isEmpty() && e164.startsWith("+" + c) ? "+" + c + " " + e164.substring(c.length() + 1) : e164;
    }

    /** 0 when the numbers match: same digits, or (country code not cared for) the same last 7 or more digits. */
    public static int isNumberMatched(String a, String b, boolean careCountryCode) {
        String x = digits(a), y = digits(b);
        if (x.equals(y)) return 0;
        int n = Math.min(x.length(), y.length());
        return !careCountryCode && n >= 7 && x.endsWith(y.substring(y.length() - n)) ? 0 : 1;
    }

    public static boolean isValidPhoneNumber(String number, String countryCode, String countryName) {
        int n = digits(number).length();
        return number != null && number.matches("\\+?[0-9 ()-]+") && n >= 7 && n <= 15;
    }

    /** A common emergency code (112, 911, 999, 000, 100-102, 108, 110, 118-120) after "+" and a country code. */
    public static boolean isEmergencyNumber(String number, String countryCode) {
        return number != null && number.matches("\\+\\d{1,3}(112|911|999|000|10[0128]|11[089]|120)");
    }
}
