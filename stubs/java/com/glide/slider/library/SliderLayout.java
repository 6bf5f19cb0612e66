// Stand-in for GlideSlider's com.glide.slider.library.SliderLayout (JitPack only, not served here): a FrameLayout that
// shows the current slide's image (loaded with Glide) and description, and moves to the next slide every duration ms
// until m() (stopAutoCycle) is called. Transformer, indicator and animation choices are recorded only.
package com.glide.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.glide.slider.library.h.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike GlideSlider, whose slides sit in a ViewPager the user can swipe, this stub shows one
 * slide at a time in a single ImageView and changes it only on its timer.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer {
        Default, Accordion
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<a> slides = new ArrayList<>();
    private final ImageView imageView;
    private final TextView descriptionView;
    private final Runnable nextSlide = this::showNext;
    private int current;
    private long duration = 4000;
    private boolean cycling = true;
    private Transformer transformer = Transformer.Default;
    private PresetIndicators indicator = PresetIndicators.Center_Bottom;
    private com.glide.slider.library.a.a animation;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setBackgroundColor(0x77000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        descriptionView.setPadding(pad, pad / 2, pad, pad / 2);
        descriptionView.setVisibility(GONE);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** addSlider(BaseSliderView) */
    public void d(a slider) {
        slides.add(slider);
        if (slides.size() == 1) {
            show(0);
        } else if (cycling) {
            schedule();
        }
    }

    public void setPresetTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public void setPresetIndicator(PresetIndicators indicator) {
        this.indicator = indicator;
    }

    public void setCustomAnimation(com.glide.slider.library.a.a animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        if (duration >= 500) {
            this.duration = duration;
            if (cycling) schedule();
        }
    }

    /** stopAutoCycle() */
    public void m() {
        cycling = false;
        removeCallbacks(nextSlide);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) schedule();
    }

    /** A slider taken off the screen stops cycling (its pending slide change would outlive the screen). */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(nextSlide);
        if (slides.size() > 1) postDelayed(nextSlide, duration);
    }

    private void showNext() {
        if (slides.isEmpty() || !isAttachedToWindow()) return;   // the screen is gone: the cycle ends
        show((current + 1) % slides.size());
        if (cycling) schedule();
    }

    private void show(int index) {
        current = index;
        a slide = slides.get(index);
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(slide.getUrl());
        if (slide.getRequestOptions() != null) request = request.apply(slide.getRequestOptions());
        request.into(imageView);
        String description = slide.getDescription();
        descriptionView.setText(description);
        descriptionView.setVisibility(description == null || description.isEmpty() ? GONE : VISIBLE);
    }
}
