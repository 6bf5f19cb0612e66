/*
 * Opens the teacher's schedule on Sunday and checks that only that day's periods show: a Nine A
 * period and no Science. It then shows the whole week, where Monday's Science period appears.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The teacher's weekly class schedule, by day and all. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Test
    public void showsPeriodsOfTheDayAndOfTheWeek() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").tap("Schedule").tap("Sun");
            assertTrue(app.shows("Nine A") && app.shows("10:45 am - 11:30 am"));
            assertFalse(app.shows("Science"));
            app.tap("show_all_button");
            assertTrue(app.shows("Science")); // Monday's period
        }
    }
}
