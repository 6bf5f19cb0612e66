// Stand-in for the Zoom client's internal in-app web view fragment; this app has no in-app web view, so the calls do nothing.
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

public class WebViewFragment extends Fragment {
    public static void showFromActivity(ZMActivity activity, Bundle args) {
    }

    public static void showFromFragment(Fragment fragment, Bundle args) {
    }
}
