/*
 * Hosts the administrator screens in one activity and swaps each one into a single container
 * through replaceFragment, which the drawer handler also uses. Every swap is put on the back stack
 * and tagged with its title. A back-stack listener then reads that tag to restore the toolbar
 * title after a pop or a recreation. Back presses close the drawer first and then pop screens, but
 * they finish the activity rather than pop the first dashboard entry.
 */
package dynamic.school.administrator.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import dynamic.school.administrator.mvvm.view.dashboard.AdminDashboardFragment;
import dynamic.school.administrator.mvvm.view.feeReminder.FeeReminderFragment;
import dynamic.school.administrator.mvvm.view.summary.SummaryFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.LocaleHelper;

import timber.log.Timber;

/**
 * Host of the administrator screens: toolbar, drawer (dashboard, summary, fee reminder) and
 * the fragment container every admin screen is replaced into.
 */
public class AdministratorActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every getString call in this class reads from
        // the context that LocaleHelper.restoreLanguage returns.
        super.attachBaseContext(LocaleHelper.restoreLanguage(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrator);

        Toolbar toolbar = findViewById(R.id.admin_toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.admin_drawer_layout);
        // Passing the toolbar lets its navigation icon open and close the drawer. syncState
        // matches the icon to the drawer's current state, and the listener keeps it in step while
        // the drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.admin_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Fires after each back-stack change, pops included, so the title follows whichever screen
        // the container now shows.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showCurrentTitle);

        // On a fresh start the dashboard becomes the first back-stack entry. After recreation the
        // fragment manager has already restored the screens, so only the title is set again, from
        // the restored tag.
        if (savedInstanceState == null)
            replaceFragment(AdminDashboardFragment.newInstance(), getString(R.string.dashboard));
        else
            showCurrentTitle();
    }

    public void replaceFragment(Fragment fragment, String title) {
        Timber.i("replaceFragment: FRAGMENT NAME  => %s", fragment.getClass().getSimpleName());

        // Each call adds a back-stack entry, even for the screen already shown. The last two
        // animations play when this entry is popped. The commit runs later, so the title is set at
        // once rather than left to the listener.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left,
                        R.anim.enter_left, R.anim.exit_right)
                .addToBackStack(null)
                .replace(R.id.admin_content_main, fragment, title)
                .commit();

        setActionBarTitle(title);
    }

    // The tag a screen was added under is its title.
    private void showCurrentTitle() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.admin_content_main);
        if (current != null)
            setActionBarTitle(current.getTag());
    }

    private void setActionBarTitle(String title) {
        ActionBar bar = getSupportActionBar();
        if (bar != null)
            bar.setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.admin_nav_dashboard)
            replaceFragment(AdminDashboardFragment.newInstance(), getString(R.string.dashboard));
        else if (id == R.id.admin_nav_summary)
            replaceFragment(SummaryFragment.newInstance(getString(R.string.admin_summary)), getString(R.string.admin_summary));
        else if (id == R.id.admin_nav_fee_reminder)
            replaceFragment(new FeeReminderFragment(), getString(R.string.admin_fee_reminder));

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The initial dashboard is entry one, so a count of 1 means nothing lies behind it. For
        // example, dashboard then summary gives 2; back pops to the dashboard and its title, and
        // the next back finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            finish();
        else
            super.onBackPressed();
    }
}
