// Stand-in for the Zoom client's us.zoom.androidlib view ids (R.id of the library); only the ids com.belrozo.videobox uses.
package us.zoom.androidlib.res;

public final class LibraryViewIds {
    public static final int divider = 0x7f3a0001, imgCheck = 0x7f3a0002, txtName = 0x7f3a0003;
}
