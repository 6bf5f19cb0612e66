// Stand-in for the Zoom client's internal meeting-password rules; the profile gives no rules here, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp.meeting;

import com.belrozo.videobox.ptapp.PTUserProfile;

public class PRules {
    private String password = "";

    public PRules(PTUserProfile profile) {
    }

    public int getmRuleListSize() { return 0; }

    public void updateRulesItem(String password) { this.password = password; }

    /** The rules the password does not meet, as text. */
    public StringBuffer getUnmetRules() { return new StringBuffer(); }
}
