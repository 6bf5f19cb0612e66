// Stand-in for the Zoom client's internal chat contact; it holds the JID given.
package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;

    public ZoomBuddy(String jid) { this.jid = jid; }

    public String getJid() { return jid; }
}
