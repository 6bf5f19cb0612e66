/*
 * Removes repeated link previews from chat messages and drives the crawler that fetches preview
 * data. Two static collections are shared by every call. recentUrls holds the source ids of
 * messages already filtered. lastCrawledTimes maps a normalized URL to the CacheEntry of the
 * message that last claimed it. downloadPreviewFiles runs filterDuplicatePreviews before
 * downloading missing favicons and images; requestLinkPreview asks the crawler for metadata, and
 * removeFromCache forgets an id in both collections.
 */
package com.belrozo.videobox.util;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTSettingHelper;
import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.view.mm.LinkPreviewItem;
import com.belrozo.videobox.view.mm.MMFileCache;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.androidlib.utils.CollectionUtils;
import us.zoom.androidlib.utils.StringUtils;

public final class LinkPreviewHelper {

    private static final ArrayList<String> recentUrls = new ArrayList<String>();
    private static final HashMap<String, CacheEntry> lastCrawledTimes = new HashMap<String, CacheEntry>();

    public LinkPreviewHelper() {

    }

    /**
     * Holds the message time and, in its url field, the source id of the message that last claimed
     * a URL. filterDuplicatePreviews compares against both.
     */
    static final class CacheEntry {
        long timestamp;
        String url;

        public CacheEntry(long timestamp, String url) {
            this.timestamp = timestamp;
            this.url = url;
        }

        private long getTimestamp() {
            return this.timestamp;
        }

        private String getUrl() {
            return this.url;
        }

        private void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        private void setUrl(String url) {
            this.url = url;
        }
    }

    public static List<String> downloadPreviewFiles(MMMessageItem messageItem) {

        // Filtering runs first, so a message whose previews were all dropped as duplicates returns
        // null below.
        filterDuplicatePreviews(messageItem);

        // Null means nothing was attempted: no item, no previews, no message id, or no crawler. A
        // non-null list may be empty and holds only the paths downloaded in this call.
        if (messageItem == null || CollectionUtils.isEmpty(messageItem.linkPreviewMetas)
                || StringUtils.isEmptyOrNull(messageItem.messageId)) {
            return null;
        }

        CrawlerLinkPreview linkCrawler = PTApp.getInstance().getLinkCrawler();
        if (linkCrawler == null) {
            return null;
        }

        boolean showDescriptionImage = PTSettingHelper.isImLlinkPreviewDescription();
        List<String> toGenerate = new ArrayList<String>();
        for (LinkPreviewItem item: messageItem.linkPreviewMetas) {
            File favicon = new File(item.getFaviconPath());
            // A favicon is fetched only when its local file is missing and the crawler says it is
            // needed. A download that yields an empty path is not reported.
            if (!favicon.exists() && linkCrawler.NeedDownloadFavicon(item.getUrl())) {
                String faviconPath = linkCrawler.DownloadFavicon(item.getUrl(), MMFileCache.getCachePath());
                if (!StringUtils.isEmptyOrNull(faviconPath)) {
                    toGenerate.add(faviconPath);
                }
            }

            // Description images follow the same rule, but only when the description-image setting
            // is on.
            if (showDescriptionImage && !new File(item.getImagePath()).exists()
                    && linkCrawler.NeedDownloadImage(item.getUrl())) {
                String imagePath = linkCrawler.DownloadImage(item.getUrl(), MMFileCache.getCachePath());
                if (!StringUtils.isEmptyOrNull(imagePath)) {
                    toGenerate.add(imagePath);
                }
            }
        }
        return toGenerate;
    }

    private static boolean isZoomHomeUrl(String url) {
        // The whole string must match: an optional http or https scheme, the bare host, and an
        // optional trailing slash. Any path or query fails.
        return url.matches("(https?://)?zoom\\.us/?");
    }


    public static void removeFromCache(String sourceUrl) {
        // lastCrawledTimes entries are removed by the id stored in each CacheEntry, not by their
        // URL key. A null sourceUrl removes entries whose stored id is null.
        recentUrls.remove(sourceUrl);

        Iterator<Map.Entry<String, CacheEntry>> iter = LinkPreviewHelper.lastCrawledTimes.entrySet().iterator();
        while (iter.hasNext()) {
            String val = iter.next().getValue().getUrl();
            if (val == null ? sourceUrl == null : val.equals(sourceUrl)) {
                iter.remove();
            }
        }
    }

