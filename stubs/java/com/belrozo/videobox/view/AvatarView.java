// Stand-in for the Zoom client's internal avatar view; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class AvatarView extends ImageView {
    public AvatarView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Shows the resource, else the image file, else nothing. */
    public void bind(@Nullable AvatarOptions options) {
        if (options == null) setImageDrawable(null);
        else if (options.resId != 0) setImageResource(options.resId);
        else if (options.path != null && new java.io.File(options.path).isFile()) setImageBitmap(BitmapFactory.decodeFile(options.path));
        else setImageDrawable(null);
    }

    public void setAvatar(@Nullable AvatarOptions options) { bind(options); }

    public static class AvatarOptions {
        int resId;
        String path, name, colorKey;

        public AvatarOptions setName(String name, String colorKey) { this.name = name; this.colorKey = colorKey; return this; }
        public AvatarOptions setResource(int resId, String path) { this.resId = resId; this.path = path; return this; }
        public AvatarOptions setResId(int resId, String path) { return setResource(resId, path); }
        public AvatarOptions setPath(String path) { this.path = path; return this; }
        public AvatarOptions setUrl(String url) { return setPath(url); }
    }
}
