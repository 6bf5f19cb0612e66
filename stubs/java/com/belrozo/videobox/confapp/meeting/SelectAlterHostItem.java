// Stand-in for the Zoom client's internal alternative-host entry; it holds the values given.
package com.belrozo.videobox.confapp.meeting;

public class SelectAlterHostItem {
    private final String hostID, email, screenName;
    private final long pmi;

    public SelectAlterHostItem(String hostID, String email, String screenName, long pmi) {
        this.hostID = hostID;
        this.email = email;
        this.screenName = screenName;
        this.pmi = pmi;
    }

    public String getHostID() { return hostID; }
    public String getEmail() { return email; }
    public String getScreenName() { return screenName; }
    public long getPmi() { return pmi; }
}
