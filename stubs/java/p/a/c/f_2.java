// Stand-in for the Zoom client's resource ids (drawable, obfuscated R.drawable): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class f_2 {
    public static final int R1 = 0x7f4d0001, f3 = 0x7f4d0002, u4 = 0x7f4d0003;
}
