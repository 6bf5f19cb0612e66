// Stand-in for the Zoom client's internal participant list entry; it holds the values set on its fields.
package com.belrozo.videobox.view;

public class ListItem {
    public long nodeId;
    public String screenName;
    public long audioType;
    public boolean videoOn;
    public boolean picLoaded;
}
