// Stand-in for the Zoom client's resource ids (string, obfuscated R.string): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class l_2 {
    public static final int Cb = 0x7f500001;
    public static final int J = 0x7f500002;
    public static final int Nm = 0x7f500003;
    public static final int Um = 0x7f500004;
    public static final int og = 0x7f500005;
    public static final int xl = 0x7f500006;
}
