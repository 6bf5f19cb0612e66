// Stand-in for the Zoom client's internal audio-type chooser; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.fragment;

public class AudioTypeFragment {
    /** Audio types: 0 computer audio, 1 phone, 2 none. */
    public static boolean isValidAudioType(int type) { return type >= 0 && type <= 2; }
}
