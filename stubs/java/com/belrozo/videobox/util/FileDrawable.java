// Stand-in for the Zoom client's internal drawable of an image file.
package com.belrozo.videobox.util;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;

final class FileDrawable extends BitmapDrawable {
    private final String path;

    FileDrawable(String path) {
        super(path);
        this.path = path;
    }

    boolean fileExists() { return new File(path).isFile(); }
}
