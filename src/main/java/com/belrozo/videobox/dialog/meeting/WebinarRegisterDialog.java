/*
 * Asks a conference participant to register, with a webinar or meeting title chosen from the
 * conference context. Cancelling and both buttons all leave the conference through ConfExitHelper.
 * The register button also opens the meeting's webinar registration URL in the host
 * ConfActivityNormal when one is set. The host activity is cast to ConfActivity, so the dialog
 * expects to run inside one.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.meetingpolicy.ConfUtils.ConfExitHelper;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.StringUtil;
import us.zoom.androidlib.utils.UIUtil;

public class WebinarRegisterDialog extends ZMDialogFragment {
  @Override
  public void onCancel(DialogInterface dialogInterface) {
    super.onCancel(dialogInterface);
    // Back-press cancellation also leaves the conference, so no path keeps the user in it
    // unregistered.
    ConfExitHelper.leaveConf((ConfActivity)getActivity());
  }
  
  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    CmmConfContext cmmConfContext = ConfMgr.getInstance().getConfContext();
    int i;
    boolean isWebinar;
    // A null conference context counts as not a webinar and gets the meeting title.
    if (cmmConfContext != null && cmmConfContext.isWebinar()) {
      isWebinar = true;
    } else {
      isWebinar = false;
    } 
    if (isWebinar) {
      i = res.app.values.StringIds.webinarRegisterTitle;
    } else {
      i = res.app.values.StringIds.meetingRegisterTitle;
    } 
    us.zoom.androidlib.widget.ZMAlertDialog.Builder builder = new us.zoom.androidlib.widget.ZMAlertDialog.Builder(getActivity());
    builder.setTitle(i);
    builder.setPositiveButton(res.app.values.StringIds.registerButton, new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialogInterface, int which) {
            // The conference is left first; the URL opens only if the activity is still attached
            // afterwards.
            ConfExitHelper.leaveConf((ConfActivity)WebinarRegisterDialog.this.getActivity());
            ConfActivityNormal confActivityNormal = (ConfActivityNormal)WebinarRegisterDialog.this.getActivity();
            if (confActivityNormal == null)
              return; 
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfContext cmmConfContext = confMgr.getConfContext();
            if (cmmConfContext != null) {
              MeetingInfoProtos.MeetingInfoProto meetingInfoProto = cmmConfContext.getMeetingItem();
              if (meetingInfoProto != null) {
                String str = meetingInfoProto.getWebinarRegUrl();
                // A null or empty registration URL opens nothing, but the conference has already
                // been left.
                if (!StringUtil.isEmptyOrNull(str))
                  UIUtil.openURL(confActivityNormal, str); 
              } 
            } 
          }
        });
    builder.setNegativeButton(res.app.values.StringIds.cancelButton, new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialogInterface, int which) {
            ConfExitHelper.leaveConf((ConfActivity)WebinarRegisterDialog.this.getActivity());
          }
        });
    Dialog dialog = builder.create();
    // Touching outside will not close the dialog; back still reaches onCancel.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