    public static void requestLinkPreview(String sessionId, String msgId, @Nullable CharSequence body) {

        if (body == null || StringUtils.isEmptyOrNull(msgId)) {
            return;
        }

        CrawlerLinkPreview linkCrawler = PTApp.getInstance().getLinkCrawler();
        if (linkCrawler == null || !linkCrawler.isLinkPreviewEnable()) {
            return;
        }

        List<String> links = StringUtils.extractUrls(body);
        if (CollectionUtils.isEmpty(links)) {
            return;
        }

        // More than four links in one body means no preview is requested at all.
        if (links.size() > 4) {
            return;
        }

        // If every link already has metadata from FuzzyGetLinkMetaInfo, the cached data is sent. A
        // single miss sends all the links to CrawlLinkMetaInfo, cached ones included.
        boolean containCache = true;
        for (String link : links) {
            if (linkCrawler.FuzzyGetLinkMetaInfo(link) == null) {
                containCache = false;
                break;
            }
        }
        if (containCache) {
            linkCrawler.sendLinkMetaInfo(sessionId, msgId, links);
            return;
        }
        linkCrawler.CrawlLinkMetaInfo(sessionId, msgId, links);
    }

    @NonNull
    private static String normalizeUrl(@NonNull String url) {
        if (LinkPreviewHelper.isZoomHomeUrl(url)) {
            url = ZoomDomainHelper.getWebDomain();
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static void resetPreviewCache(@Nullable MMMessageItem messageItem) {
        if (messageItem != null) {
            // Forgets entries recorded under the message's messageId, then filters its previews
            // again against what remains.
            removeFromCache(messageItem.messageId);
            filterDuplicatePreviews(messageItem);
        }
    }

    /**
     * Drops link previews of type 34/35 messages whose URL was already seen within the last hour,
     * or, for a message seen before, whose URL belongs to another message or repeats in the list.
     */
    @Nullable
    private static MMMessageItem filterDuplicatePreviews(@Nullable MMMessageItem messageItem) {
        if (messageItem == null) {
            return null;
        }
        // Only message types 34 and 35 are filtered; other types and items with no preview list
        // pass through unchanged.
        if (messageItem.messageType != 34 && messageItem.messageType != 35) {
            return messageItem;
        }
        List<LinkPreviewItem> previewMetas = messageItem.linkPreviewMetas;
        if (previewMetas == null) {
            return messageItem;
        }
        long messageTime = messageItem.messageTime;

        ArrayList<String> recentUrls = LinkPreviewHelper.recentUrls;
        // First sight of a source id. A URL claimed less than or exactly one hour before this
        // message's time, or claimed later, is dropped; otherwise this message claims it. For
        // example, a URL claimed at 10:00 is dropped from a message timed 10:30, but kept and
        // re-claimed at 11:01.
        if (!recentUrls.contains(messageItem.sourceId)) {
            recentUrls.add(messageItem.sourceId);

            Iterator<LinkPreviewItem> iter = previewMetas.iterator();
            while (iter.hasNext()) {
                String normalizedUrl = LinkPreviewHelper.normalizeUrl(iter.next().getUrl());

                HashMap<String, CacheEntry> lastCrawledTimes = LinkPreviewHelper.lastCrawledTimes;
                CacheEntry lastEntry;
                if (lastCrawledTimes.containsKey(normalizedUrl)) {

                    lastEntry = lastCrawledTimes.get(normalizedUrl);
                    long timeDiff = messageTime - lastEntry.getTimestamp();
                    if (timeDiff > DateUtils.HOUR_IN_MILLIS) {
                        lastEntry = new CacheEntry(messageTime, messageItem.sourceId);
                    } else {
                        iter.remove();
                        continue;
                    }
                } else {
                    lastEntry = new CacheEntry(messageTime, messageItem.sourceId);
                }
                lastCrawledTimes.put(normalizedUrl, lastEntry);
            }
        } else {
            // Source id seen before. The list is walked from the end so that remove(i) does not
            // shift items not yet visited. A known URL is removed if its CacheEntry holds another
            // non-null source id, or if the same URL was already kept further down. An unknown URL
            // is claimed and kept. With a null sourceId, only the repeat check applies.
            Set<String> currentUrls = new HashSet<String>();
            int i = previewMetas.size() - 1;
            while (i >= 0) {
                String normalizedUrl = LinkPreviewHelper.normalizeUrl(previewMetas.get(i).getUrl());

                HashMap<String, CacheEntry> lastCrawledTimes = LinkPreviewHelper.lastCrawledTimes;
                CacheEntry lastEntry;
                if (lastCrawledTimes.containsKey(normalizedUrl)) {
                    lastEntry = lastCrawledTimes.get(normalizedUrl);
                    if ((messageItem.sourceId != null && !messageItem.sourceId.equals(lastEntry.getUrl()))
                            || currentUrls.contains(normalizedUrl)) {
                        previewMetas.remove(i);
                    } else {
                        currentUrls.add(normalizedUrl);
                    }
                } else {
                    lastCrawledTimes.put(normalizedUrl, new CacheEntry(messageTime, messageItem.sourceId));
                }
                i--;
            }
        }

        return messageItem;
    }
}
