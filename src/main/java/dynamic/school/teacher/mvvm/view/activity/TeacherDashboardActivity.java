/*
 * Hosts the teacher's main screen: a toolbar, a navigation drawer, and a container whose fragment
 * is swapped as drawer items are chosen. onCreate wires the drawer toggle, shows the dashboard
 * fragment, fills the drawer header from the stored login on a background task, and starts
 * observing Zoom credentials to initialize the SDK. Every fragment swap goes through the
 * overridden replaceFragment, which sets a TeacherBaseFragment's mode from the stored
 * "layout_type" preference. A back-stack listener later reads that mode to decide whether the
 * toolbar button acts as Back or opens the drawer. Choosing a layout in the options menu stores
 * the preference and restarts the activity so it takes effect.
 */
package dynamic.school.teacher.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import dynamic.school.app.AppDatabase;
import dynamic.school.classroom.OnlineClassViewModel;
import dynamic.school.viewmodel2.LogoutViewModel;
import dynamic.school.customview.CircularImageView;
import dynamic.school.customview.pwchange.ChangePasswordFragment;
import dynamic.school.data.local.FragmentObject;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.notification.OneSignalNotificationActivity;
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse;
import dynamic.school.teacher.castypes.CasTypesFragment;
import dynamic.school.teacher.classtestmarksentry.ClassTestMarkEntryFragment;
import dynamic.school.teacher.mvvm.view.activity.classroom.ZoomChoiceActivity;
import dynamic.school.teacher.mvvm.view.fragment.ClasswiseAttendanceFragment;
import dynamic.school.teacher.mvvm.view.fragment.ExamAttendanceFragment;
import dynamic.school.teacher.mvvm.view.fragment.ExamScheduleFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeWorkFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeworkCheckerFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeworkListFragment;
import dynamic.school.teacher.mvvm.view.fragment.PendingHomeworkFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherBaseFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherComposeComplainFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherMainFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherMarksEntryFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherPersonalProfileFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherResultSummaryFragment;
import dynamic.school.teacher.mvvm.view.fragment.elibrary.ELibraryTypesFragment;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.UserTagManager;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

import us.zoom.sdk.a1;
import us.zoom.sdk.b1;
import us.zoom.sdk.x0;

/**
 * Implementing the drawer listener here routes every drawer tap to onNavigationItemSelected.
 */
