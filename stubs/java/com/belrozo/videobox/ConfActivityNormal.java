// Stand-in for the Zoom client's internal normal-mode meeting activity; only the member com.belrozo.videobox calls.
package com.belrozo.videobox;

public class ConfActivityNormal extends ConfActivity {
    public void showOnHoldUserList() {
    }
}
