package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Loads drawable and colour resources through ContextCompat and tints them with DrawableCompat.
 * The tint is either one colour or a ColorStateList that varies by view state. Every path ends in
 * tint or tintWithStateList, which wrap the drawable and mutate it before tinting.
 */
public final class TintUtil {
    @NonNull
    public static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return tintWithColorRes(context, drawable, colorId);
    }

    @NonNull
    private static Drawable tintWithColorRes(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorId) {
        // Resolves the colour resource to a single ARGB value before tinting.
        return tint(drawable, ContextCompat.getColor(context, colorId));
    }

    @NonNull
    public static Drawable tint(@NonNull Drawable input, @ColorInt int tintColor) {
        // mutate gives the wrapper its own state, so the tint does not spread to other drawables
        // from the same resource that share that state.
        Drawable wrappedDrawable = DrawableCompat.wrap(input).mutate();
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        return wrappedDrawable;
    }

    @NonNull
    private static Drawable tintWithStateList(@NonNull Drawable input, @NonNull ColorStateList tintColorList) {
        Drawable wrappedDrawable = DrawableCompat.wrap(input).mutate();
        DrawableCompat.setTintList(wrappedDrawable, tintColorList);
        return wrappedDrawable;
    }

    @NonNull
    private static Drawable getTintedDrawableFromStateList(@NonNull Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // A state-list colour resource, so the tint follows view states such as pressed or
        // disabled.
        ColorStateList colorList = ContextCompat.getColorStateList(context, colorId);
        return tintWithStateList(drawable, colorList);
    }

    @NonNull
    private static Drawable tintWithColorStateRes(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorId) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, colorId);
        return tintWithStateList(drawable, colorStateList);
    }
}
