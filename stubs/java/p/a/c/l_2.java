// Stand-in for the Zoom client's resource ids (string, obfuscated R.string): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class l_2 {
    public static final int Cb = 0x7f500001, J = 0x7f500002, Nm = 0x7f500003;
    public static final int Um = 0x7f500004, og = 0x7f500005, xl = 0x7f500006;
}
