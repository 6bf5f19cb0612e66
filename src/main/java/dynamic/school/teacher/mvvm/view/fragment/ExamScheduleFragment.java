/*
 * Loads the current employee's exam schedule from a view model and shows it as a vertical list, or
 * shows an empty layout when the list is null or empty. onViewCreated binds the views and the
 * swipe-refresh listener. onActivityCreated, which the fragment lifecycle runs after it, gets the
 * view model and observes the LiveData returned for the "employee_id" preference. Both the first
 * load and each refresh feed one shared observer. That observer and the refresh listener reach the
 * fragment's fields through static accessors, which throw if a field is still unset.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.adapter.ExamScheduleAdapter;
import dynamic.school.viewmodel2.ExamScheduleViewModel;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.utils.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ExamScheduleFragment extends TeacherBaseFragment {
    /**
     * Static entry point whose create() returns a new fragment with no arguments bundle.
     */
    public static final ExamScheduleFragment.Companion factory = new ExamScheduleFragment.Companion(null);
    /**
     * Read once at construction; it supplies "employee_id" each time the schedule is requested.
     */
    private final PreferenceStore prefs = PreferenceStore.getInstance();
    @NonNull
    private ExamScheduleViewModel viewModel;
    @NonNull
    private final Observer<List<ExamScheduleResponse>> examObserver = new Observer<List<ExamScheduleResponse>>() {
        @Override
        public final void onChanged(List<ExamScheduleResponse> list) {
            // The progress bar is hidden on every emission, whether the list has rows or not.
            ExamScheduleFragment.getProgressBar$p(ExamScheduleFragment.this).setVisibility(View.GONE);
            // A null list and an empty list are handled the same way: both take the empty-layout
            // branch.
            if (list != null && !list.isEmpty()) {
                ExamScheduleFragment.getRecyclerView$p(ExamScheduleFragment.this).setVisibility(View.VISIBLE);
                ExamScheduleFragment.getRecyclerView$p(ExamScheduleFragment.this)
                        .setLayoutManager(new LinearLayoutManager(ExamScheduleFragment.this.getContext()));
                ExamScheduleFragment.getRecyclerView$p(ExamScheduleFragment.this).setAdapter(new ExamScheduleAdapter(list));
            } else {
                ExamScheduleFragment.getEmptyLayout$p(ExamScheduleFragment.this).setVisibility(View.VISIBLE);
            }
        }
    };
    private HashMap cachedViews;
    @NonNull
    private ConstraintLayout emptyLayout;
    @NonNull
    private SwipeRefreshLayout swipeRefresh;
    @NonNull
    private ProgressBar progressBar;
    @NonNull
    private RecyclerView recyclerView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes.
        ViewModel model = ViewModelProviders.of(this).get(ExamScheduleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…uleViewModel::class.java)");
        this.viewModel = (ExamScheduleViewModel)model;
        ExamScheduleViewModel scheduleViewModel = this.viewModel;
        if (scheduleViewModel != null) {
            // The employee id is read from preferences at call time, and that id decides which
            // schedule the view model loads.
            LiveData schedule = scheduleViewModel.loadExamSchedule(this.prefs.getIntPref("employee_id"));
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so the observer never touches views from a destroyed layout.
            LifecycleOwner owner = this.getViewLifecycleOwner();
            schedule.observe(owner, this.examObserver);
            String title = this.getString(R.string.exam_schedule);
            this.updateTitle(title);
        } else {
            // Reached only if the model is null; the call throws, so the following throw null is
            // never executed.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.exam_schedule_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View refreshView = view.findViewById(R.id.srv_refresh);
        Intrinsics.checkNotNullExpressionValue(refreshView, "view.findViewById(R.id.srv_refresh)");
        this.swipeRefresh = (SwipeRefreshLayout)refreshView;
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // The refresh spinner is stopped at once, and the progress bar is not shown
                    // again, so a refresh has no visible loading state.
                    ExamScheduleFragment.getSwipeRefresh$p(ExamScheduleFragment.this).setRefreshing(false);
                    // Each refresh requests the schedule again with the current "employee_id" and
                    // observes the returned LiveData with the same shared observer.
                    ExamScheduleFragment.getViewModel$p(ExamScheduleFragment.this).loadExamSchedule(ExamScheduleFragment.getPrefs$p(ExamScheduleFragment.this).getIntPref("employee_id")).observe(ExamScheduleFragment.this.getViewLifecycleOwner(), ExamScheduleFragment.getExamObserver$p(ExamScheduleFragment.this));
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("srvRefresh");
            throw null;
        }
        // These three views are bound here, before onActivityCreated registers the observer, so
        // the observer's accessors find them set.
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.progressBar = view.findViewById(R.id.progressbar);
        this.emptyLayout = view.findViewById(R.id.empty_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view map when the view is destroyed, so no view from the old layout is kept.
        this.clearViewCache();
    }

    /**
     * A null map is tolerated, so calling this before anything is cached does nothing.
     */
    public void clearViewCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    /**
     * Each accessor below that checks for null throws UninitializedPropertyAccessException naming
     * the property, for example if the observer fired before onViewCreated ran.
     */
    public static final ConstraintLayout getEmptyLayout$p(ExamScheduleFragment fragment) {
        ConstraintLayout layout = fragment.emptyLayout;
        if (layout != null) {
            return layout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
            throw null;
        }
    }

    public static final Observer getExamObserver$p(ExamScheduleFragment fragment) {
        return fragment.examObserver;
    }

    public static final PreferenceStore getPrefs$p(ExamScheduleFragment fragment) {
        return fragment.prefs;
    }

    public static final ProgressBar getProgressBar$p(ExamScheduleFragment fragment) {
        ProgressBar bar = fragment.progressBar;
        if (bar != null) {
            return bar;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    public static final RecyclerView getRecyclerView$p(ExamScheduleFragment fragment) {
        RecyclerView recycler = fragment.recyclerView;
        if (recycler != null) {
            return recycler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    public static final SwipeRefreshLayout getSwipeRefresh$p(ExamScheduleFragment fragment) {
        SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
        if (refreshLayout != null) {
            return refreshLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("srvRefresh");
            throw null;
        }
    }

    public static final ExamScheduleViewModel getViewModel$p(ExamScheduleFragment fragment) {
        ExamScheduleViewModel model = fragment.viewModel;
        if (model != null) {
            return model;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Holds the factory method that the static factory field exposes.
     */
    public static final class Companion {
        public final ExamScheduleFragment create() {
            return new ExamScheduleFragment();
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
