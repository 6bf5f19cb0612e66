// Stand-in for the Zoom client's internal link-preview crawler; previews are off here, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import java.util.List;

public class CrawlerLinkPreview {
    public boolean isLinkPreviewEnable() { return false; }
    @Nullable public Object FuzzyGetLinkMetaInfo(String url) { return null; }
    public boolean sendLinkMetaInfo(String sessionId, String msgId, List<String> urls) { return false; }
    public boolean CrawlLinkMetaInfo(String sessionId, String msgId, List<String> urls) { return false; }
    public boolean NeedDownloadFavicon(String url) { return false; }
    public boolean NeedDownloadImage(String url) { return false; }
    @Nullable public String DownloadFavicon(String url, String dir) { return null; }
    @Nullable public String DownloadImage(String url, String dir) { return null; }
}
