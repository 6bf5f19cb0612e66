// Stand-in for the Zoom client's internal main engine (PTApp); no one is signed in unless the fields are set, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.ZMPhoneNumberHelper;

public final class PTApp {
    private static final PTApp instance = new PTApp();
    @Nullable public PTUserProfile currentUserProfile;
    @Nullable public MeetingHelper meetingHelper;
    @Nullable public ZoomMessenger zoomMessenger;
    @Nullable public String activeJID;

    public static PTApp getInstance() { return instance; }

    @Nullable public PTUserProfile getCurrentUserProfile() { return currentUserProfile; }
    @Nullable public MeetingHelper getMeetingHelper() { return meetingHelper; }
    @Nullable public ZoomMessenger getZoomMessenger() { return zoomMessenger; }
    @Nullable public String getActiveJIDFromDB() { return activeJID; }
    @Nullable public ZoomMessageTemplate getZoomMessageTemplate() { return null; }
    @Nullable public ZMPhoneNumberHelper getZMPhoneNumberHelper() { return null; }
    @Nullable public CrawlerLinkPreview getLinkCrawler() { return null; }

    public boolean hasActiveCall() { return false; }
}
