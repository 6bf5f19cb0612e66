/*
 * Shows a list of student fee records for one summary entry and opens a fee's detail screen when a
 * row is tapped. newInstance stores the SummaryIterationValue in the arguments under "summary".
 * onViewCreated binds the views and attaches an adapter. onActivityCreated, which runs after it,
 * reads the summary back, builds the request parameters and observes the view model's result. Both
 * showFees and openFeeDetail rely on fields set in those two callbacks.
 */
package dynamic.school.administrator.mvvm.view.studentfee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentFeeModel;
import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.details.feesummary.StudentFeeFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class StudentFeeDetailsFragment extends AdministratorBaseFragment {

    private RecyclerView recyclerView;
    private StudentFeeViewModel viewModel;
    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;
    private StudentFeeAdapter feeAdapter;
    StudentFeeAdapter.OnFeeClickListener feeClickListener;
    private SummaryIterationValue iterationValue;

    /**
     * Passes the tapped fee on together with the summary's title and API code, so the detail
     * screen keeps the same context.
     */
    private void openFeeDetail(StudentFeeModel fee) {
        loadFragment(StudentFeeFragment.newInstance(fee, iterationValue.getTitle(), iterationValue.getApiCode()));
    }

    private void showFees(List<StudentFeeModel> fees) {
        // Data is shown only if the list is non-empty and its first item has a non-blank class id.
        // For example, a single item whose class id is "  " gets the empty layout instead.
        if (fees != null && fees.size() > 0 && !fees.get(0).getClassId().trim().isEmpty()) {
            // The click listener is handed over on each update rather than once at adapter
            // creation.
            feeAdapter.updateFees(fees, iterationValue.getTitle(), feeClickListener);
            emptyLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public static StudentFeeDetailsFragment newInstance(SummaryIterationValue iterationValue) {
        StudentFeeDetailsFragment studentFeeDetailsFragment = new StudentFeeDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("summary", iterationValue);
        studentFeeDetailsFragment.setArguments(args);
        // Sets the inherited title straight from the summary, while the summary itself is kept in
        // the arguments.
        studentFeeDetailsFragment.title = iterationValue.getTitle();
        return studentFeeDetailsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        iterationValue = (SummaryIterationValue) requireArguments().getSerializable("summary");

        viewModel = ViewModelProviders.of(this).get(StudentFeeViewModel.class);
        // Assigned here, after the adapter exists, and first used when showFees receives results.
        feeClickListener = this::openFeeDetail;
        AdminParam adminParam = new AdminParam();
        adminParam.setPassKey("YOUR_PASS_KEY");
        adminParam.setAttendanceType(iterationValue.getAttendanceType());
        // The summary's API code is sent as the flag and reused later for the detail screen.
        adminParam.setFlag(iterationValue.getApiCode());
        adminParam.setForDate(iterationValue.getDate());
        adminParam.setUserId(PreferenceStore.getInstance().getIntPref("user_id"));
        // Observing with the view's lifecycle owner delivers results to showFees only while the
        // view exists.
        viewModel.loadFees(adminParam).observe(getViewLifecycleOwner(), this::showFees);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);

        feeAdapter = new StudentFeeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(feeAdapter);
    }
}
