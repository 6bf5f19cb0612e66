/*
 * Files a complaint from the Complain screen and checks the toast and the first record of the
 * server store's complaints array. It then checks that sending an empty form shows a
 * required-field error and stores nothing.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The teacher's complaint (TeacherComposeComplainFragment). */
@RunWith(RobolectricTestRunner.class)
public class TeacherComposeComplainFragmentTest {

    @Test
    public void filesAComplaint() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.tap("Complain");
            app.type("fccTitle", "Broken bench").type("fccMessage", "The bench in room 8A is broken.").tap("fccSend");
            assertEquals("Complaint No. 1 saved.", app.toast());
            // get(0) relies on the store starting with no complaints, which the toast's No. 1 also
            // shows.
            JsonObject saved = app.server.store().getAsJsonArray("complaints").get(0).getAsJsonObject();
            // The complaint must carry EmployeeId 2, gopal's id, although no employee is typed on
            // the form, so the id comes from the login.
            assertEquals(2, saved.get("EmployeeId").getAsInt());
            assertEquals("Broken bench", saved.get("Title").getAsString());
        }
    }

    @Test
    public void refusesAnEmptyComplaint() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.tap("Complain");
            app.tap("fccSend");
            assertTrue(app.shows("This field is required."));
            assertEquals(0, app.server.store().getAsJsonArray("complaints").size());
        }
    }
}
