// Stand-in for the Zoom client's internal bitmap cache of drawable resources.
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

final class BitmapCache {
    private static final BitmapCache instance = new BitmapCache();
    private final LruCache<Integer, Bitmap> cache = new LruCache<>(20);

    static BitmapCache getInstance() { return instance; }

    Bitmap getBitmap(Context context, int resId) {
        Bitmap bmp = cache.get(resId);
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bmp != null) cache.put(resId, bmp);
        }
        return bmp;
    }
}
