// Stand-in for the Zoom client's internal entry of the host lists.
package com.belrozo.videobox.view;

public class HostListItem {
}
