// Stand-in for the Zoom client's internal one-message dialog; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.androidlib.app.ZMDialogFragment;

public class SimpleMessageDialog extends ZMDialogFragment {
    public static SimpleMessageDialog newInstance(String message) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
