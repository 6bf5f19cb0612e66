// Stand-in for the Zoom client's internal contact list entry; it holds the values set on its fields.
package com.belrozo.videobox.view;

public class BuddyItem {
    public String displayName;
    public String altName;
    public int pinned;
    public int status;
    public boolean sortAtEnd;
    public boolean sortLater;
}
