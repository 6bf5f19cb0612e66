// Stand-in for the Zoom client's internal presence-state view.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PresenceStateView extends ImageView {
    public PresenceStateView(Context context, AttributeSet attrs) { super(context, attrs); }
}
