// Stand-in for the Zoom client's internal chat dialog fragment; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.fragment;

import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;

public class IMDialogFragment extends ZMDialogFragment {
    public static void showDialog(FragmentManager fragmentManager) {
        new IMDialogFragment().show(fragmentManager, IMDialogFragment.class.getName());
    }
}
