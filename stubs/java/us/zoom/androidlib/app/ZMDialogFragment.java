// Stand-in for the Zoom client's us.zoom.androidlib base dialog fragment.
package us.zoom.androidlib.app;

import androidx.fragment.app.DialogFragment;

public class ZMDialogFragment extends DialogFragment {
}
