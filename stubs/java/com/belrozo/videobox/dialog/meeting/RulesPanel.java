// Stand-in for the Zoom client's internal password-rules panel (owner of the Rules*Action events); only the members com.belrozo.videobox calls.
package com.belrozo.videobox.dialog.meeting;

class RulesPanel {
    int refreshCount;
    int selectedItem = -1;
    boolean dismissed;

    void refreshUI() { refreshCount++; }

    void onDismissEvent() { dismissed = true; }

    /** Synthetic accessor of the original: selects a rule item. */
    static void access$4500(RulesPanel panel, int index) { panel.selectedItem = index; }
}
