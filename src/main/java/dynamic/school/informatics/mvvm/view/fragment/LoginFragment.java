/*
 * Reads a user name and password, sends them through LoginViewModel using the request chosen by
 * the checked role, and observes the resulting LiveData list. Every result handler first passes
 * through accepted, which restores the progress bar and button and rejects a null or empty list.
 * An accepted login stores the first entry's ids, name and photo path in PreferenceStore, writes
 * the full list to AppDatabase on an AsyncTask, and then replaces the task with the role's
 * dashboard. User types are 1 student, 2 parent, 3 teacher and 4 administrator.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.administrator.mvvm.view.AdministratorActivity;
import dynamic.school.app.AppDatabase;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.viewmodel.LoginViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Log in as student, parent, teacher or administrator, then open that role's dashboard.
 */
public class LoginFragment extends InformaticsBaseFragment {

    /**
     * The view fields and viewModel are bound in onViewCreated. Login is reachable only from the
     * button wired there, so they are always set before use.
     */
    private RadioGroup roleGroup;
    private TextInputLayout userNameInput;
    private TextInputLayout passwordInput;
    private ProgressBar progressBar;
    private Button loginButton;
    private LoginViewModel viewModel;

    public LoginFragment() {
        setTitleResId(R.string.login_title);
    }

    /**
     * Returns an empty string when the layout has no EditText, and trims the text, so input of
     * only spaces counts as missing.
     */
    private static String textOf(TextInputLayout input) {
        return input.getEditText() == null ? "" : input.getEditText().getText().toString().trim();
    }

    private void login(View view) {
        String userName = textOf(userNameInput);
        String password = textOf(passwordInput);
        // Both fields are required; otherwise no request is sent and no progress is shown.
        if (userName.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), R.string.login_enter_credentials, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second request while one is pending; accepted re-enables
        // it when a result arrives.
        loginButton.setEnabled(false);
        // Any id other than parent, teacher or admin falls through to the student request,
        // including -1 when nothing is checked.
        int role = roleGroup.getCheckedRadioButtonId();
        if (role == R.id.login_role_parent) {
            viewModel.getParentLogin(userName, password).observe(getViewLifecycleOwner(), this::onParentLogin);
        } else if (role == R.id.login_role_teacher) {
            // Teacher and administrator use different requests but share one handler, told apart
            // by user type 3 or 4.
            viewModel.getLogin(userName, password).observe(getViewLifecycleOwner(), logins -> onStaffLogin(logins, 3));
        } else if (role == R.id.login_role_admin) {
            viewModel.adminLogin(userName, password).observe(getViewLifecycleOwner(), logins -> onStaffLogin(logins, 4));
        } else {
            viewModel.getStudentLogin(userName, password).observe(getViewLifecycleOwner(), this::onStudentLogin);
        }
    }

