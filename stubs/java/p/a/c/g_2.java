// Stand-in for the Zoom client's resource ids (id, obfuscated R.id): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class g_2 {
    public static final int Fd = 0x7f4e0001, Nc = 0x7f4e0002, Py = 0x7f4e0003;
    public static final int T = 0x7f4e0004, oB = 0x7f4e0005, pC = 0x7f4e0006;
    public static final int uc = 0x7f4e0007, xB = 0x7f4e0008, zz = 0x7f4e0009;
}
