// Stand-in for GlideSlider's com.glide.slider.library.animations.DescriptionAnimation (R8 name a.a; not served here).
// The stand-in SliderLayout always shows the current slide's description, so this only marks the choice.
package com.glide.slider.library.a;

public class a {
}
