// Stand-in for the Zoom client's resource ids (plurals, obfuscated R.plurals): plain int ids under the names com.belrozo.videobox uses.
package p.a.c;

public final class j_2 {
    public static final int B = 0x7f4f0001;
}
