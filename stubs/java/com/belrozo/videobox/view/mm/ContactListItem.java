// Stand-in for the Zoom client's internal contact picker entry; it holds the values given, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.view.IMAddrBookItem;

public class ContactListItem {
    private final IMAddrBookItem addrBookItem;
    private String email, screenName;
    private boolean checked, disabled, manual;

    public ContactListItem(IMAddrBookItem item) {
        this.addrBookItem = item;
        this.email = item.getAccountEmail();
        this.screenName = item.getScreenName();
    }

    public IMAddrBookItem getAddrBookItem() { return addrBookItem; }
    public String getItemId() { return addrBookItem.K(); }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }
    /** A manually typed entry is matched by its e-mail. */
    public boolean isMatchByEmail() { return manual; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    public void setManual(boolean manual) { this.manual = manual; }
}
