// Stand-in for the Zoom client's internal web-domain helper.
package com.belrozo.videobox.util;

final class ZoomDomainHelper {
    static String getWebDomain() { return "https://zoom.us"; }
}
