/*
 * Builds and immediately shows simple AppDialog dialogs, and inflates two small views: an avatar
 * row and a titled list. Each show method first checks isActivityAlive and does nothing otherwise.
 * It then fills a fresh AppDialog.Builder with a title, an optional message, buttons and sometimes
 * a cancelable flag, taken from resource ids or plain strings, and calls create().show() in one
 * go. The class has no fields, so calls share no state and need no particular order. The view
 * factories return null for a null context or an empty title; otherwise they return a detached
 * view that the caller must place.
 */
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.AvatarView;

import java.util.List;

import resources.app.ids.LayoutIds;
import resources.app.ids.ViewIds;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.AppDialog;

/**
 * Final holder of static helpers only; it is never meant to carry state.
 */
public final class DialogHelper {
    @Nullable
    public static View createAvatarItemView(@Nullable Context context, CharSequence title, @Nullable Object pic) {
        if (context == null || TextUtils.isEmpty(title)) {
            return null;
        }
        View container = View.inflate(context, LayoutIds.avatar_item, null);
        ((TextView) container.findViewById(ViewIds.title_text)).setText(title);
        AvatarView avatarView = container.findViewById(ViewIds.avatar_view);
        if (pic != null) {
            AvatarView.AvatarOptions options = new AvatarView.AvatarOptions();
            if (pic instanceof Integer) {
                options.setResId((Integer) pic, null);
            } else {
                options.setUrl(pic.toString());
            }
            avatarView.bind(options);
        } else {
            avatarView.setVisibility(View.GONE);
        }
        return container;
    }

