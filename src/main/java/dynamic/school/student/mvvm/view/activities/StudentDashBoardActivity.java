/*
 * Hosts the student dashboard: a toolbar with drawer toggle, a left navigation drawer, a bottom
 * bar, and fragments shown through the base class's showFragment. onCreate wires these in order,
 * shows the menu fragment first and registers a back-stack listener that switches the toolbar
 * between drawer mode, when the menu fragment is on top, and back-arrow mode. ProfileLoadTask
 * fills the options menu with stored parent-login students when user_type is 2 and keeps them in
 * parents, which onOptionsItemSelected reads to switch the active student. Database work runs in
 * AsyncTasks that open and then clear the shared AppDatabase instance.
 */
package dynamic.school.student.mvvm.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import dynamic.school.app.AppDatabase;
import dynamic.school.classroom.OnlineClassroomActivity;
import dynamic.school.common.event.EventCalendarWrapperFragment;
import dynamic.school.customview.pwchange.ChangePasswordFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.LogFragment;
import dynamic.school.informatics.mvvm.view.fragment.LoginFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.notification.OneSignalNotificationActivity;
import dynamic.school.student.BaseActivity;
import dynamic.school.student.helpers.AppUtils;
import dynamic.school.student.helpers.SaturdayCalculator;
import dynamic.school.student.mvvm.attendance.StudentAttendanceWrapperFragment;
import dynamic.school.student.mvvm.view.fragments.ComposeComplainFragment;
import dynamic.school.student.mvvm.view.fragments.DashboardMenuFragment;
import dynamic.school.student.mvvm.view.fragments.DownloadMaterialsFragment;
import dynamic.school.student.mvvm.view.fragments.ElibraryFragment;
import dynamic.school.student.mvvm.view.fragments.ExaminationFragment;
import dynamic.school.student.mvvm.view.fragments.FeeDetailsFragment;
import dynamic.school.student.mvvm.view.fragments.HomeworkFragment;
import dynamic.school.student.mvvm.view.fragments.RemarkReceivedFragment;
import dynamic.school.student.mvvm.view.fragments.ReportCardFragment;
import dynamic.school.utils.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StudentDashBoardActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    private ImageView toolbarImage;
    /**
     * Null until ProfileLoadTask finishes with user_type 2; onOptionsItemSelected does nothing
     * while it is null or empty.
     */
    private List<ParentLoginModel> parents;
    /**
     * Created in onCreate and read by ProfileLoadTask.onPostExecute, so it is set before any
     * options menu load.
     */
    private PreferenceStore prefs;
    /**
     * Ids not present in the drawer menu are ignored rather than failing.
     */
    private void hideMenuItem(int itemId) {
        MenuItem item = navigationView.getMenu().findItem(itemId);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Hides ten drawer entries, but returns first when AppUtils.isDisabled reports
     * "swastikPathsala", leaving every item visible in that case.
     */
    private void hideMenuItems() {


        if(AppUtils.isDisabled("swastikPathsala")){
            return;
        }


        // onCreate calls this only after navigationView is found, so this guard matters only for
        // other callers.
        if (navigationView == null) {
            return;
        }


        hideMenuItem(R.id.student_notice);
        hideMenuItem(R.id.student_menu_change_password);
        hideMenuItem(R.id.student_menu_information);
        hideMenuItem(R.id.student_nav_attendance);
        hideMenuItem(R.id.student_nav_my_remarks);
        hideMenuItem(R.id.student_nav_exam_routine);
        hideMenuItem(R.id.student_nav_report_card);
        hideMenuItem(R.id.student_nav_fee_details);
        hideMenuItem(R.id.student_nav_complain);
        hideMenuItem(R.id.student_nav_downloads);

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onMenuClicked(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Runs on every back-stack change and treats the last fragment in the manager's list as the
     * one on top.
     */
    private void updateToolbarForFragment() {
        List<Fragment> f = getSupportFragmentManager().getFragments();
        if (getSupportActionBar() == null) {
            return;
        }

        // n is -1 when no fragment is attached; there is nothing to compare, so the toolbar is
        // left as it is.
        int n = f.size() - 1;
        if (n < 0) {
            return;
        }

        // Compares simple class names, so any fragment other than DashboardMenuFragment gets the
        // back arrow and a navigation click that goes back.
        if (!f.get(f.size() - 1).getClass().getSimpleName()
                .equals(DashboardMenuFragment.class.getSimpleName())) {
            toolbarImage.setVisibility(View.GONE);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(this::onBackClicked);
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        } else {
            toolbarImage.setVisibility(View.VISIBLE);
            // Turning the indicator off and on again restores the drawer icon after the back arrow
            // was shown, and syncState then redraws it for the drawer's current state.
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationOnClickListener(this::onMenuClicked);
            drawerToggle.syncState();
        }
    }

    /**
     * Returning false means the tapped bottom item is not shown as selected; the "more" item only
     * shows a toast.
     */
    private boolean onBottomNavItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.ibm_home:
                showFragment(DashboardMenuFragment.newInstance(), "ERP Menu");
                break;
            case R.id.ibm_activity_log:
                showFragment(new LogFragment(), "Actlogivity ");
                break;
            case R.id.ibm_calendar:
                showFragment(EventCalendarWrapperFragment.factory.newInstance(), "Event Calendar");
                break;
            case R.id.ibm_notification:
                showFragment(new NoticeFragment(), getString(R.string.notice));
                break;
            case R.id.ibm_more:
                Toast.makeText(StudentDashBoardActivity.this, "Under implementation.", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    private void onPasswordChanged(ChangePasswordFragment dlgPwChange, String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        dlgPwChange.dismiss();
    }

    /**
     * Not cancelable, so the dialog closes only through onPasswordChanged, which shows the
     * returned message and dismisses it.
     */
    private void showChangePasswordDialog() {
        ChangePasswordFragment dlgPwChange = ChangePasswordFragment.newInstance(ChangePasswordFragment.UserType.STUDENT);
        dlgPwChange.setCancelable(false);
        dlgPwChange.show(getSupportFragmentManager(), dlgPwChange.getTag());
        dlgPwChange.setOnPasswordChangeListener(s -> onPasswordChanged(dlgPwChange, s));
    }

    /**
     * EasyPermissions calls this again when request 222 is granted; results reach it through
     * onRequestPermissionsResult. It asks only when read or write storage is missing.
     */
    @AfterPermissionGranted(222)
    private void requestPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "Must provide permission.", 222, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        super.showFragment(fragment, tag);
    }

    /**
     * Resolves the string resource first, so the fragment's tag is the localized title.
     */
    public void showFragmentById(Fragment fragment, @StringRes final int idTitle) {
        showFragment(fragment, getString(idTitle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An open drawer is closed first; with exactly one support back-stack entry the activity
     * finishes instead of popping to an empty container.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // This branch checks the framework fragment manager's back stack, not the support one
            // used above, and otherwise falls back to the default back handling.
            if (getFragmentManager().getBackStackEntryCount() > 1)
                getFragmentManager().popBackStack();
            else super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters: the toolbar must be the action bar before the toggle is built, and
        // navigationView must be found before hideMenuItems runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_dash_board);
        requestPermission();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        prefs = new PreferenceStore(this.getApplicationContext());
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbarImage = findViewById(R.id.studentDashToolbarImage);

        SaturdayCalculator compute = new SaturdayCalculator();
        // navigationView is assigned only after this toggle is built; onDrawerSlide reads it only
        // when a drawer moves, which happens after onCreate.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                // invalidateOptionsMenu makes onCreateOptionsMenu run again, so each drawer open
                // or close starts a new ProfileLoadTask.
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Only slides of the left navigation view animate the toggle icon; any other
                // drawer is ignored.
                if (drawerView.getId() == navigationView.getId()) {
                    super.onDrawerSlide(drawerView, slideOffset);
                }
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view_left);
        navigationView.setNavigationItemSelectedListener(this);
        showFragment(DashboardMenuFragment.newInstance(), "ERP Menu");
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbarForFragment);
        hideMenuItems();

        BottomNavigationView bottomNavigationView = (BottomNavigationView)
                findViewById(R.id.studentBottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is returned empty; student items are added later, when the task's onPostExecute
        // runs on the main thread.
        ProfileLoadTask loadMPref = new ProfileLoadTask(getApplicationContext(), menu);

        loadMPref.execute();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_developer));
        return true;
    }

    /**
     * Every branch falls through to closing the drawer and returns true, so the tapped item is
     * always treated as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent i;
        switch (item.getItemId()) {
            case R.id.online_class:
                i = new Intent(this, OnlineClassroomActivity.class);
                startActivity(i);
                break;
            case R.id.student_nav_eLibrary:
                showFragment(ElibraryFragment.newInstance(), getString(R.string.elibrary));
                break;

            case R.id.student_menu_change_password:
                showChangePasswordDialog();
                break;
            case R.id.student_notice:
                // The notification screen gets user type 1 and the student id from the shared
                // preference store.
                int studId = PreferenceStore.getInstance().getIntPref("student_id");

                Intent studentNotices = new Intent(this, OneSignalNotificationActivity.class);
                studentNotices.putExtra("osnaTitle", getString(R.string.student_notifications));
                studentNotices.putExtra("osnaUserType", 1);
                studentNotices.putExtra("osnaUserId", studId);
                startActivity(studentNotices);
                break;
            case R.id.student_menu_information:
                i = new Intent(getApplicationContext(), DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK removes this activity's task, so back from
                // DashboardActivity cannot return here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
            case R.id.student_nav_homework:
                showFragment(HomeworkFragment.newInstance(), getString(R.string.homework));
                break;
            case R.id.student_nav_attendance:
                showFragment(StudentAttendanceWrapperFragment.newInstance(), getString(R.string.attendance));
                break;
            case R.id.student_nav_my_remarks:
                showFragment(RemarkReceivedFragment.newInstance(), getString(R.string.remarks));
                break;
            case R.id.student_nav_exam_routine:
                showFragment(ExaminationFragment.newInstance(), getString(R.string.exam_routine));
                break;
            case R.id.student_nav_report_card:
                showFragment(ReportCardFragment.newInstance(), getString(R.string.report_card));
                break;
            case R.id.student_nav_fee_details:
                showFragment(FeeDetailsFragment.newInstance(), getString(R.string.fee_details));
                break;
            case R.id.student_nav_complain:
                showFragment(ComposeComplainFragment.newInstance(), getString(R.string.complain));
                break;
            case R.id.student_nav_downloads:
                showFragment(DownloadMaterialsFragment.newInstance(), getString(R.string.action_downloads));
                break;


            case R.id.student_menu_logout:
                /** Remove stuff from preference */
                PreferenceStore settings = PreferenceStore.getInstance();
                settings.removePref("user_type");
                settings.removePref("student_id");
                settings.removePref("user_id");

                new LogoutTask(this.getApplicationContext()).execute();

                i = new Intent(getApplicationContext(), DashboardActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;


        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Item ids are student ids, as added by ProfileLoadTask. For example, with parents for
     * students 15 and 22, tapping item 22 writes student 22's ids, name and photo to prefs, copies
     * its fields into one StudentLogin, and replaces the stored student logins; an id matching no
     * student changes nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int ix = item.getItemId();
        List<StudentLogin> studentLogins = new ArrayList<>();

        studentLogins.clear();
        if (parents != null && parents.size() > 0) {
            for (ParentLoginModel m : parents) {
                if (ix == m.getStudentId()) {
                    prefs.setIntPref("student_id", m.getStudentId());
                    prefs.setIntPref("user_id", m.getUserId());
                    prefs.setStringPref("users_name", m.getName());
                    prefs.setStringPref("LF.photo_path", m.getPhotoPath());
                    // The greeting updates only if the menu fragment currently fills the main
                    // content container.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.student_main_content);
                    if (fragment instanceof DashboardMenuFragment) {
                        DashboardMenuFragment dashBoardMenuFragment = (DashboardMenuFragment) fragment;
                        dashBoardMenuFragment.setUserName(m.getName());
                    }
                    StudentLogin studentLogin = new StudentLogin();
                    studentLogin.setStudentId(m.getStudentId());
                    studentLogin.setUserId(m.getUserId());
                    studentLogin.setAutoNumber(m.getAutoNumber());
                    studentLogin.setName(m.getName());
                    studentLogin.setAddress(m.getAddress());
                    studentLogin.setClassName(m.getClassName());
                    studentLogin.setSection(m.getSection());
                    studentLogin.setRollNo(m.getRollNo());
                    studentLogin.setRegdNo(m.getRegdNo());
                    studentLogin.setEmailId(m.getEmailId());
                    studentLogin.setContactNo(m.getContactNo());
                    studentLogin.setUserName(m.getUserName());
                    studentLogin.setFatherName(m.getFatherName());
                    studentLogin.setFatherContact(m.getFatherContact());
                    studentLogin.setMotherName(m.getMotherName());
                    studentLogin.setMotherContact(m.getMotherContact());
                    studentLogin.setPhotoPath(m.getPhotoPath());
                    studentLogin.setDateOfBirthAD(m.getDateOfBirthAD());
                    studentLogin.setDOBNY(m.getDOBNY());
                    studentLogin.setDOBNM(m.getDOBNM());
                    studentLogin.setDOBND(m.getDOBND());
                    studentLogins.add(studentLogin);

                    // AsyncTask.execute runs tasks one after another on its default serial
                    // executor, so the table is cleared before the new login is saved.
                    new ClearLoginsTask(getApplicationContext()).execute();
                    new LoginFragment.StudentLoginSaveTask(getApplicationContext(), studentLogins).execute();
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
    }

    /**
     * After the base class sets the icon, the up arrow is hidden and the home icon is shown
     * instead.
     */
    @Override
    public void setHomeUpIcon(int resIcon) {
        super.setHomeUpIcon(resIcon);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Inner, not static, so onPostExecute can read prefs and assign parents on the main thread.
     */
    class ProfileLoadTask extends AsyncTask<Void, Void, java.util.List<ParentLoginModel>> {
        private WeakReference<Context> contextRef;
        private Menu optionsMenu;

        public ProfileLoadTask(@NonNull Context context, Menu menu) {
            this.contextRef = new WeakReference<>(context);
            this.optionsMenu = menu;
        }

        @Override
        protected java.util.List<ParentLoginModel> doInBackground(Void... voids) {
            // Each task takes the shared database instance and clears it when done, so the next
            // task gets a fresh instance.
            AppDatabase db = AppDatabase.getInstance(contextRef.get());
            List<ParentLoginModel> parentLoginModels = db.getParentLoginDao().getAll();
            AppDatabase.clearInstance();
            return parentLoginModels;
        }

        @Override
        protected void onPostExecute(java.util.List<ParentLoginModel> parentLoginModelList) {
            super.onPostExecute(parents);
            // Only for user_type 2 are the loaded students kept and added; for any other value the
            // result is dropped and the menu keeps no student items.
            if (prefs.getIntPref("user_type") == 2) {
                parents = parentLoginModelList;

                for (ParentLoginModel m : parentLoginModelList) {
                    // The student id becomes the item id, which onOptionsItemSelected matches
                    // against parents.
                    optionsMenu.add(0, m.getStudentId(), 0, m.getName());
                }

            }
        }
    }

    /**
     * Deletes every stored student login row before a switched student is saved.
     */
    static class ClearLoginsTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;

        public ClearLoginsTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            AppDatabase db = AppDatabase.getInstance(contextRef.get());
            db.getStudentLoginDao().deleteAll();
            AppDatabase.clearInstance();
            return null;
        }
    }

    /**
     * Clears both the student and parent login tables, leaving no stored login in the database.
     */
    static class LogoutTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;

        public LogoutTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            AppDatabase.getInstance(contextRef.get()).getStudentLoginDao().deleteAll();
            AppDatabase.getInstance(contextRef.get()).getParentLoginDao().deleteAll();
            AppDatabase.clearInstance();
            return null;
        }
    }

}
