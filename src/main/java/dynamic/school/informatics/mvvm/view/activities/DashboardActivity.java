/*
 * Hosts the public pages in R.id.public_dashboard_content and switches them from the bottom
 * navigation and the options menu, setting the toolbar title with each switch. onCreate places the
 * home fragment without a back-stack entry, and only on a fresh start, so home sits under every
 * other page. Other pages go through showFragment, which skips a page of the class already shown,
 * and then replaceFragment, which adds a back-stack entry. The settings group follows
 * settingMenuVisible, which pages change through setSettingMenuVisible. The calendar item's check
 * mark mirrors a stored preference.
 */
package dynamic.school.informatics.mvvm.view.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dynamic.school.common.event.EventCalendarWrapperFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsDashboardFragment;
import dynamic.school.informatics.mvvm.view.fragment.LoginFragment;
import dynamic.school.informatics.mvvm.view.fragment.MoreFragment;
import dynamic.school.informatics.mvvm.view.fragment.news.NewsFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.Pref;

/**
 * The public school dashboard: home, news, notices and the other public pages, and the way to log in.
 */
public class DashboardActivity extends BaseActivity {

    /**
     * Starts true, so the settings group shows until a page hides it; onCreateOptionsMenu reads
     * it, and a change only shows after invalidateOptionsMenu.
     */
    private boolean settingMenuVisible = true;

    private boolean onBottomNavItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.public_nav_home:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, which
                // returns to the home fragment committed in onCreate without an entry.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setActionBarTitle(getString(R.string.app_name));
                break;
            case R.id.public_nav_news:
                showFragment(new NewsFragment(), getString(R.string.news));
                break;
            case R.id.public_nav_notice:
                showFragment(new NoticeFragment(), getString(R.string.notice));
                break;
            case R.id.public_nav_calendar:
                showFragment(EventCalendarWrapperFragment.Factory.newInstance(), getString(R.string.event_calendar));
                break;
            case R.id.public_nav_more:
                showFragment(new MoreFragment(), getString(R.string.more));
                break;
        }
        // Returning true for every id lets the bottom navigation show the tapped item as selected.
        return true;
    }

    public void showFragment(Fragment fragment, String title) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.public_dashboard_content);
        // Matching is by simple class name, so tapping News while News is shown discards the new
        // instance and leaves the title as it is.
        if (currentFragment != null &&
                fragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            return;
        }
        replaceFragment(fragment, title);
    }

    public void replaceFragment(Fragment fragment, String title) {
        // Each call adds a back-stack entry, so Back returns to the page shown before it; the Home
        // tab pops all of them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.public_dashboard_content, fragment).addToBackStack(null).commit();
        setActionBarTitle(title);
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null until setSupportActionBar runs in onCreate, so a title set
        // before then is dropped.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setSettingMenuVisible(boolean visible) {
        settingMenuVisible = visible;
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, and that is where the new
        // flag reaches the settings group.
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar(findViewById(R.id.public_dashboard_toolbar));
        BottomNavigationView bottomNavigation = findViewById(R.id.public_dashboard_bottom_nav);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);
        // On re-creation, for example after the language switch below, the fragment manager
        // restores the shown page and its back stack, so adding home again would stack a second
        // copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.public_dashboard_content, new InformaticsDashboardFragment()).commit();
            setActionBarTitle(getString(R.string.app_name));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_dashboard_menu, menu);
        menu.setGroupVisible(R.id.public_menu_settings, settingMenuVisible);
        // The check mark is rebuilt from the preference every time the menu is created, so the
        // toggle below only has to store the value and invalidate the menu.
        menu.findItem(R.id.public_menu_english_calendar).setChecked(Pref.getInstance().getBooleanPref("show_english_calendar"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.public_menu_language:
                // Toggles between the "en" and "ne" locales; recreate() rebuilds the activity so
                // resources load in the new language, and the saved state brings back the current
                // page.
                LocaleHelper.setLanguage(this, LocaleHelper.isEnglishLanguage() ? "ne" : "en");
                recreate();
                return true;
            case R.id.public_menu_login:
                showFragment(new LoginFragment(), getString(R.string.login_title));
                return true;
            case R.id.public_menu_english_calendar:
                // item.isChecked() still holds the old state here, so negating it stores the
                // flipped value, and the redrawn menu reads that value back.
                Pref.getInstance().setBooleanPref("show_english_calendar", !item.isChecked());
                invalidateOptionsMenu();
                return true;
        }
        // Ids not handled above, such as the up button, go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
