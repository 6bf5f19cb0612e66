/*
 * Opens the student's own profile from the dashboard's profile button and checks the father's name
 * and the address. It then taps the father's contact value and checks that a dial intent starts
 * with that number.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The student's own profile, and calling the father from it. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileFragmentTest {

    @Test
    public void showsProfileAndDialsFather() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("fdm_btn_profile");
            assertTrue(app.shows("Father of Aarav"));
            assertTrue(app.shows("Pulchowk, Lalitpur"));
            app.tap("sitp_father_contact_value");
            assertEquals(Intent.ACTION_DIAL, app.started().getAction());
            assertEquals("tel:9851010001", app.started().getDataString());
        }
    }
}
