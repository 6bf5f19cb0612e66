/*
 * Tests two helpers. One splits a comma list into its non-empty parts. The other picks an auth
 * item by id and falls back to a marked item.
 */
package com.belrozo.videobox.meetingpolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belrozo.videobox.ptapp.PTAppProtos.LoginMeetingAuthProto;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;

import java.util.Arrays;
import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfUrlHelperTest {

    @Test
    public void splitsCommaListDroppingEmptyParts() {
        // Leading, doubled and trailing commas leave no empty entries, and empty input gives an
        // empty list.
        assertEquals(Arrays.asList("a@x.com", "b@y.com"), ConfUrlHelper.splitToList(",a@x.com,,b@y.com,"));
        assertEquals(Arrays.asList(), ConfUrlHelper.splitToList(""));
    }

    @Test
    public void findsSelectedAuthItem() {
        LoginMeetingAuthItem us = new LoginMeetingAuthItem(new LoginMeetingAuthProto("DC-US", false));
        // Only eu's proto has the second argument true, which makes it the fallback choice in the
        // checks below.
        LoginMeetingAuthItem eu = new LoginMeetingAuthItem(new LoginMeetingAuthProto("dc-eu", true));
        List<LoginMeetingAuthItem> items = Arrays.asList(us, eu);

        assertSame(us, ConfUrlHelper.findSelectedAuthItem(items, "dc-us"));   // id, any case
        assertSame(eu, ConfUrlHelper.findSelectedAuthItem(items, "dc-xx"));   // else the one selected in the UI
        assertSame(eu, ConfUrlHelper.findSelectedAuthItem(items, null));
        // With no id match and no marked item, the result is null.
        assertNull(ConfUrlHelper.findSelectedAuthItem(Arrays.asList(us), "dc-xx"));
    }
}
