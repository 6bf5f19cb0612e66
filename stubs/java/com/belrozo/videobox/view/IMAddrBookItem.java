// Stand-in for the Zoom client's internal address-book contact; it holds the values given, only the members com.belrozo.videobox calls (obfuscated ones as named there).
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

public class IMAddrBookItem {
    private String jid, screenName, accountEmail;
    private long pmi;
    /** 0 normal, 1 and 2 external-contact kinds. */
    public int accountType;
    public boolean nameSuffix;

    public static IMAddrBookItem l(ZoomBuddy buddy) {
        IMAddrBookItem item = new IMAddrBookItem();
        item.jid = buddy.getJid();
        return item;
    }

    public String K() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }
    public String getAccountEmail() { return accountEmail; }
    public void setAccountEmail(String accountEmail) { this.accountEmail = accountEmail; }
    public void setPmi(long pmi) { this.pmi = pmi; }
    public boolean hasNameSuffix() { return nameSuffix; }
    public int n() { return accountType; }
    public AvatarView.AvatarOptions q() { return new AvatarView.AvatarOptions().setName(screenName, jid); }
}
