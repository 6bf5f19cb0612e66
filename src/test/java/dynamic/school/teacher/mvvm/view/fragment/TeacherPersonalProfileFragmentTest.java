/*
 * Opens the personal profile from the navigation menu as gopal and checks that the teacher's name,
 * a number and an email address appear.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A teacher's own profile, from the stored login. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPersonalProfileFragmentTest {

    @Test
    public void showsOwnProfile() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_personal_profile");
            assertTrue(app.shows("Gopal Pandey"));
            assertTrue(app.shows("27-01-75-1002"));
            assertTrue(app.shows("gopal@sunrisevalley.edu.example"));
        }
    }
}
