/*
 * Starts a meeting by number and password once no call is active, then logs a tracking event
 * describing that meeting. run reposts itself on the activity's decor view every 100 ms while
 * PTApp reports an active call. After ConfActivity.startMeeting succeeds, it looks up the
 * meeting's info and fills an EventTrackBuilder from its settings before handing it to
 * MonitorLogService.
 */
package com.belrozo.videobox.dialog.meeting;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.EventTracking.EventTrackParams;
import com.belrozo.videobox.meetingpolicy.ConfUtils;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.MonitorLogService;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.MeetingProfileUtil;

import us.zoom.androidlib.app.ZMActivity;

final class MeetingEventTask implements Runnable {
  final ZMActivity activity;
  
  final long meetingNumber;
  
  final String password;
  
  MeetingEventTask(MeetingJoinHelper joinHelper, ZMActivity activity, long meetingNumber, String password) {
    this.activity = activity;
    this.meetingNumber = meetingNumber;
    this.password = password;
  }
  
  @Override
  public final void run() {
    PTApp ptApp = PTApp.getInstance();
    // Retries every 100 ms for as long as a call is active; there is no retry limit.
    if (ptApp.hasActiveCall()) {
      this.activity.getWindow().getDecorView().postDelayed(this, 100L);
      return;
    } 
    // Tracking happens only when the start succeeds and the meeting info can be found.
    if (ConfActivity.startMeeting(this.activity, this.meetingNumber, this.password)) {
      MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
      if (meetingHelper != null) {
        MeetingInfoProtos.MeetingInfoProto meetingInfoProto = meetingHelper.getMeetingItemByNumber(this.meetingNumber);
        if (meetingInfoProto != null) {
          EventTrackParams.EventTrackBuilder eventTrackBuilder = new EventTrackParams.EventTrackBuilder();
          eventTrackBuilder.setEventIds(0, 0, 3);
          boolean usePmi = meetingInfoProto.getUsePmiAsMeetingID();
          boolean canJoinBeforeHost = meetingInfoProto.getCanJoinBeforeHost();
          // value is reused for several flags: key 18 is true only for REPEAT meetings.
          boolean value = false;
          eventTrackBuilder.putBoolean(12, false);
          if (meetingInfoProto.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT)
            value = true; 
          eventTrackBuilder.putBoolean(18, value);
          // Keys 19 and 20 hold the inverse of the video-off flags, so a host video-off of true
          // logs false.
          value = meetingInfoProto.getHostVideoOff() ^ true;
          eventTrackBuilder.putBoolean(19, value);
          value = meetingInfoProto.getAttendeeVideoOff() ^ true;
          eventTrackBuilder.putBoolean(20, value);
          eventTrackBuilder.putBoolean(25, canJoinBeforeHost);
          eventTrackBuilder.putBoolean(27, usePmi);
          // Key 22 combines the join-before-host and PMI flags through the helper instead of
          // logging either flag directly.
          eventTrackBuilder.putBoolean(22, ConfUtils.ConfUrlHelper.allowJoinBeforeHostWithPmi(canJoinBeforeHost, usePmi));
          eventTrackBuilder.setUserRole(MeetingProfileUtil.getUserRole(ptApp.getCurrentUserProfile(), meetingInfoProto));
          eventTrackBuilder.putLong(15, meetingInfoProto.getStartTime());
          eventTrackBuilder.putLong(16, meetingInfoProto.getDuration());
          eventTrackBuilder.putString(1, meetingInfoProto.getTimeZoneId());
          MonitorLogService.eventTrack(eventTrackBuilder.build());
        } 
      } 
    } 
  }
}
