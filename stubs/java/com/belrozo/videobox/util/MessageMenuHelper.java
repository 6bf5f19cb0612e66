// Stand-in for the Zoom client's internal chat message context menu; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import com.belrozo.videobox.view.mm.MMMessageItem;

class MessageMenuHelper {
    MenuAction lastAction;

    void onMenuActionSelected(MenuAction action, MMMessageItem message) { lastAction = action; }

    static class MenuAction {
    }
}
