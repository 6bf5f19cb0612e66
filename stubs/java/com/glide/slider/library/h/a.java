// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.BaseSliderView (R8 name h.a; JitPack only, not
// served here): one slide's description, image url, Glide request options and extra bundle.
package com.glide.slider.library.h;

import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.request.RequestOptions;

public abstract class a {
    protected final Context context;
    private String description;
    private String url;
    private RequestOptions requestOptions;
    private Bundle bundle;

    protected a(Context context) {
        this.context = context;
    }

    /** bundle(Bundle) */
    public a d(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /** description(String) */
    public a e(String description) {
        this.description = description;
        return this;
    }

    /** getBundle() */
    public Bundle f() {
        return bundle;
    }

    /** image(String url) */
    public a j(String url) {
        this.url = url;
        return this;
    }

    /** setRequestOption(RequestOptions) */
    public a l(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public RequestOptions getRequestOptions() {
        return requestOptions;
    }
}
