/*
 * Shows a URL through an external browser intent, with one entry point for a Fragment host and one
 * for a ZMActivity host. Both fall back to WebViewFragment when no browser is available or when
 * starting the intent throws. The fallback passes the URL and title in a Bundle under "url" and
 * "title".
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.fragment.WebViewFragment;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.BrowserUtils;

/**
 * Opens URLs in an external browser, falling back to an in-app web view.
 */
public final class UrlOpener {

    /**
     * @param fragment involved fragment instance
     * @param url      url to display
     * @param urlTitle the title of url page
     */
    public static void openUrl(@NonNull Fragment fragment, String url, String urlTitle) {
        // Returns without showing anything when the fragment is null.
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        // A fragment with no context can't send the browser intent, so it goes straight to the web
        // view.
        if (context == null || !BrowserUtils.isBrowserAvailable(context)) {
            showUrlInFragment(fragment, url, urlTitle);
        } else {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, uri);
            // NEW_TASK opens the browser in its own task; BROWSABLE restricts the match to
            // activities that declare the browsable category.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(
                    Intent.CATEGORY_BROWSABLE);
            try {
                ActivityStartHelper.startActivitySafely(context, intent);
            } catch (Exception e) {
                // Any exception from starting the intent falls back to the in-app view, so the
                // caller never sees the failure.
                showUrlInFragment(fragment, url, urlTitle);
            }
        }
    }

    /**
     * @param zmActivity involved activity instance
     * @param url        url to display
     * @param urlTitle   the title of url page
     */
    public static void openUrl(@NonNull ZMActivity zmActivity, String url, String urlTitle) {
        // Same flow as the Fragment variant, using the activity itself as the context.
        if (!BrowserUtils.isBrowserAvailable(zmActivity)) {
            showUrlInActivity(zmActivity, url, urlTitle);
        } else {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, uri);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(
                    Intent.CATEGORY_BROWSABLE);
            try {
                ActivityStartHelper.startActivitySafely(zmActivity, intent);
            } catch (Exception e) {
                showUrlInActivity(zmActivity, url, urlTitle);
            }
        }
    }


    private static void showUrlInFragment(@NonNull Fragment fragment, String url, String urlTitle) {

        Bundle bundle = new Bundle();
        // The keys "url" and "title" must match those in showUrlInActivity, since both hand the
        // same Bundle layout to WebViewFragment.
        bundle.putString("url", url);
        bundle.putString("title", urlTitle);

        WebViewFragment.showFromFragment(fragment, bundle);
    }

    private static void showUrlInActivity(@NonNull ZMActivity zmActivity, String url, String urlTitle) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", urlTitle);

        WebViewFragment.showFromActivity(zmActivity, bundle);
    }
}
