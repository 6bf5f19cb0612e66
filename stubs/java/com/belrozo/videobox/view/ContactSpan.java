// Stand-in for the Zoom client's internal span marking a mentioned contact in a text; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view;

import android.content.Context;

import com.belrozo.videobox.view.mm.ContactListItem;

public class ContactSpan {
    private ContactListItem item;
    private int padding;

    public ContactSpan(Context context, ContactListItem item) { this.item = item; }

    public ContactListItem getItem() { return item; }
    public void setItem(ContactListItem item) { this.item = item; }
    public void setPadding(int padding) { this.padding = padding; }
}
