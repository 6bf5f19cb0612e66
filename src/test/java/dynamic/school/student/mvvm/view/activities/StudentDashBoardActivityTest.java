package dynamic.school.student.mvvm.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.view.fragments.DashboardMenuFragment;
import dynamic.school.student.mvvm.view.fragments.RemarkReceivedFragment;
import dynamic.school.utils.PreferenceStore;

/** A logged-in student: the dashboard shows the student's name and the drawer opens the remarks screen. */
@RunWith(RobolectricTestRunner.class)
public class StudentDashBoardActivityTest {

    @Test
    public void dashboardThenRemarksFromDrawer() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.setIntPref("user_type", 1);
        prefs.setIntPref("student_id", 7);
        prefs.setStringPref("users_name", "Asha Shrestha");

        StudentDashBoardActivity activity = Robolectric.buildActivity(StudentDashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.student_main_content);
        assertTrue(home instanceof DashboardMenuFragment);
        assertEquals("Asha Shrestha", ((TextView) home.requireView().findViewById(R.id.fdm_user_name)).getText().toString());

        NavigationView drawer = activity.findViewById(R.id.nav_view_left);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.student_nav_my_remarks));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.student_main_content)
                instanceof RemarkReceivedFragment);
    }
}
