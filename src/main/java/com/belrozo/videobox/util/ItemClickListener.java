/*
 * Dialog click handler that looks up the MenuAction at the tapped row's position in the captured
 * list and passes it, with the captured message item, to the owner's onMenuActionSelected.
 */
package com.belrozo.videobox.util;

import android.content.DialogInterface;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;

final class ItemClickListener implements DialogInterface.OnClickListener {
    final MMMessageItem messageItem;
    final MessageMenuHelper owner;
    final ArrayList items;

    ItemClickListener(MessageMenuHelper owner, ArrayList items, MMMessageItem messageItem) {
        this.owner = owner;
        this.items = items;
        this.messageItem = messageItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast assumes every entry of items is a MenuAction, and i must be a valid index into
        // the list.
        this.owner.onMenuActionSelected((MessageMenuHelper.MenuAction) this.items.get(i), this.messageItem);
    }
}
