package dynamic.school.administrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.administrator.mvvm.view.AdministratorActivity;
import dynamic.school.administrator.mvvm.view.dashboard.AdminDashboardFragment;
import dynamic.school.administrator.mvvm.view.summary.SummaryFragment;
import dynamic.school.eisJanNep.R;

/** The administrator host opens on the dashboard; its drawer opens the summary under its title. */
@RunWith(RobolectricTestRunner.class)
public class AdministratorActivityTest {

    @Test
    public void opensDashboardThenSummaryFromDrawer() {
        AdministratorActivity activity = Robolectric.buildActivity(AdministratorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.admin_content_main)
                instanceof AdminDashboardFragment);

        NavigationView nav = activity.findViewById(R.id.admin_nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.admin_nav_summary));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.admin_content_main)
                instanceof SummaryFragment);
        assertEquals(activity.getString(R.string.admin_summary), activity.getSupportActionBar().getTitle());
    }
}
