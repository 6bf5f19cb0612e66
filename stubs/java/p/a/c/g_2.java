// Stand-in for the Zoom client's resource ids (id, obfuscated R.id): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class g_2 {
    public static final int Fd = 0x7f4e0001;
    public static final int Nc = 0x7f4e0002;
    public static final int Py = 0x7f4e0003;
    public static final int T = 0x7f4e0004;
    public static final int oB = 0x7f4e0005;
    public static final int pC = 0x7f4e0006;
    public static final int uc = 0x7f4e0007;
    public static final int xB = 0x7f4e0008;
    public static final int zz = 0x7f4e0009;
}
