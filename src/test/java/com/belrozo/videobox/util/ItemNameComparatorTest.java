/*
 * Checks ItemNameComparator's ordering of ListItem rows. One user is registered in ConfMgr with
 * video sending on before the sort, so the comparator can tell that video user from a row that
 * only has videoOn set. The sorted screen names are then compared against the expected order.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.view.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemNameComparatorTest {

    /**
     * The helper fills only the fields the ordering depends on: node id, name, audio type, video
     * flag and whether the avatar picture is loaded.
     */
    private static ListItem item(long nodeId, String name, long audioType, boolean videoOn, boolean picLoaded) {
        ListItem i = new ListItem();
        i.nodeId = nodeId;
        i.screenName = name;
        i.audioType = audioType;
        i.videoOn = videoOn;
        i.picLoaded = picLoaded;
        return i;
    }

    @Test
    public void sortsAvatarThenAudioThenVideoThenName() {
        // node 102 sends video (a video-call user), node 103 does not
        CmmUser sender = new CmmUser(102, "zz video call");
        // Both flags of the video status are true, so node 102 counts as sending video when the
        // comparator looks it up.
        sender.videoStatus = new ConfAppProtos.CmmVideoStatus(true, true);
        // The user is registered in the shared ConfMgr instance before sorting, since the
        // comparator learns about node 102 only through it.
        ConfMgr.getInstance().putUser(sender, false);

        List<ListItem> list = new ArrayList<>(Arrays.asList(
                item(101, "bcd", 2, true, false),         // audio type 2: video is not looked at
                item(104, "bob", 0, false, false),
                item(105, "Abe", 2, false, false),
                item(103, "aa video", 0, true, false),
                item(106, "adam", 1, false, false),
                item(102, "zz video call", 0, true, false),
                item(107, "zz avatar", 2, false, true)));  // avatar loaded: first
        // Locale.US fixes the name collation, so the case-insensitive order of adam, bob and Abe
        // does not depend on the machine's locale.
        list.sort(new ItemNameComparator(Locale.US));

        List<String> names = new ArrayList<>();
        for (ListItem i : list) {
            names.add(i.screenName);
        }
        // The expected order reads as follows. The loaded avatar comes first. Next are the video
        // rows with audio type 0, the registered sender before aa video. Then adam (audio 1) and
        // bob (audio 0) follow by name, and the audio-type-2 rows Abe and bcd come last by name,
        // bcd's video flag notwithstanding.
        assertEquals(Arrays.asList("zz avatar", "zz video call", "aa video", "adam", "bob", "Abe", "bcd"), names);
    }
}
