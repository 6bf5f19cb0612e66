/*
 * Shows a student's exam schedule as a list. onViewCreated binds the views and creates the
 * PreferenceStore. onActivityCreated runs after it in the fragment lifecycle: it reads the stored
 * student_id, asks ExamScheduleViewModel for the schedule and observes the returned LiveData with
 * scheduleObserver. Each result goes to showSchedule, which hides the progress bar and shows
 * either the list or the empty layout. A swipe-to-refresh repeats the same load-and-observe step.
 * The action bar title is set to the exam routine string on creation and on resume, and to the
 * first exam's display name when data arrives.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.adapter.ExamScheduleAdapter;
import dynamic.school.student.viewmodel.ExamScheduleViewModel;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class ExaminationFragment extends Fragment {

    private ExamScheduleViewModel viewModel;
    private ConstraintLayout emptyLayout;
    private RecyclerView examRecyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout srv_refresh;
    /**
     * Created in onViewCreated from the recycler view's context. onActivityCreated and the refresh
     * listener read student_id from it, so both depend on onViewCreated having already run.
     */
    private PreferenceStore sessionManager;

    /**
     * Casts the host to StudentDashBoardActivity, so this fragment expects to be hosted by that
     * activity. A missing activity or action bar leaves the title unchanged.
     */
    private void setActionBarTitle(String title) {
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
        }
    }

    public ExaminationFragment() {
        // Required empty public constructor
    }

    public static final ExaminationFragment newInstance() {
        return new ExaminationFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getActivity();
        // Without a host there is no action bar and no load, so the progress bar and list stay as
        // the layout left them.
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.exam_routine));
        }
        // A ViewModelProvider scoped to this fragment returns the same ExamScheduleViewModel while
        // this fragment is retained.
        viewModel = new ViewModelProvider(this).get(ExamScheduleViewModel.class);
        // Observed with the view lifecycle owner, so updates stop reaching showSchedule once the
        // view is destroyed.
        viewModel.loadExamSchedule(sessionManager.getIntPref("student_id"))
                .observe(getViewLifecycleOwner(), scheduleObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_examination_student, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.exam_routine));
    }

    /**
     * The same observer instance is passed to every observe call in this class, both the first
     * load and each refresh.
     */
    private Observer<List<ExamScheduleModel>> scheduleObserver = examScheduleModelList -> showSchedule(examScheduleModelList);

    private void showSchedule(List<ExamScheduleModel> examScheduleModelList) {
        // Hidden for every result, including null, so an empty or failed load does not leave the
        // spinner showing.
        progressBar.setVisibility(View.GONE);
        if (examScheduleModelList == null || examScheduleModelList.isEmpty()) {
            examRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Only the first entry's display name becomes the title. For example, a list of five
            // papers of one exam shows that exam's name instead of the exam routine string.
            setActionBarTitle(examScheduleModelList.get(0).getExamDisplayName());
            emptyLayout.setVisibility(View.GONE);
            examRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every non-empty result, replacing
            // whatever the list showed before.
            examRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            examRecyclerView.setAdapter(new ExamScheduleAdapter(getContext(), examScheduleModelList));
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        srv_refresh = view.findViewById(R.id.srv_refresh);
        srv_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clears the swipe indicator at once instead of waiting for the reload. The
                // progress bar is not shown again during a refresh.
                srv_refresh.setRefreshing(false);
                viewModel.loadExamSchedule(sessionManager.getIntPref("student_id"))
                        .observe(getViewLifecycleOwner(), scheduleObserver);

            }
        });


        emptyLayout = view.findViewById(R.id.empty_layout);

        examRecyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        // Must be set here, before onActivityCreated reads student_id from it.
        sessionManager = new PreferenceStore(examRecyclerView.getContext());

        examRecyclerView.setHasFixedSize(true);
    }


}