    @Nullable
    private static View createListItemView(@Nullable Context context, List<String> list, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return null;
        }
        View container = View.inflate(context, LayoutIds.titled_list, null);
        TextView textView = container.findViewById(ViewIds.title_text);
        ListView listView = container.findViewById(ViewIds.list_view);
        textView.setText(title);
        listView.setAdapter(new ArrayAdapter(context, LayoutIds.list_row, list));
        return container;
    }

    /**
     * Each of the three buttons gets its own text and click listener; they are plain views, not
     * dialog buttons. It returns the created dialog without showing it and, unlike the show
     * methods, does not check whether the activity is alive.
     */
    private static AppDialog createThreeButtonDialog(Activity activity, String title, String message, String topButtonText, View.OnClickListener topButtonClicker, String middleButtonText, View.OnClickListener middleButtonClicker, String bottomButtonText, View.OnClickListener bottomButtonClicker) {
        View container = activity.getLayoutInflater().inflate(LayoutIds.three_button_dialog, null);
        ((TextView) container.findViewById(ViewIds.dialog_title)).setText(title);
        ((TextView) container.findViewById(ViewIds.dialog_message)).setText(message);
        TextView topButton = container.findViewById(ViewIds.top_button);
        topButton.setText(topButtonText);
        topButton.setOnClickListener(topButtonClicker);
        TextView middleButton = container.findViewById(ViewIds.middle_button);
        middleButton.setText(middleButtonText);
        middleButton.setOnClickListener(middleButtonClicker);
        TextView bottomButton = container.findViewById(ViewIds.bottom_button);
        bottomButton.setText(bottomButtonText);
        bottomButton.setOnClickListener(bottomButtonClicker);
        AppDialog.Builder build = new AppDialog.Builder(activity);
        build.setView(container);
        return build.create();
    }

    /**
     * The msgId resource goes into the title slot and no message body is set.
     */
    public static void showAlertDialog(ZMActivity theActivity, int msgId, int captionId) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleId(msgId);
            // This listener does no work; it only gives the single button something to call.
            builder.setPositiveButton(captionId, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Both title and msgId are resource ids, filling the title and message slots respectively.
     */
    public static void showTitledAlertDialog(ZMActivity theActivity, int title, int msgId, int captionId) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleId(title);
            builder.setMessageId(msgId);
            builder.setPositiveButton(captionId, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Maps its parameters by position, not by name. With (a, 1, 2, 3, l), msgId 1 becomes the
     * title, title 2 becomes the positive caption wired to listener, and captionId 3 becomes the
     * negative caption with no listener.
     */
    public static void showDialogWithButtons(ZMActivity theActivity, int msgId, int title, int captionId, DialogInterface.OnClickListener listener) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleId(msgId);
            builder.setPositiveButton(title, listener);
            builder.setNegativeButton(captionId, null);
            builder.create().show();
        }
    }

    /**
     * ToastType is the title id, title is the positive caption with listener, and msgId is the
     * negative caption with toast. The caption boolean is passed straight through as the
     * cancelable flag.
     */
    private static void showConfirmDialog(ZMActivity theActivity, int ToastType, int title, int msgId, boolean caption, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener toast) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleId(ToastType);
            builder.setPositiveButton(title, listener);
            builder.setNegativeButton(msgId, toast);
            builder.setCancelable(caption);
            builder.create().show();
        }
    }

    /**
     * Shows one positive button; msgId is used as the title.
     */
    private static void showDialogWithListener(ZMActivity activity, int msgId, int captionId, DialogInterface.OnClickListener listener) {
        if (isActivityAlive(activity)) {
            AppDialog.Builder builder = new AppDialog.Builder(activity);
            builder.setTitleId(msgId);
            builder.setPositiveButton(captionId, listener);
            builder.create().show();
        }
    }

    /**
     * Whether the dialog can be cancelled depends only on caption; passing true gives a cancelable
     * dialog. msgId is the caption of the single positive button.
     */
    private static void showNonCancelableDialog(ZMActivity theActivity, int title, int msgId, boolean caption, DialogInterface.OnClickListener listener) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleId(title);
            builder.setPositiveButton(msgId, listener);
            builder.setCancelable(caption);
            builder.create().show();
        }
    }

    /**
     * The string msg fills the title slot; captionId labels a button whose listener does nothing.
     */
    public static void showMessageDialog(ZMActivity theActivity, String msg, int captionId) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleText(msg);
            builder.setPositiveButton(captionId, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * The int named listener is the negative button's caption id, given no click listener. The
     * positive button uses captionId and the toast listener.
     */
    public static void showTitledDialog(ZMActivity theActivity, String title, String msg, int captionId, int listener, DialogInterface.OnClickListener toast) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleText(title);
            builder.setMessageText(msg);
            builder.setPositiveButton(captionId, toast);
            builder.setNegativeButton(listener, null);
            builder.create().show();
        }
    }

    /**
     * Positive button: caption ToastType with listener. Negative button: caption msgId with toast.
     * The caption boolean sets cancelable.
     */
    private static void showFullDialog(ZMActivity theActivity, String title, String msg, int ToastType, int msgId, boolean caption, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener toast) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleText(title);
            builder.setMessageText(msg);
            builder.setPositiveButton(ToastType, listener);
            builder.setNegativeButton(msgId, toast);
            builder.setCancelable(caption);
            builder.create().show();
        }
    }

    /**
     * Builds a single positive button whose caption resource id is errorCode. Audio fills the
     * title and title fills the message.
     */
    public static void showDialogWithTwoButtons(ZMActivity theActivity, String Audio, String title, int errorCode, DialogInterface.OnClickListener listener) {
        if (isActivityAlive(theActivity)) {
            AppDialog.Builder builder = new AppDialog.Builder(theActivity);
            builder.setTitleText(Audio);
            builder.setMessageText(title);
            builder.setPositiveButton(errorCode, listener);
            builder.create().show();
        }
    }

    /**
     * Here msg is not a message but the literal text of the positive button.
     */
    private static void showDialogWithTextButton(ZMActivity activity, String title, String msg, DialogInterface.OnClickListener listener) {
        if (isActivityAlive(activity)) {
            AppDialog.Builder builder = new AppDialog.Builder(activity);
            builder.setTitleText(title);
            builder.setPositiveButtonText(msg, listener);
            builder.create().show();
        }
    }

    /**
     * The array named listener holds the rows, and msg receives the click for the chosen row.
     */
    private static void showListDialog(ZMActivity activity, String title, CharSequence[] listener, DialogInterface.OnClickListener msg) {
        if (isActivityAlive(activity)) {
            AppDialog.Builder builder = new AppDialog.Builder(activity);
            builder.setTitleText(title);
            // -1: no item is preselected
            builder.setItems(listener, -1, msg);
            builder.create().show();
        }
    }

    /**
     * Returns false for null or for an activity already finishing, so no dialog is built for an
     * activity that is going away.
     */
    public static boolean isActivityAlive(@Nullable ZMActivity activity) {
        return activity != null && !activity.isFinishing();
    }
}
