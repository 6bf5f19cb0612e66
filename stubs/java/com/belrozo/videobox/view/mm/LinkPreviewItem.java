// Stand-in for the Zoom client's internal link preview of a chat message; it holds the values given.
package com.belrozo.videobox.view.mm;

public class LinkPreviewItem {
    private final String url, faviconPath, imagePath;

    public LinkPreviewItem(String url, String faviconPath, String imagePath) {
        this.url = url;
        this.faviconPath = faviconPath;
        this.imagePath = imagePath;
    }

    public String getUrl() { return url; }
    public String getFaviconPath() { return faviconPath; }
    public String getImagePath() { return imagePath; }
}
