// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.TextSliderView (R8 name h.b; not served here):
// a slide showing its image with its description below.
package com.glide.slider.library.h;

import android.content.Context;

public class b extends a {
    public b(Context context) {
        super(context);
    }
}
