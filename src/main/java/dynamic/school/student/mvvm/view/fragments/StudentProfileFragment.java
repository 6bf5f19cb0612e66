/*
 * Shows the logged-in student's profile. A background task reads every stored StudentLogin row
 * from the local database. Back on the main thread, the first row fills the photo, roll number and
 * ID fields, and the whole list goes to a RecyclerView adapter. The load runs when the view is
 * created and again on each swipe-to-refresh. rootView must be inflated before any task starts,
 * because both the task and the display code read from it.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import dynamic.school.app.AppDatabase;
import dynamic.school.customview.CircularImageView;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.student.adapter.TeacherProfileAdapter;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudentProfileFragment extends Fragment {


    private View rootView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Only the first row feeds the header fields. A null or empty list leaves every view as
     * inflated. Glide shows the logo drawable until the photo at the stored path loads.
     */
    private void showStudentDetails(List<StudentLogin> studentLogins) {

        CircularImageView imgStudent = rootView.findViewById(R.id.fragment_student_profile_imgStudent);
        TextView txtRollNumber = rootView.findViewById(R.id.fragment_student_profile_txtRollnumber_value);
        TextView txtStudentId = rootView.findViewById(R.id.student_id_value);
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_student_profile_recycler_view);
        if (studentLogins != null && studentLogins.size() > 0) {

            Glide.with(Objects
                    .requireNonNull(getContext()))
                    .load(studentLogins.get(0)
                            .getPhotoPath())
                    .placeholder(R.drawable.logo)
                    .into(imgStudent);

            txtRollNumber.setText(String.valueOf(studentLogins.get(0).getRollNo()));
            txtStudentId.setText(String.valueOf(studentLogins.get(0).getAutoNumber()));

            // A new layout manager and adapter are set on every load, so a refresh replaces the
            // list rather than appending to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            TeacherProfileAdapter teacherProfileAdapter = new TeacherProfileAdapter(getContext(), studentLogins);
            recyclerView.setAdapter(teacherProfileAdapter);
        }
    }

    private void reloadProfile(){
        // The spinner is cleared at once, before the reload finishes, so it does not track the
        // task's progress.
        swipeRefresh.setRefreshing(false);
        new LoadStudentsTask().execute();
    }

    public static StudentProfileFragment newInstance() {
        return new StudentProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof StudentDashBoardActivity)
            ((StudentDashBoardActivity) getActivity()).setHomeUpIcon(R.drawable.ic_arrow_back);

        rootView = inflater.inflate(R.layout.fragment_student_profile, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // The first load runs on every view creation, so coming back from the back stack also
        // reloads.
        new LoadStudentsTask().execute();
        swipeRefresh.setOnRefreshListener(()->reloadProfile());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getActivity();
        if (activity == null) return;
        // The title is set here rather than in onCreateView, so it is restored whenever this
        // fragment resumes.
        activity.getSupportActionBar().setTitle(getString(R.string.my_profile));

    }

    /**
     * A non-static inner class, so the task can read the fragment's rootView and call
     * showStudentDetails.
     */
    class LoadStudentsTask extends AsyncTask<Void, Void, List<StudentLogin>> {

        private List<StudentLogin> students = new ArrayList<>();

        @Override
        protected List<StudentLogin> doInBackground(Void... voids) {
            students = AppDatabase.getInstance(rootView.getContext()).getStudentLoginDao().getAll();
            return students;
        }

        @Override
        protected void onPostExecute(List<StudentLogin> studentLogins) {
            // This skips all UI work once the fragment is detached, since getContext then returns
            // null and the requireNonNull call before Glide would throw.
            if (getContext() == null) {
                return;
            }
            showStudentDetails(studentLogins);
            Log.i("StudentProfileFragment", "onPostExecute: " + studentLogins.size());
        }
    }
}
