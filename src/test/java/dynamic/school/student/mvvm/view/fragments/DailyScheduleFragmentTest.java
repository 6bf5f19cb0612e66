/*
 * Checks the weekday routine list. Tapping a day tab filters the schedule_recycler adapter, and
 * show_all_btn lists the periods of every day. Tapping a subject opens the teacher sheet, whose
 * contact number starts a dial intent. The second test checks that the empty-state text left by a
 * day without periods goes away once a day with periods is chosen.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The class routine of a weekday (and of all days), and calling a period's teacher. */
@RunWith(RobolectricTestRunner.class)
public class DailyScheduleFragmentTest {

    @Test
    public void showsRoutineAndCallsTeacher() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Daily Schedule");
            app.tap("Sun");
            // The same RecyclerView is queried again after show_all_btn, so each count is read
            // live from its current adapter.
            RecyclerView list = app.current().findViewById(R.id.schedule_recycler);
            // Sunday has 2 periods and all days together have 4, so two periods fall on other
            // days.
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(app.shows("Mathematics"));
            app.tap("show_all_btn");
            assertEquals(4, list.getAdapter().getItemCount());
            app.tap("sies_subject_name");
            assertTrue(app.shows("Gopal Pandey"));
            app.tap("bsds_contact_no");
            // started() gives the last intent the app launched; ACTION_DIAL opens the dialer with
            // the number rather than placing a call.
            assertEquals(Intent.ACTION_DIAL, app.started().getAction());
            assertEquals("tel:9841120002", app.started().getDataString());
        }
    }

    @Test
    public void emptyMessageGoesWhenADayHasPeriods() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Daily Schedule");
            app.tap("Tue"); // no periods on Tuesday
            assertTrue(app.shows("No data found"));
            // Tuesday has just shown the empty message, so switching to Sunday must hide it again
            // rather than leave it over the new list.
            app.tap("Sun");
            assertFalse(app.shows("No data found"));
            assertTrue(app.shows("Mathematics"));
        }
    }
}
