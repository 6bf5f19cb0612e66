/*
 * Lists the teachers for one admin summary entry, fetches them through a view model and shows them
 * in a recycler view with pull-to-refresh and tap-to-dial. The summary travels in the fragment
 * arguments from newInstance and is read back in onActivityCreated. It then feeds buildParam,
 * which forms one request that every refresh reuses. Views are bound in onViewCreated, which runs
 * before onActivityCreated, so showTeachers finds its widgets set when the first result arrives.
 * showTeachers switches between the list and an empty layout, and it hides the progress bar in
 * both cases.
 */
package dynamic.school.administrator.mvvm.view.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.administrator.mvvm.model.TeacherListModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import util.logging.Logger;

public class TeacherListFragment extends AdministratorBaseFragment {
    private SummaryIterationValue summary;
    private TeacherListAdapter adapter = new TeacherListAdapter();
    private TeacherViewModel viewModel;

    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    private ProgressBar progressBar;

    /**
     * The summary is stored serialized under "summary" so it can be read back when the fragment is
     * recreated; the title is also copied directly onto the fragment.
     */
    public static TeacherListFragment newInstance(SummaryIterationValue summary) {
        TeacherListFragment fragment = new TeacherListFragment();
        Bundle args = new Bundle();
        args.putSerializable("summary", summary);
        fragment.setArguments(args);
        fragment.title = summary.getTitle();
        return  fragment;
    }

    /**
     * Must run only after summary has been restored, because four of the request fields come from
     * it.
     */
    private AdminParam buildParam(PreferenceStore preferenceStore) {
        AdminParam param = new AdminParam();
        param.setUserId(preferenceStore.getIntPref("user_id"));
        param.setForDate(summary.getDate());
        param.setFlag(summary.getApiCode());
        param.setAttendanceType(summary.getAttendanceType());
        param.setPassKey("YOUR_PASS_KEY");
        Logger.log("UserID -> " + preferenceStore.getIntPref("user_id"));
        Logger.log("ForDate -> " + summary.getDate());
        Logger.log("Flag -> " + summary.getApiCode());
        Logger.log("AttendanceType -> " + summary.getAttendanceType());
        return param;
    }

    /**
     * Keeps only entries whose employee id is nonzero; showTeachers uses the result only to test
     * whether anything is worth showing.
     */
    private List<TeacherListModel> filterValidTeachers(List<TeacherListModel> teachers) {
        List<TeacherListModel> validTeachers = new ArrayList<>();
        for(int i = 0;i < teachers.size();i++) {
            TeacherListModel teacher = teachers.get(i);
            if(teacher.getEmployeeId() != 0)
                validTeachers.add(teacher);
        }
        return  validTeachers;
    }

    /**
     * The list is shown when it is non-null, non-empty and holds at least one entry with a nonzero
     * employee id; a list whose only entry has id 0 shows the empty layout instead. The adapter
     * receives the list as given, not the filtered copy.
     */
    private void showTeachers(List teachers) {
        boolean isShowing = (teachers != null && teachers.size() != 0 &&
                filterValidTeachers(teachers).size() != 0);
        if(isShowing) {
            adapter.setTeachers(teachers);
            emptyLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The swipe spinner is stopped right away, before the new fetch resolves, and the result is
     * observed with the view lifecycle owner so updates stop once the view is destroyed.
     */
    private void loadTeachers(AdminParam param, Observer observer) {
        ((SwipeRefreshLayout) getView()
                .findViewById(R.id.swipe_refresh)).setRefreshing(false);
        viewModel.fetchTeachers(param).observe(getViewLifecycleOwner(),observer);
    }

    private void dialContact(int position) {
        // "tel:" is four characters long, so a number that trims to empty gives a length of 4 and
        // no dial intent is started.
        String dial = "tel:" + adapter.getContactNumber(position).trim();
        if(dial.length() > 4) {
            Uri uri = Uri.parse(dial);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        summary = (SummaryIterationValue) requireArguments().getSerializable("summary");

        viewModel = ViewModelProviders.of(this).get(TeacherViewModel.class);

        // Built once here, so every refresh repeats the same user, date, flag and attendance type.
        AdminParam param = buildParam(PreferenceStore.getInstance());

        Observer<List> observer = (List teachers) -> showTeachers(teachers);

        ((SwipeRefreshLayout) getView()
                .findViewById(R.id.swipe_refresh))
                .setOnRefreshListener(() -> loadTeachers(param, observer));
        // Initial load; later loads come only from the swipe refresh listener registered above.
        viewModel.fetchTeachers(param).observe(getViewLifecycleOwner(),observer);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_list,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The adapter reports the tapped position, and dialContact looks up the contact number at
        // that position.
        adapter.setListener(this::dialContact);
    }
}
