// Stand-in for the Zoom client's internal meeting user list; it holds the users given.
package com.belrozo.videobox.confapp;

import java.util.List;

public class CmmUserList {
    private final List<CmmUser> users;

    public CmmUserList(List<CmmUser> users) { this.users = users; }

    public int getUserCount() { return users.size(); }

    public CmmUser getUserAt(int index) { return users.get(index); }
}
