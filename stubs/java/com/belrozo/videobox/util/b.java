// Stand-in for the Zoom client's internal obfuscated presence helper (util.b); only the members dynamic.school.databinding.e_2 calls.
package com.belrozo.videobox.util;

public final class b {
    public static b a() { return new b(); }

    /** Whether the contact is online; no presence service here. */
    public static boolean d(String jid) { return false; }
}