    /**
     * Resets the progress bar and button whatever the outcome, so the form is usable again after a
     * failure. A true result guarantees at least one element, which callers then read with get(0).
     */
    private boolean accepted(List<?> logins) {
        progressBar.setVisibility(View.GONE);
        loginButton.setEnabled(true);
        if (logins == null || logins.isEmpty()) {
            Toast.makeText(getContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Staff logins pass 0 as studentId. A parent login stores the first child's ids and name under
     * the same keys a student login uses.
     */
    private void saveUser(int userType, int studentId, int userId, String name, String photoPath) {
        PreferenceStore prefs = new PreferenceStore(requireContext());
        prefs.setIntPref("user_type", userType);
        prefs.setIntPref("student_id", studentId);
        prefs.setIntPref("user_id", userId);
        prefs.setStringPref("users_name", name);
        prefs.setStringPref("LF.photo_path", photoPath);
    }

    private void onStudentLogin(List<StudentLogin> logins) {
        // Only the first student goes into preferences, but the whole list is inserted.
        if (!accepted(logins)) return;
        StudentLogin student = logins.get(0);
        saveUser(1, student.getStudentId(), student.getUserId(), student.getName(), student.getPhotoPath());
        // The application context is passed so the task holds nothing tied to this fragment's
        // activity, which openDashboard finishes right after.
        new StudentLoginSaveTask(requireContext().getApplicationContext(), logins).execute();
        openDashboard(StudentDashBoardActivity.class);
    }

    private void onParentLogin(List<ParentLoginModel> parents) {
        if (!accepted(parents)) return;
        ParentLoginModel child = parents.get(0);
        saveUser(2, child.getStudentId(), child.getUserId(), child.getName(), child.getPhotoPath());
        Context context = requireContext().getApplicationContext();
        // Every parent entry goes to the ParentLogin table. Only the first child, converted by
        // toStudentLogin, is also inserted into the StudentLogin table, matching what a student
        // login would store.
        new ParentLoginSaveTask(context, parents).execute();
        List<StudentLogin> studentLogins = new ArrayList<>();
        studentLogins.add(toStudentLogin(child));
        new StudentLoginSaveTask(context, studentLogins).execute();
        // Parents open the same dashboard as students; in preferences they differ only by user
        // type 2.
        openDashboard(StudentDashBoardActivity.class);
    }

    private void onStaffLogin(List<LoginModel> logins, int userType) {
        if (!accepted(logins)) return;
        LoginModel staff = logins.get(0);
        saveUser(userType, 0, staff.getUserId(), staff.getName(), staff.getPhotoPath());
        // Only staff logins write employee_id; student and parent logins do not set it.
        new PreferenceStore(requireContext()).setIntPref("employee_id", staff.getEmployeeId());
        new LoginSaveTask(requireContext().getApplicationContext(), logins).execute();
        // Type 4 opens the administrator screen; any other type here, in practice 3, opens the
        // teacher dashboard.
        openDashboard(userType == 4 ? AdministratorActivity.class : TeacherDashboardActivity.class);
    }

    /**
     * Copies the fields the two models share, one setter at a time. StudentLogin fields with no
     * ParentLoginModel counterpart keep their defaults.
     */
    private static StudentLogin toStudentLogin(ParentLoginModel m) {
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
        return studentLogin;
    }

    private void openDashboard(Class<?> dashboard) {
        Intent intent = new Intent(getActivity(), dashboard);
        // NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task with earlier activities
        // removed, so back does not return to login. Nothing waits for the save tasks before the
        // dashboard starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // requireActivity throws if the fragment has already been detached from its host.
        requireActivity().finish();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roleGroup = view.findViewById(R.id.login_role);
        userNameInput = view.findViewById(R.id.login_user_name);
        passwordInput = view.findViewById(R.id.login_password);
        progressBar = view.findViewById(R.id.login_progress);
        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this::login);
        // Scoped to this fragment and kept across configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.login_title);
        // Unlike the other screens here, login does not turn on the options menu in onResume.
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }

    /** Keeps the logged-in student (or the parent's current child) in the StudentLogin table. */
    public static class StudentLoginSaveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly so a queued task does not keep a context alive. If the context has been
         * collected, the insert is skipped without notice.
         */
        private final WeakReference<Context> contextRef;
        private final List<StudentLogin> studentLogins;

        public StudentLoginSaveTask(Context context, List<StudentLogin> studentLogins) {
            this.contextRef = new WeakReference<>(context);
            this.studentLogins = studentLogins;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // doInBackground runs on a worker thread, which keeps the database insert off the main
            // thread.
            Context context = contextRef.get();
            if (context != null) {
                AppDatabase.getInstance(context).getStudentLoginDao().insert(studentLogins);
            }
            return null;
        }
    }

    /**
     * Same pattern as StudentLoginSaveTask, inserting every ParentLoginModel entry into the
     * ParentLogin table.
     */
    static class ParentLoginSaveTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final List<ParentLoginModel> parents;

        ParentLoginSaveTask(Context context, List<ParentLoginModel> parents) {
            this.contextRef = new WeakReference<>(context);
            this.parents = parents;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                AppDatabase.getInstance(context).getParentLoginDao().insert(parents);
            }
            return null;
        }
    }

    /**
     * Same pattern for teacher and administrator logins, writing every LoginModel entry through
     * the login DAO.
     */
    static class LoginSaveTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final List<LoginModel> logins;

        LoginSaveTask(Context context, List<LoginModel> logins) {
            this.contextRef = new WeakReference<>(context);
            this.logins = logins;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                AppDatabase.getInstance(context).getLoginDao().insert(logins);
            }
            return null;
        }
    }
}
