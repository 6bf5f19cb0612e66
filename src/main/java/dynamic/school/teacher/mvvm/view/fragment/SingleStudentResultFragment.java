/*
 * Shows one student's exam results as a list whose first row is a column header, with each subject
 * shown either as marks or as grades. newInstance puts the summary parameter and exam id into the
 * arguments. onViewCreated binds the views and the view model, then onActivityCreated starts
 * loading and wires the filter and swipe refresh. Loaded data flows through the view model's
 * LiveData into showResults, which rebuilds the shared results list, creates a fresh adapter and
 * applies the stored marking type to set the filter and display mode.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.adapter.SingleStudentResultAdapter;
import dynamic.school.viewmodel2.SingleStudentResultViewModel;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SingleStudentResultFragment extends TeacherBaseFragment {

    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;

    private RecyclerView recyclerView;
    private RadioGroup filterGroup;
    private TextView filterTitle;
    private SwipeRefreshLayout swipeRefresh;

    private SingleStudentResultViewModel viewModel;
    private TeacherResultSummaryParam summaryParam;
    private int examId;
    /**
     * Backing list handed to each new adapter; after a successful load it holds exactly one header
     * row followed by the loaded subject rows.
     */
    private List<SingleStudentResultModel> results = new ArrayList<>();

    /**
     * Created anew on every non-empty load; showMarks and showGrades act on whichever instance is
     * current.
     */
    private SingleStudentResultAdapter adapter;

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SingleStudentResultViewModel.class);
    }

    private void bindRecyclerView(@NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getContext(), DividerItemDecoration.VERTICAL
                )
        );
    }

    private void bindFilterViews(@NonNull View view) {
        filterTitle = view.findViewById(R.id.tv_filter_according_to_mark_sheet_title);
        filterGroup = view.findViewById(R.id.ssrfFilterGroup);
    }

    private void bindLoadingViews(@NonNull View view) {
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
    }

    /**
     * The argument keys written here must match the ones loadResults reads, and arguments are kept
     * when the fragment is recreated.
     */
    public static SingleStudentResultFragment newInstance(TeacherResultSummaryParam summaryParam, int examId) {
        SingleStudentResultFragment fragment = new SingleStudentResultFragment();

        fragment.setMode(FragmentMode.SHOW);

        Bundle args = new Bundle();
        args.putSerializable("summary_param", summaryParam);
        args.putInt("exam_id", examId);
        fragment.setArguments(args);

        return fragment;
    }

    private void loadResults() {
        // Arguments are re-read on every call, so a refresh reloads the same exam.
        summaryParam = (TeacherResultSummaryParam) requireArguments().getSerializable("summary_param");
        examId = requireArguments().getInt("exam_id");
        // Each call adds an observer to whatever getResults returns, bound to the view lifecycle
        // so it stops when the view is destroyed.
        viewModel
                .getResults(summaryParam, examId)
                .observe(getViewLifecycleOwner(), this::showResults);
    }

    /**
     * Reuses the row model's fields to hold localized column titles, so the adapter renders the
     * header like any other row.
     */
    private SingleStudentResultModel createHeaderModel() {
        SingleStudentResultModel headerModel = new SingleStudentResultModel();

        headerModel.setSubjectCode(getString(R.string.code));
        headerModel.setSubjectName(getString(R.string.subject));

        headerModel.setObtainMark(getString(R.string.marks));

        headerModel.setFM(getString(R.string.fm));
        headerModel.setPM(getString(R.string.pm));

        headerModel.setGradePoint(getString(R.string.point));

        headerModel.setObtainGrade(getString(R.string.grade));

        return headerModel;
    }

    private void setupFilterListener() {
        filterGroup.setOnCheckedChangeListener(this::onFilterChanged);
    }

    private void showMarks() {
        adapter.setShowFullMarks(true);
    }

    private void showGrades() {
        adapter.setShowFullMarks(false);
    }

    private void showFilter() {
        filterGroup.setVisibility(View.VISIBLE);
        filterTitle.setVisibility(View.VISIBLE);
    }

    private void hideFilter() {
        filterGroup.setVisibility(View.GONE);
        filterTitle.setVisibility(View.GONE);
    }

    private void checkMarksFilter() {
        filterGroup.check(R.id.ssrffgMarks);
    }

    private void checkGradeFilter() {
        filterGroup.check(R.id.ssrffgGrade);
    }

    private int getMarkingType() {
        return new PreferenceStore(requireContext())
                .getIntPref("marking_type");
    }

    /**
     * For example, a value of 3 checks the marks button, switches the adapter to full marks and
     * hides the filter. Values other than 1, 2 or 3 change nothing, leaving whatever button is
     * already checked.
     */
    private void applyMarkingType(int markingType) {
        switch (markingType) {
            case 2: // grades only
                checkGradeFilter();
                showGrades();
                hideFilter();
                return;
            case 3: // marks only
                checkMarksFilter();
                showMarks();
                hideFilter();
                return;
            case 1: // user chooses
                showFilter();
                return;
        }
    }

    private void showResults(List<SingleStudentResultModel> data) {
        // Hidden first so the spinner disappears on empty results too.
        progressBar.setVisibility(View.GONE);

        // An empty or null result hides only the radio group and shows the empty layout, leaving
        // the list contents as they were.
        if (data == null || data.size() <= 0) {
            filterGroup.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Clearing before re-adding the header keeps a single header row, even though
        // onActivityCreated already seeded one.
        results.clear();

        results.add(createHeaderModel());

        results.addAll(data);

        recyclerView.setVisibility(View.VISIBLE);

        // Checked only after the list has been rebuilt, so a detached fragment still keeps the new
        // rows without creating an adapter.
        if (getContext() == null) return; // not attached

        adapter = new SingleStudentResultAdapter(getContext(), results);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        // Checking a radio button here fires onFilterChanged against the new adapter. In case 1
        // nothing is checked, so the lines after this sync the adapter with the current selection.
        applyMarkingType(getMarkingType());

        if (filterGroup.getCheckedRadioButtonId() == R.id.ssrffgMarks)
            showMarks();
        else showGrades();
    }

    private void onRefresh() {
        // The swipe spinner is stopped right away, and the progress bar is not shown again, so a
        // reload gives no loading indicator.
        swipeRefresh.setRefreshing(false);

        loadResults();
    }

    private void onFilterChanged(RadioGroup radioGroup, int checkedButtonId) {
        if (checkedButtonId == R.id.ssrffgMarks) {
            showMarks();
            return;
        }

        showGrades();
    }

    @Override
    public TeacherBaseFragment.FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Seeds the list with a header before any data arrives; showResults clears and re-adds it.
        results.add(createHeaderModel());

        loadResults();

        setupFilterListener();

        // Relies on swipeRefresh having been bound in onViewCreated, which runs before this
        // method.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.single_student_result_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model must exist and the views must be bound here, because onActivityCreated
        // uses them immediately afterwards.
        initViewModel();
        bindRecyclerView(view);
        bindLoadingViews(view);
        bindFilterViews(view);

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
    }
}
