/*
 * Manages contact mentions in a ZMEditText as ContactSpan chips, each covering the contact's
 * padded, ellipsized screen name appended at the end of the text. A contact already present, as
 * matched by isSameContact, is updated in place rather than duplicated. updateMention adds or
 * removes a chip, and insertMention adds one that is also clickable. Other helpers check the
 * messenger connection or build ContactListItem objects from host entries or raw text. Adding a
 * chip drops plain text typed after the last chip, or all text when there are no chips.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shared.res.R;

import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.confapp.meeting.SelectAlterHostItem;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ContactSpan;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.mm.ContactListItem;

import us.zoom.androidlib.utils.StringUtil;
import us.zoom.androidlib.utils.UIUtil;
import us.zoom.androidlib.widget.ZMEditText;

public final class MentionSpanUtil {
    /**
     * With add true, this attaches a chip for item or refreshes the existing one. With add false,
     * it deletes the matching chip and its text. A null item or context does nothing.
     */
    public static void updateMention(@Nullable Context context, @NonNull ZMEditText zmEditText, boolean add, @Nullable ContactListItem item) {
        if (item == null || context == null) {
            return;
        }
        Editable editableText = zmEditText.getText();
        ContactSpan[] spans = (ContactSpan[]) editableText.getSpans(0, editableText.length(), ContactSpan.class);
        ContactSpan existingSpan = null;
        // Stops at the first matching span. The existing span's own isMatchByEmail, not the new
        // item's, decides whether equal emails count as a match.
        for (ContactSpan span : spans) {
            ContactListItem spanItem = span.getItem();
            if (spanItem != null && isSameContact(spanItem.isMatchByEmail(), spanItem, item)) {
                existingSpan = span;
                break;
            }
        }
        if (add) {
            if (existingSpan != null) {
                existingSpan.setItem(item);
                return;
            }
            // Example: if the text has length 12 and the chip at the end of spans ends at 9, the
            // three trailing characters are deleted before the new chip is appended.
            if (spans.length > 0) {
                ContactSpan lastSpan = spans[spans.length - 1];
                int spanEnd = editableText.getSpanEnd(lastSpan);
                int length = editableText.length();
                if (spanEnd < length) {
                    editableText.delete(spanEnd, length);
                }
            } else {
                // With no chips yet, any typed query text is cleared entirely.
                editableText.clear();
            }
            ContactSpan newSpan = new ContactSpan(context, item);
            newSpan.setPadding(UIUtil.dip2px(context, 2.0f));
            String screenName = item.getScreenName();
            String label;
            // An empty screen name leaves the label empty, so the chip adds no text.
            if (!TextUtils.isEmpty(screenName)) {
                IMAddrBookItem addrBookItem = item.getAddrBookItem();
                if (addrBookItem != null && addrBookItem.hasNameSuffix()) {
                    // With a name suffix, a string resource is appended to the name and the middle
                    // is ellipsized so the tail stays visible. Otherwise the end is cut. Both are
                    // fitted to 150dp with the field's paint and padded with a space on each side.
                    label = " " + TextUtils.ellipsize(screenName + context.getString(R.string.zm_everyone_thumb_name_119316), zmEditText.getPaint(), (float) UIUtil.dip2px(AppContext.getInstance(), 150.0f), TextUtils.TruncateAt.MIDDLE) + " ";
                } else {
                    label = " " + TextUtils.ellipsize(screenName, zmEditText.getPaint(), (float) UIUtil.dip2px(AppContext.getInstance(), 150.0f), TextUtils.TruncateAt.END) + " ";
                }
            } else {
                label = "";
            }
            int length2 = editableText.length();
            int length3 = length2 + label.length();
            editableText.append(label);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not
            // join the chip. Example: length 10 and label " Ann " give a span over 10..15 with the
            // cursor at 15.
            editableText.setSpan(newSpan, length2, length3, 33);
            zmEditText.setSelection(length3);
            zmEditText.setCursorVisible(true);
            return;
        }
        if (existingSpan != null) {
            int spanStart = editableText.getSpanStart(existingSpan);
            int spanEnd2 = editableText.getSpanEnd(existingSpan);
            // Negative positions mean the span is no longer attached. The text is deleted before
            // the span is removed because the positions are read from it.
            if (spanStart >= 0 && spanEnd2 >= 0 && spanEnd2 >= spanStart) {
                editableText.delete(spanStart, spanEnd2);
                editableText.removeSpan(existingSpan);
            }
        }
    }

    /**
     * Returns the messenger only while its connection is good, so callers treat null as meaning
     * either absent or offline.
     */
    @Nullable
    public static ZoomMessenger getConnectedMessenger() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null || !zoomMessenger.isConnectionGood()) {
            return null;
        }
        return zoomMessenger;
    }

    /**
     * Follows the same add path as updateMention, but never appends a suffix and also lays
     * clickableSpan over the chip. An existing match is only refreshed and gets no clickable span.
     */
    public static void insertMention(@Nullable Context context, @NonNull ZMEditText zmEditText, @Nullable ContactListItem item, ClickableSpan clickableSpan) {
        int length;
        int length2;
        if (item == null || context == null) {
            return;
        }
        Editable editableText = zmEditText.getText();
        int length3 = editableText.length();
        ContactSpan[] spans = (ContactSpan[]) editableText.getSpans(0, length3, ContactSpan.class);
        ContactSpan existingSpan = null;
        for (ContactSpan span : spans) {
            ContactListItem spanItem = span.getItem();
            if (spanItem != null && isSameContact(spanItem.isMatchByEmail(), spanItem, item)) {
                existingSpan = span;
                break;
            }
        }
        if (existingSpan != null) {
            existingSpan.setItem(item);
            return;
        }
        int length4 = spans.length;
        if (length4 > 0) {
            int spanEnd = editableText.getSpanEnd(spans[length4 - 1]);
            if (spanEnd < length3) {
                editableText.delete(spanEnd, length3);
            }
        } else {
            editableText.clear();
        }
        ContactSpan newSpan = new ContactSpan(context, item);
        newSpan.setPadding(UIUtil.dip2px(context, 2.0f));
        String label = item.getScreenName();
        if (!TextUtils.isEmpty(label)) {
            label = " " + TextUtils.ellipsize(label, zmEditText.getPaint(), (float) UIUtil.dip2px(AppContext.getInstance(), 150.0f), TextUtils.TruncateAt.END) + " ";
        } else {
            label = "";
        }
        int length5 = editableText.length();
        // Example: start 10 and label " Ann " give the chip 10..15 and the clickable range 10..14.
        // An empty label gives both an empty range at 10.
        int length6 = label.length() + length5;
        // The clickable part leaves out the trailing space.
        if (length6 > length5) {
            length = length6;
            length2 = length - 1;
        } else {
            length = length6;
            length2 = length6;
        }
        editableText.append(label);
        editableText.setSpan(newSpan, length5, length, 33);
        editableText.setSpan(clickableSpan, length5, length2, 33);
        zmEditText.setSelection(length);
        zmEditText.setCursorVisible(true);
        // LinkMovementMethod lets taps in the field reach the ClickableSpan.
        zmEditText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Compares by id, and also by email when matchEmail is set.
    public static boolean isSameContact(boolean matchEmail, @NonNull ContactListItem first, @NonNull ContactListItem second) {
        if (matchEmail) {
            if (StringUtil.isSameString(first.getItemId(), second.getItemId()) || StringUtil.isSameString(first.getEmail(), second.getEmail())) {
                return true;
            }
            return false;
        } else if (StringUtil.isSameString(first.getItemId(), second.getItemId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false without searching when the messenger is missing or its connection is bad.
     */
    public static boolean isBuddyFound(String str) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null || !zoomMessenger.isConnectionGood()) {
            return false;
        }
        return zoomMessenger.searchBuddyByKey(str);
    }

    /**
     * Counts ContactSpan chips, treating a null text or a null span array as zero.
     */
    private static int countSpans(ZMEditText zmEditText) {
        Editable text = zmEditText.getText();
        if (text == null) {
            return 0;
        }
        ContactSpan[] spans = (ContactSpan[]) text.getSpans(0, text.length(), ContactSpan.class);
        if (spans == null) {
            return 0;
        }
        return spans.length;
    }

    /**
     * Builds a checked, enabled, manual contact whose address book item takes the host entry's
     * email, PMI, screen name and host ID. The later checks refill email and screen name, on both
     * the address book item and the list item, only where they came out empty.
     */
    @NonNull
    private static ContactListItem createContactItem(SelectAlterHostItem selectAlterHostItem) {
        IMAddrBookItem addrBookItem = new IMAddrBookItem();
        addrBookItem.setAccountEmail(selectAlterHostItem.getEmail());
        addrBookItem.setPmi(selectAlterHostItem.getPmi());
        addrBookItem.setScreenName(selectAlterHostItem.getScreenName());
        addrBookItem.setJid(selectAlterHostItem.getHostID());
        ContactListItem item = new ContactListItem(addrBookItem);
        if (StringUtil.isEmptyOrNull(addrBookItem.getAccountEmail())) {
            addrBookItem.setAccountEmail(selectAlterHostItem.getEmail());
        }
        if (StringUtil.isEmptyOrNull(addrBookItem.getScreenName())) {
            addrBookItem.setScreenName(selectAlterHostItem.getScreenName());
        }
        if (StringUtil.isEmptyOrNull(item.getEmail())) {
            item.setEmail(selectAlterHostItem.getEmail());
        }
        if (StringUtil.isEmptyOrNull(item.getScreenName())) {
            item.setScreenName(selectAlterHostItem.getScreenName());
        }
        item.setDisabled(false);
        item.setChecked(true);
        item.setManual(true);
        return item;
    }

    /**
     * Same shape as createContactItem, but the single string serves as both email and screen name.
     */
    @NonNull
    private static ContactListItem createContactFromText(String str) {
        IMAddrBookItem addrBookItem = new IMAddrBookItem();
        addrBookItem.setAccountEmail(str);
        ContactListItem item = new ContactListItem(addrBookItem);
        if (StringUtil.isEmptyOrNull(addrBookItem.getAccountEmail())) {
            addrBookItem.setAccountEmail(str);
        }
        if (StringUtil.isEmptyOrNull(addrBookItem.getScreenName())) {
            addrBookItem.setScreenName(str);
        }
        if (StringUtil.isEmptyOrNull(item.getEmail())) {
            item.setEmail(str);
        }
        if (StringUtil.isEmptyOrNull(item.getScreenName())) {
            item.setScreenName(str);
        }
        item.setDisabled(false);
        item.setChecked(true);
        item.setManual(true);
        return item;
    }
}
