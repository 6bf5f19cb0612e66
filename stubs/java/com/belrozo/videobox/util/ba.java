// Stand-in for the Zoom client's internal obfuscated session helper (util.ba); only the member dynamic.school.databinding.e_2 calls.
package com.belrozo.videobox.util;

public final class ba {
    /** Whether the chat session is end-to-end encrypted; no such sessions here. */
    public static boolean a(String sessionId) { return false; }
}
