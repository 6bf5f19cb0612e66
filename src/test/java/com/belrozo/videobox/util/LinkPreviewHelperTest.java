package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.format.DateUtils;

import com.belrozo.videobox.view.mm.LinkPreviewItem;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkPreviewHelperTest {

    /**
     * The offsets below fall on either side of the one-hour window: half an hour is 1 800 000 ms,
     * inside it, and two hours is 7 200 000 ms, outside.
     */
    private static final long T = 1_700_000_000_000L;

    /**
     * Types 34 and 35 are filtered, while type 1 passes through unchanged.
     */
    private static MMMessageItem message(int type, String sourceId, long time, String... urls) {
        MMMessageItem m = new MMMessageItem();
        m.messageType = type;
        m.sourceId = sourceId;
        m.messageTime = time;
        for (String url : urls) {
            m.linkPreviewMetas.add(new LinkPreviewItem(url, "", ""));
        }
        return m;
    }

    /** Runs the preview download (no link crawler here) and returns the previews left on the message. */
    private static List<String> previewsLeft(MMMessageItem m) {
        // Always null in this setup; only the previews left on the message are checked.
        assertNull(LinkPreviewHelper.downloadPreviewFiles(m));
        List<String> urls = new ArrayList<>();
        for (LinkPreviewItem item : m.linkPreviewMetas) {
            urls.add(item.getUrl());
        }
        return urls;
    }

    /**
     * The calls share the URLs and message ids the helper remembers, so their order matters. The
     * first spelling of each URL is the one kept.
     */
    @Test
    public void dropsPreviewsOfUrlsSeenWithinTheHour() {
        // same URL with or without trailing slash, and the zoom.us home page in any form, count once
        assertEquals(Arrays.asList("https://zoom.us/", "https://lp.example/a/"), previewsLeft(message(34, "src-1", T,
                "https://zoom.us/", "zoom.us", "https://lp.example/a/", "https://lp.example/a")));
        // another message half an hour later: the known URL is dropped, a new one kept
        assertEquals(Arrays.asList("https://lp.example/b"), previewsLeft(message(35, "src-2",
                T + DateUtils.HOUR_IN_MILLIS / 2, "https://lp.example/a", "https://lp.example/b")));
        // more than an hour later the URL is shown again
        assertEquals(Arrays.asList("https://lp.example/a"), previewsLeft(message(34, "src-3",
                T + 2 * DateUtils.HOUR_IN_MILLIS, "https://lp.example/a")));
        // a message seen before keeps only its own URLs, once each
        assertEquals(Arrays.asList("https://lp.example/b/"), previewsLeft(message(35, "src-2",
                T + DateUtils.HOUR_IN_MILLIS / 2, "https://lp.example/a", "https://lp.example/b", "https://lp.example/b/")));
        // other message types are left alone
        assertEquals(Arrays.asList("https://lp.example/a", "https://lp.example/a"), previewsLeft(message(1, "src-4", T,
                "https://lp.example/a", "https://lp.example/a")));
    }
}
