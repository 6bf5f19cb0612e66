/*
 * Checks that UserListComparator and UserViewModelComparator produce the same participant order
 * from one meeting built in ConfMgr. buildMeeting() registers eleven users with roles, raised
 * hands and audio states. It fills the shared items list and returns the expected order.
 * sortedNames() rebuilds fresh items from those users, reverses them and sorts.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.view.ParticipantItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticipantComparatorsTest {

    /**
     * Filled by buildMeeting and read by sortedNames; each test method builds its own meeting into
     * it.
     */
    private final List<ParticipantItem> items = new ArrayList<>();

    /** Puts a user into the meeting and returns it for further settings. */
    private CmmUser join(long nodeId, String name, boolean myself) {
        // Every joined user starts with audio status (0, false), so only the users that set
        // another status differ in audio.
        CmmUser u = new CmmUser(nodeId, name);
        u.audioStatus = new ConfAppProtos.CmmAudioStatus(0, false);
        // The myself flag is passed through to ConfMgr; only "zz me" is joined with true, and that
        // user is expected first.
        ConfMgr.getInstance().putUser(u, myself);
        return u;
    }

    private List<String> sortedNames(Comparator<Object> comparator) {
        List<ParticipantItem> list = new ArrayList<>();
        for (ParticipantItem p : items) {
            // Each sort works on new ParticipantItem objects built from the same users, so earlier
            // sorts leave nothing behind on the items.
            list.add(new ParticipantItem(p.user));
        }
        // The list starts in join order, which is the expected order, so it is reversed to make
        // sure a sort that did nothing would fail.
        Collections.reverse(list);
        if (comparator instanceof UserViewModelComparator) {
            // UserViewModelComparator is given the items through updateViewModels before sorting;
            // the other comparator needs no such step.
            UserViewModelComparator.updateViewModels(new ArrayList<>(list));
        }
        list.sort(comparator);
        List<String> names = new ArrayList<>();
        for (ParticipantItem p : list) {
            names.add(p.screenName);
        }
        return names;
    }

    private List<String> buildMeeting(long base) {
        join(base, "zz me", true);
        join(base + 1, "zz host", false).host = true;
        join(base + 2, "zz sharing audio", false).sharingPureComputerAudio = true;
        CmmUser lateHand = join(base + 3, "zz hand late", false);
        lateHand.raiseHand = true;
        lateHand.raiseHandTimestamp = 200;
        CmmUser earlyHand = join(base + 4, "zz hand early", false);
        earlyHand.raiseHand = true;
        earlyHand.raiseHandTimestamp = 100;
        join(base + 5, "zz cohost", false).coHost = true;
        join(base + 6, "zz interpreter", false).interpreter = true;
        join(base + 7, "bob", false);
        join(base + 8, "adam", false).audioStatus = new ConfAppProtos.CmmAudioStatus(1, false);
        join(base + 9, "aa muted", false).audioStatus = new ConfAppProtos.CmmAudioStatus(0, true);
        join(base + 10, "aa no audio", false).audioStatus = new ConfAppProtos.CmmAudioStatus(2, false);
        // Trace: the raised hands are ordered by timestamp, so "zz hand early" (100) comes before
        // "zz hand late" (200) although it joined after it. adam (audio type 1) and bob (type 0)
        // come next by name, then the muted user, then the one with audio type 2.
        List<String> expected = new ArrayList<>(List.of("zz me", "zz host", "zz sharing audio", "zz hand early",
                "zz hand late", "zz cohost", "zz interpreter", "adam", "bob", "aa muted", "aa no audio"));
        // Items are built from the users looked up in ConfMgr by id, so they carry the registered
        // state set above.
        for (long id = base; id <= base + 10; id++) {
            items.add(new ParticipantItem(ConfMgr.getInstance().getUserById(id)));
        }
        // a participant whose user has left the meeting goes last
        items.add(new ParticipantItem(new CmmUser(base + 99, "aa left")));
        expected.add("aa left");
        return expected;
    }

    @Test
    public void userListComparatorRanksRolesHandsAudioThenName() {
        // Each test uses its own id base (200 and 300), so the two meetings' node ids do not
        // collide in the shared ConfMgr instance.
        List<String> expected = buildMeeting(200);
        assertEquals(expected, sortedNames(new UserListComparator(Locale.US)));
    }

    @Test
    public void userViewModelComparatorRanksTheStatesUpdateViewModelsCollects() {
        List<String> expected = buildMeeting(300);
        assertEquals(expected, sortedNames(new UserViewModelComparator(Locale.US)));
    }
}
