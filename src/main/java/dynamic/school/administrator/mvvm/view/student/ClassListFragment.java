/*
 * Lists the classes behind one summary entry, refreshes them on a pull gesture, and opens details
 * for a tapped class. The summary travels in the arguments. onViewCreated wires the list and the
 * tap handler. onActivityCreated builds the shared request from the summary and the stored user
 * id, observes the view model's class list and starts the first fetch, and each refresh repeats
 * that same request. A tap builds a separate request that also carries the class and section ids,
 * then hands it with the class to DetailsFragment.
 */
package dynamic.school.administrator.mvvm.view.student;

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
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.student.ClassListModel;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.details.DetailsFragment;
import dynamic.school.administrator.mvvm.view.student.list.ClassListAdapter;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class ClassListFragment extends AdministratorBaseFragment {

    private ClassListViewModel viewModel;
    /**
     * Created with the fragment instance, so it already exists when onViewCreated attaches it and
     * sets its click listener.
     */
    private ClassListAdapter adapter = new ClassListAdapter();
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    private SummaryIterationValue summaryValue;
    /**
     * Kept from onActivityCreated so that refreshClasses sends exactly the same query again.
     */
    private AdminParam params;

    public static ClassListFragment newInstance(SummaryIterationValue summaryValue) {
        ClassListFragment fragment = new ClassListFragment();
        fragment.title = summaryValue.getTitle();
        Bundle args = new Bundle();
        args.putSerializable("summary", summaryValue);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleClasses(List<ClassListModel> classes){

        // An empty list, or a first entry whose class id is 0, counts as no data. For example, a
        // single row with class id 0 shows the empty panel instead of a one-item list.
        if(classes.isEmpty() || classes.get(0).getClassId()==0){
            showEmpty();
            return;
        }

        adapter.setClasses(classes);
        showList();
    }

    /**
     * showList and showEmpty each hide the progress bar and make exactly one of the list or the
     * empty panel visible.
     */
    private void showList() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        summaryValue = (SummaryIterationValue) requireArguments().getSerializable("summary");

        viewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);

        Observer<List<ClassListModel>> observer = classList -> handleClasses(classList);

        // getView is only non-null here because onCreateView has already returned the inflated
        // layout, which holds the swipe container.
        SwipeRefreshLayout swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshClasses();
        });

        // Observing with the view's lifecycle stops updates to handleClasses after the view is
        // destroyed.
        viewModel.getClassList().observe(getViewLifecycleOwner(), observer);

        params = new AdminParam();
        params.setPassKey("YOUR_PASS_KEY");
        // Flag, attendance type and date come from the summary, so the same fragment serves
        // different summary entries.
        params.setFlag(summaryValue.getApiCode());
        params.setAttendanceType(summaryValue.getAttendanceType());
        params.setForDate(summaryValue.getDate());
        params.setUserId(PreferenceStore.getInstance().getIntPref("user_id"));

        // Logs the summary and the built request at info level through Timber.
        timber.log.Timber.i("%s", summaryValue.toString());
        timber.log.Timber.i("%s", params.toString());

        viewModel.fetchClasses(params);
    }

    private void refreshClasses() {

        SwipeRefreshLayout swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh);
        // The refresh spinner is turned off at once rather than when data returns; the fresh list
        // then arrives through the observer registered in onActivityCreated.
        swipeRefreshLayout.setRefreshing(false);
        viewModel.fetchClasses(params);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.class_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnClassClickListener(this::openClassDetails);
    }

    /**
     * position indexes the adapter's current items, and that entry supplies the class and section
     * ids for the details request.
     */
    private void openClassDetails(int position) {
        ClassListModel classModel = adapter.getItem(position);


        DetailsFragment detailsFragment = DetailsFragment.newInstance(classModel,buildParams(classModel.getClassId(),classModel.getSectionId()));

        showFragment(detailsFragment);
    }

    /**
     * Returns a new AdminParam each call. If the fragment has no context, the object comes back
     * with no fields set. Otherwise it carries the same summary-based fields as the list request,
     * plus the given class and section ids.
     */
    private AdminParam buildParams(int classId, int sectionId) {
        AdminParam params = new AdminParam();

        if (getContext() == null) {
            return params;
        }

        params.setFlag(summaryValue.getApiCode());
        params.setAttendanceType(summaryValue.getAttendanceType());
        params.setForDate(summaryValue.getDate());
        params.setPassKey("YOUR_PASS_KEY");
        params.setClassId(classId);
        params.setSectionId(sectionId);
        params.setUserId(PreferenceStore.getInstance().getIntPref("user_id"));

        return params;
    }
}
