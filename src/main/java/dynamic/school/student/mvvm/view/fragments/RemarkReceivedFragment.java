/*
 * Lists the remarks received by the student whose id is stored in preferences. loadRemarks asks
 * the view model for them and observes the returned LiveData for the life of the view; showRemarks
 * hides the progress bar and either shows the empty text or puts a new adapter on the list.
 * Pulling to refresh runs loadRemarks again.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.adapter.RemarksAdapter;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.viewmodel.RemarksViewModel;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

/** Remarks the teachers gave the student (drawer "My remarks", dashboard "remarks"). */
public class RemarkReceivedFragment extends StudentBaseFragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    private RemarksViewModel viewModel;

    public static RemarkReceivedFragment newInstance() {
        return new RemarkReceivedFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remark_received, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.frr_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = view.findViewById(R.id.frr_progress);
        emptyText = view.findViewById(R.id.frr_empty);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.frr_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe indicator is stopped straight away; the reloaded list arrives later
            // through showRemarks.
            refreshLayout.setRefreshing(false);
            loadRemarks();
        });
        viewModel = new ViewModelProvider(this).get(RemarksViewModel.class);
        loadRemarks();
        setTitleRes(R.string.remarks);
    }

    private void loadRemarks() {
        // Each call observes the LiveData the view model returns; because it is bound to
        // getViewLifecycleOwner, the observer is dropped when the view is destroyed.
        viewModel.loadRemarks(PreferenceStore.getInstance().getIntPref("student_id"))
                .observe(getViewLifecycleOwner(), this::showRemarks);
    }

    private void showRemarks(List<RemarksReceivedModel> remarks) {
        progressBar.setVisibility(View.GONE);
        // Null and an empty list both count as empty and only show the empty text.
        boolean empty = remarks == null || remarks.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // A fresh adapter is made for each non-empty result.
            recyclerView.setAdapter(new RemarksAdapter(getContext(), remarks));
        }
    }
}
