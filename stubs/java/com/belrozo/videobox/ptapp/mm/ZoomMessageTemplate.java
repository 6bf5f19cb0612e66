// Stand-in for the Zoom client's internal message-template support table; no template types are supported here.
package com.belrozo.videobox.ptapp.mm;

public class ZoomMessageTemplate {
    public boolean isSupportItem(String type, int version) { return false; }
}