public class TeacherDashboardActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Header views filled by UserDataTask.onPostExecute; they stay null when the navigation view
     * is missing, and the header task is then never started.
     */
    private CircularImageView headerImage;
    private TextView headerName;
    private TextView headerEmail;
    private NavigationView navigationView;

    private void onNavigateUpClicked(View v) {
        onBackPressed();
    }

    /**
     * Runs on every back-stack change: reads the mode of the last fragment the manager lists, sets
     * the toolbar navigation button to match, then refreshes the title.
     */
    private void syncDrawerWithFragment(ActionBarDrawerToggle drawerToggle, Toolbar toolbar, DrawerLayout drawer) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        ActionBar bar = getSupportActionBar();
        if (bar == null)
            return;

        // With no fragments, or a last fragment that is not a TeacherBaseFragment, the toolbar and
        // title are left as they were.
        if (fragments.size() - 1 < 0)
            return;

        Fragment fragment = fragments.get(fragments.size() - 1);
        if (!(fragment instanceof TeacherBaseFragment))
            return;

        TeacherBaseFragment f = (TeacherBaseFragment) fragment;
        TeacherBaseFragment.FragmentMode mode = f.getMode();

        // In SHOW mode a toolbar click goes to onBackPressed; in any other mode it opens the start
        // drawer, and syncState redraws the indicator for the drawer's state.
        if (mode == TeacherBaseFragment.FragmentMode.SHOW) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> onNavigateUpClicked(v));
        } else {
            drawerToggle.setDrawerIndicatorEnabled(true);
            bar.setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
            drawerToggle.syncState();
        }

        // The title is taken from the fragment currently in the container, which may differ from
        // the last entry in getFragments.
        Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.teacher_content_main);
        String title = FragmentObject.getSchoolTitle(currFrag);
        setActionBarTitle(title);
        if (currFrag != null)
            Timber.d("we haveeeee %s -> title : %s", currFrag.getClass().getSimpleName(), title);
    }

    /**
     * Builds parameters from the fetched SDK key and secret plus a fixed domain, then initializes
     * with this activity; the outcome is only logged.
     */
    private void initZoomSdk(ZoomAuthenticationResponse credentials) {

        final x0 zoomSdk = x0.n();
        final a1 params = new a1();
        params.b = credentials.getSDKKey();
        params.c = credentials.getSDKSecret();
        params.d = "zoom.us";

        zoomSdk.u(TeacherDashboardActivity.this, new b1() {

            @Override
            public void t() {

            }

            @Override
            public void i2(int i, int i1) {
                // A zero first code is logged as success; any other value is logged together with
                // the second code.
                if (i != 0) {
                    Timber.d("Could not initialize the zoom sdk. error : %s | internal error : %s", i, i1);
                } else {
                    Timber.d("Initialization success.");
                }
            }

        }, params);
    }

    private void onPasswordChangeResult(ChangePasswordFragment fragment, String message) {
        Toast.makeText(TeacherDashboardActivity.this, message, Toast.LENGTH_LONG).show();
        fragment.dismiss();
    }

    /**
     * The observer is tied to this activity's lifecycle, so initZoomSdk runs each time the
     * returned data emits while the activity is active.
     */
    private void observeZoomAuth() {
        OnlineClassViewModel viewModel = new ViewModelProvider(this).get(OnlineClassViewModel.class);
        viewModel.loadZoomCredentials().observe(this, response -> initZoomSdk(response));

    }

    private void loadHeaderInfo() {
        // Passing the application context with logout set to false makes the task read the stored
        // login and fill the header.
        new UserDataTask(getApplicationContext(), false).execute();
    }

    public void setActionBarTitle(String title) {
        ActionBar bar = getSupportActionBar();
        if (bar != null)
            bar.setTitle(title);
    }

    /**
     * Back and outside taps do not dismiss the dialog; a password change result shows the message
     * as a toast and then dismisses it.
     */
    public void showChangePasswordDialog() {
        ChangePasswordFragment f = ChangePasswordFragment.newInstance(ChangePasswordFragment.UserType.TEACHER);
        f.setCancelable(false);
        f.show(getSupportFragmentManager(), f.getTag());
        f.setOnPasswordChangeListener(msg -> onPasswordChangeResult(f, msg));
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. With exactly one support back-stack entry, the first
        // replace made in onCreate, the activity finishes instead of popping it, which would leave
        // the container empty.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        //close navigation drawer on back press, if it is open
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else {
            int backStackEntries = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackEntries == 1) {
                finish();
            } else {
                // Otherwise the framework fragment manager's count is checked; when it has at most
                // one entry, the default handling pops the support back stack.
                int entryCount = getFragmentManager().getBackStackEntryCount();
                if (entryCount > 1) {
                    getFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_dashboard);
        // Credentials are requested right after the layout is set, so SDK initialization can
        // proceed while the rest of the screen is wired.
        observeZoomAuth();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // The toggle links the toolbar button to the drawer; syncState draws the icon for the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        // If the navigation view cannot be set up, the exception is printed, and later steps check
        // the field for null before using it.
        try {
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dashboard becomes the first back-stack entry; onBackPressed finishes the activity
        // when only this entry remains.
        replaceFragment(new TeacherMainFragment(), getString(R.string.dashboard));


        if (navigationView != null) {
            View hView = navigationView.getHeaderView(0);
            headerImage = hView.findViewById(R.id.nav_header_teacher_dashboard_imageView);
            headerName = hView.findViewById(R.id.nav_header_teacher_dashboard_txtName);
            headerEmail = hView.findViewById(R.id.nav_header_teacher_dashboard_email);

            loadHeaderInfo();
        }


        // Registered after the first replace, the listener keeps the toolbar button and title in
        // step with whatever fragment is now on top.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            syncDrawerWithFragment(toggle, toolbar, drawer);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.teacher_toolbar_menu, menu);
        return true;
    }

    /**
     * Fragment items set both f and a title resource. The password, logout, notice and activity
     * items leave f null, so title stays 0 and getString is never called with it. The drawer is
     * closed for every item, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Fragment f = null;
        int id = item.getItemId();
        int title = 0;
        Intent intent = null;

        switch (id) {
            case R.id.nav_dashboard:
                f = new TeacherMainFragment();
                title = R.string.dashboard;
                break;
            case R.id.nav_personal_profile:
                f = new TeacherPersonalProfileFragment();
                title = R.string.personal_profile;
                break;
            case R.id.nav_assign_homework:
                f = new HomeWorkFragment();
                title = R.string.assign_homework;
                break;
            case R.id.nav_all_pending_homework:
                f = HomeworkCheckerFragment.newInstance();
                title = R.string.homework_checker;
                break;
            case R.id.nav_homework_list:
                f = HomeworkListFragment.Companion.newInstance();
                title = R.string.homework_list;
                break;
            case R.id.nav_marks_entry:
                f = new TeacherMarksEntryFragment();
                title = R.string.marks_entry;
                break;
            case R.id.nav_result_summary:
                f = TeacherResultSummaryFragment.newInstance();
                title = R.string.result_summary;
                break;
            case R.id.nav_exam_schedule:
                f = ExamScheduleFragment.factory.create();
                title = R.string.exam_schedule;
                break;
            case R.id.nav_ClasswiseAttendance:
                f = ClasswiseAttendanceFragment.newInstance();
                title = R.string.class_wise_attendance;
                break;
            case R.id.nav_exam_attendance:
                f = ExamAttendanceFragment.newInstance();
                title = R.string.exam_attendance;
                break;
            case R.id.nav_complain:
                f = TeacherComposeComplainFragment.newInstance();
                title = R.string.send_complain;
                break;
            case R.id.nav_personal_change_password:
                showChangePasswordDialog();
                break;
            case R.id.nav_logout:
                // Logout clears user tags and two stored preferences, asks the view model to log
                // out, and deletes stored logins on a background thread. It then opens
                // DashboardActivity in a fresh task and drops the cached database instance.
                UserTagManager.INSTANCE.clearUserTags();
                PreferenceStore prefs = new PreferenceStore(this);
                prefs.removePref("ZLD.pass");
                prefs.removePref("ZLD.user");

                LogoutViewModel vm = new ViewModelProvider(this).get(LogoutViewModel.class);
                vm.logout();

                new UserDataTask(getApplicationContext(), true).execute();

                Intent intent2 = new Intent(this, DashboardActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                AppDatabase.clearInstance();
                break;
            case R.id.nav_teacher_eLibrary:
                title = R.string.action_e_library;
                f = ELibraryTypesFragment.Factory.newInstance();
                break;
            case R.id.menu_information:
                // Opens DashboardActivity as a new task, clearing this one, without the logout
                // steps.
                intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case R.id.nav_online_class:
                intent = new Intent(TeacherDashboardActivity.this, ZoomChoiceActivity.class);
                break;
            case R.id.nav_ct_marks_entry:
                f = ClassTestMarkEntryFragment.Companion.create();
                title = R.string.ct_marks_entry;
                break;
            case R.id.nav_cas_types:
                f = new CasTypesFragment();
                title = R.string.cas_marks_entry;
                break;
            case R.id.teacher_notice:
                // The notification screen receives a title, user type 2 and the stored employee id
                // as extras.
                PreferenceStore store = PreferenceStore.getInstance();
                int employeeId = store.getIntPref("employee_id");

                Intent noticeIntent = new Intent(this, OneSignalNotificationActivity.class);

                noticeIntent.putExtra("osnaTitle", getString(R.string.teacher_notifications));
                noticeIntent.putExtra("osnaUserType", 2);
                noticeIntent.putExtra("osnaUserId", employeeId);

                startActivity(noticeIntent);
                break;
            case R.id.nav_pending_homework:
                f = PendingHomeworkFragment.newInstance();
                title = R.string.pending_homework;
        }
        // An item sets either an intent or a fragment, never both, so at most one of these two
        // steps runs per tap.
        if (intent != null) {
            startActivity(intent);
        }

        if (f != null) {
            replaceFragment(f, getString(title));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);


        return true;
    }



    /**
     * Every options item restarts this activity, not just the two layout items. Those first store
     * layout_type 1 or 2, which replaceFragment reads to set fragment modes. Zero transition
     * animations make the restart appear instant.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PreferenceStore store = PreferenceStore.getInstance();

        if (item.getItemId() == R.id.action_tabLayout)
            store.setIntPref("layout_type", 1);

        else if (item.getItemId() == R.id.action_gridLayout)
            store.setIntPref("layout_type", 2);

        Intent intent = new Intent(getApplicationContext(), TeacherDashboardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void replaceFragment(Fragment fragment, String title) {
        // Fragments other than TeacherMainFragment get their mode from layout_type before being
        // shown: 2 gives SHOW, 1 gives HIDE, and any other value leaves the fragment's own mode
        // unchanged.
        if (fragment instanceof TeacherBaseFragment && !(fragment instanceof TeacherMainFragment)) {
            PreferenceStore store = PreferenceStore.getInstance();
            TeacherBaseFragment f = (TeacherBaseFragment) fragment;

            if (store.getIntPref("layout_type") == 2)
                f.setMode(TeacherBaseFragment.FragmentMode.SHOW);
            else if (store.getIntPref("layout_type") == 1)
                f.setMode(TeacherBaseFragment.FragmentMode.HIDE);

            super.replaceFragment(fragment, title);

        } else super.replaceFragment(fragment, title);
    }


    // Loads the stored login for the drawer header, or deletes stored logins on logout.
    class UserDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set in doInBackground and read in onPostExecute, only when logout is false.
         */
        private List<LoginModel> loginModels;
        private boolean logout = false;
        /**
         * Held weakly so a pending task does not keep the context alive; callers pass the
         * application context.
         */
        private WeakReference<Context> contextRef;

        UserDataTask(Context context, boolean logout) {
            this.logout = logout;
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Logout deletes every stored login; otherwise all logins are read. In both cases the
            // cached database instance is cleared afterwards.
            if (logout) {
                AppDatabase.getInstance(getApplicationContext()).getLoginDao().deleteAll();
            } else {
                loginModels = AppDatabase.getInstance(contextRef.get()).getLoginDao().getAll();
            }
            AppDatabase.clearInstance();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The non-logout task is only started after the header views are looked up, so they
            // are set here. The header shows the first stored login's photo, name and email, and
            // keeps its layout defaults when no login is stored.
            if (!logout) {
                if (loginModels.size() > 0) {
                    LoginModel f = loginModels.get(0);
                    Glide.with(contextRef.get()).load(f.getPhotoPath()).into(headerImage);
                    headerName.setText(f.getName());
                    headerEmail.setText(f.getEmailId());
                }
            }
        }

    }

}
