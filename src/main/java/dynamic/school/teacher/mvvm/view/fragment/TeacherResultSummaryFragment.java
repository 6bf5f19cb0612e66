/*
 * Shows a teacher's result summary list for a class chosen in a selection dialog, with search
 * filtering and pull-to-refresh. The dialog opens from the floating button, or on its own on
 * resume. Its listener calls loadSummary, which asks ResultSummaryViewModel for data with the
 * stored employee id, and the observed LiveData feeds showResults. The full list is kept in
 * results so each search filters from the whole set, and the chosen parameters are kept in param
 * for opening one student's result. Once the fragment has paused while online, resuming no longer
 * opens the dialog on its own.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.adapter.ResultSummaryAdapter;
import dynamic.school.viewmodel2.ResultSummaryViewModel;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryPojo;
import dynamic.school.teacher.mvvm.view.fragment.dialog.InformationSelectionFragment;
import dynamic.school.utils.NetworkChecker;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class TeacherResultSummaryFragment extends TeacherBaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    private FloatingActionButton fab;

    private ResultSummaryAdapter resultAdapter;
    private TeacherResultSummaryParam param;
    private ResultSummaryViewModel viewModel;
    /**
     * Latest full list delivered by the view model. showResults replaces it, even with null, and
     * filterResults reads from it.
     */
    private List<TeacherResultSummaryPojo> results = new ArrayList<>();
    /**
     * Set by onPause when the network is connected and never cleared in this class. Once it is
     * true, onResume stops opening the selection dialog.
     */
    private boolean pausedByUser = false;

    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the search action is added to the
        // toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    /**
     * The dialog can't be dismissed without a choice. The chosen parameters come back through
     * loadSummary.
     */
    private void openSelectionDialog() {
        InformationSelectionFragment fragment = InformationSelectionFragment.newInstance();
        fragment.setCancelable(false);
        fragment.show(getChildFragmentManager(), fragment.getTag());
        fragment.setListener(this::loadSummary);
    }

    /**
     * Called by the LiveData observer, and it hides the progress bar in both cases. A non-empty
     * list gets a new adapter and layout manager each time, with item taps routed to
     * openSingleStudentResult. A null or empty list shows the empty layout.
     */
    private void showResults(List<TeacherResultSummaryPojo> summaries) {
        results = summaries;
        progressBar.setVisibility(View.GONE);
        if (summaries != null && summaries.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            resultAdapter = new ResultSummaryAdapter(getFragmentManager(), summaries);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(resultAdapter);
            resultAdapter.setListener(this::openSingleStudentResult);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches on name or roll number, ignoring case. For example, the query "ra" keeps a student
     * named "Rahul" and one with roll "RA-3". It filters the full results list, not the adapter's
     * current one, so deleting characters widens the match again, and an empty query matches every
     * entry. Nothing is shown until an adapter exists.
     */
    private void filterResults(String query) {
        if (query == null) {
            return;
        }
        List<TeacherResultSummaryPojo> result = new ArrayList<>();
        for (TeacherResultSummaryPojo summary: results) {
            if (summary.getName().toLowerCase().contains(query.toLowerCase()) ||
                            summary.getRollNo().toLowerCase().contains(query.toLowerCase())) {
                result.add(summary);
            }
        }
        if (resultAdapter != null) resultAdapter.setSummaries(result);
    }

    public TeacherResultSummaryFragment() {
    }

    public static TeacherResultSummaryFragment newInstance() {
        Bundle args = new Bundle();
        TeacherResultSummaryFragment fragment = new TeacherResultSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is bound to the view's lifecycle. Until loadSummary installs a reloading
        // listener, swipe refresh only stops the spinner.
        viewModel = ViewModelProviders.of(this).get(ResultSummaryViewModel.class);
        viewModel.getResultSummary().observe(getViewLifecycleOwner(), this::showResults);
        swipeRefresh.setOnRefreshListener(this::stopRefreshing);
    }

    /**
     * Reloads with the last parameters and the stored employee id. The spinner turns off at once
     * and the progress bar is not shown, so the list updates in place when the LiveData fires.
     */
    private void refreshSummary(TeacherResultSummaryParam param, PreferenceStore store) {
        swipeRefresh.setRefreshing(false);
        viewModel.loadResultSummary(param, store.getIntPref("employee_id"));
    }


    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_result_summary, container, false);
    }

    @Override
    public void onClick(View v) {
        openSelectionDialog();
    }

    /**
     * A null choice shows a toast and leaves the screen unchanged. Otherwise it hides the empty
     * layout, shows progress, and keeps param for the student detail screen. It then requests the
     * summary and rebinds swipe refresh to reload with these same parameters.
     */
    private void loadSummary(TeacherResultSummaryParam param) {
        if (param == null) {
            Toast.makeText(getContext(), "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        this.param = param;
        PreferenceStore store = PreferenceStore.getInstance();
        viewModel.loadResultSummary(param, store.getIntPref("employee_id"));
        swipeRefresh.setOnRefreshListener(() -> this.refreshSummary(param, store));
    }

    /**
     * Inflates the search menu and wires the SearchView so that both typing and submitting call
     * filterResults. The text colour is set on the SearchView's inner edit field.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (item != null) searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            final EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setTextColor(getResources().getColor(R.color.colorWhite));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    filterResults(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    filterResults(query);
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves the search item unconsumed here. Other items reattach the query
        // listener before passing on to the superclass.
        if (item.getItemId() == R.id.action_search) {
            return false;
        }
        searchView.setOnQueryTextListener(queryTextListener);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        // State before any load: the empty layout is shown and the progress bar is hidden.
        emptyLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        fab = view.findViewById(R.id.ftrs_floatingActionButton);
        fab.setOnClickListener(this);
    }

    /**
     * The int from the adapter's listener is used as a position for getStudentIdAt. The detail
     * fragment also receives param. Taps can only arrive after showResults has set an adapter, and
     * that happens only after loadSummary.
     */
    private void openSingleStudentResult(int studentId) {
        showFragment(SingleStudentResultFragment.newInstance(param, resultAdapter.getStudentIdAt(studentId)), getString(R.string.result_summary));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the selection dialog only when the fragment is attached, visible, online, and has
        // not yet paused while online.
        if (getContext() != null && getUserVisibleHint() && NetworkChecker.isNetworkConnected(getContext()) && !pausedByUser) {
            openSelectionDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause while offline leaves the flag false, so the next online resume still opens the
        // dialog on its own.
        if (getContext() == null) return;
        if (NetworkChecker.isNetworkConnected(getContext())) {
            pausedByUser = true;
        }
    }
}
