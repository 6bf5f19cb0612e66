/*
 * Lists the signed-in user's homework and opens a submit screen for an item that has not been
 * submitted. onCreateView inflates the view binding. onViewCreated hides the layout's header,
 * class selector, filter and date-picker controls, builds the adapter and sets the refresh
 * listener. onActivityCreated runs after that: it shows the progress bar, observes the view
 * model's homework LiveData once and then asks the view model to load by user id. A refresh only
 * calls loadHomework again, so its results must come back through the same observed LiveData.
 * showHomework switches between the list and the empty-state text.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.databinding.FragmentHomeworkListBinding;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.adapter.HomeworkAdapter;
import dynamic.school.student.viewmodel.HomeworkViewModel;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.fragments.homework.SubmitHomeworkFragment;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

import android.widget.Toast;

public class HomeworkFragment extends Fragment {

    private HomeworkViewModel viewModel;
    private HomeworkAdapter adapter;
    private FragmentHomeworkListBinding binding;

    private ProgressBar progressBar;

    /**
     * The same observer is registered once in onActivityCreated and handles every later result.
     */
    private final Observer<List<HomeworkModel>> homeworkObserver = this::showHomework;

    /**
     * Null and empty lists both take the empty-state branch. On every non-empty result the adapter
     * gets the new list and is reattached to the recycler view.
     */
    private void showHomework(List<HomeworkModel> homeworkList) {
        if (homeworkList != null && homeworkList.size() > 0) {
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.adapter.setHomeworks(homeworkList);
            this.binding.recyclerView.setAdapter(adapter);
            binding.emptyStateText.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.emptyStateText.setVisibility(View.VISIBLE);
        }
    }

    private void openSubmitHomework(HomeworkModel model) {
        // A model that reports isEmpty() is treated as already submitted: a toast appears and no
        // screen opens.
        if (model.isEmpty()) {
            Toast.makeText(requireContext(), "Already submitted!", Toast.LENGTH_LONG).show();
            return;
        }
        // Only a StudentDashBoardActivity host can show the submit screen, which receives just the
        // item's transaction id.
        if (getActivity() instanceof StudentDashBoardActivity) {
            ((StudentDashBoardActivity) getActivity()).showFragment(
                    SubmitHomeworkFragment.Companion.newInstance(model.getTranId()),
                    getString(R.string.submit_homework)
            );
        }

    }

    public HomeworkFragment() {
        // Required empty public constructor
    }

    public static HomeworkFragment newInstance() {
        HomeworkFragment fragment = new HomeworkFragment();
        return fragment;
    }

    /**
     * Returns 0 when the fragment is detached or when reading user_id throws
     * NumberFormatException, so loadHomework then receives 0.
     */
    public long getUserId() {
        if (getContext() == null) {
            return  0;
        }

        PreferenceStore sessionManager = PreferenceStore.getInstance();
        try {
            return sessionManager.getIntPref("user_id");
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown before loading starts; showHomework hides it for every result.
        this.progressBar.setVisibility(View.VISIBLE);

        this.viewModel = new ViewModelProvider(this).get(HomeworkViewModel.class);
        this.viewModel.getHomeworkData().observe(getViewLifecycleOwner(), homeworkObserver);
        // Runs after observe has been set, so the observer is already registered when this load's
        // data arrives.
        this.viewModel.loadHomework(getUserId());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated, showHomework and the refresh
        // listener all read views through it.
        binding = FragmentHomeworkListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportActionBar().setTitle(getString(R.string.homework));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Relies on onCreateView having already set binding.
        this.progressBar = this.binding.progressBar;
        RecyclerView recyclerView = this.binding.recyclerView;
        binding.headerText.setVisibility(View.GONE);
        binding.selectClass.setVisibility(View.GONE);
        binding.filter.setVisibility(View.GONE);
        binding.fabPickDate.setVisibility(View.GONE);

        // The adapter's click callback is openSubmitHomework, so a tapped row goes through the
        // already-submitted check first.
        this.adapter = new HomeworkAdapter(getContext(), this::openSubmitHomework);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the swipe indicator at once; the progress bar is not shown again during
                // this reload.
                binding.swipeRefreshLayout.setRefreshing(false);
                viewModel.loadHomework(getUserId());
            }
        });
    }


}
