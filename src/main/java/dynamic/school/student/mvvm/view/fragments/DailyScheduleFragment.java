/*
 * Shows a student's class schedule for one weekday, or for all days, loaded through
 * ClassScheduleViewModel. selectedDay holds the day being shown: 1 to 7 as in
 * Calendar.DAY_OF_WEEK, or 0 for all days. It starts at today, and day taps, the show-all button
 * and swipe-to-refresh each set or reuse it and ask the view model for a fresh LiveData. Every
 * such LiveData is observed with the shared scheduleObserver, whose onScheduleLoaded switches
 * between the empty layout and a new adapter. Tapping a row opens a bottom sheet for that entry.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.databinding.DailyScheduleBinding;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.fragments.bottomsheet.DailyScheduleBS;
import dynamic.school.student.adapter.DailyScheduleAdapter;
import dynamic.school.student.viewmodel.ClassScheduleViewModel;
import dynamic.school.utils.PreferenceStore;

import java.util.Calendar;
import java.util.List;

import logging.util.Logger;

public class DailyScheduleFragment extends Fragment {

    private ProgressBar progressBar;
    private DailyScheduleBinding binding;
    private Button showAllButton;
    private ConstraintLayout emptyLayout;
    /**
     * 0 requests all days; any other value is a Calendar day number.
     */
    private int selectedDay = 0;

    /**
     * A single observer instance is reused for every load, so all results go through
     * onScheduleLoaded.
     */
    private Observer<List<DailyScheduleModel>> scheduleObserver = this::onScheduleLoaded;
    public static DailyScheduleFragment newInstance() {
        return new DailyScheduleFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DailyScheduleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity activity = (StudentDashBoardActivity) getActivity();
        if(activity == null)
            return;
        activity.getSupportActionBar().setTitle(getString(R.string.daily_schedule));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ClassScheduleViewModel viewModel = ViewModelProviders.of(this).get(ClassScheduleViewModel.class);
        progressBar = view.findViewById(R.id.progressBar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        showAllButton = view.findViewById(R.id.show_all_btn);

        final PreferenceStore prefs = PreferenceStore.getInstance();
        Calendar calendar = Calendar.getInstance();
        this.selectedDay = calendar.get(Calendar.DAY_OF_WEEK);
        Logger.log("currentDay = %s", selectedDay);
        // Day children are looked up by position, which is today's day number minus one. For
        // example, Wednesday has DAY_OF_WEEK 4 and highlights child index 3, so the row must hold
        // its TextViews in Calendar day order.
        TextView textView = (TextView) binding.daysLayout.getChildAt(selectedDay - 1);
        textView.setBackground(getResources().getDrawable(R.drawable.background_rounded_view));
        textView.setTextColor(getResources().getColor(R.color.colorWhite));

        // The first load uses today's day number.
        viewModel.loadClassSchedule(prefs.getIntPref("student_id"), selectedDay).observe(getViewLifecycleOwner(), scheduleObserver);

        showAllButton.setOnClickListener(c -> onShowAllClick(viewModel, prefs, c));

        // Each child gets a handler with its own 1-based day id, which matches the index used for
        // highlighting above.
        int index = 0;
        for (; index < binding.daysLayout.getChildCount(); ++index)
        {
            TextView item = (TextView) binding.daysLayout.getChildAt(index);

            // Day ids are 1-based, matching Calendar.DAY_OF_WEEK
            final int dayId = index + 1;

            item.setOnClickListener(v -> onDayClick(dayId, viewModel, prefs, v));
        }

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the pull indicator at once; the reload for the current selectedDay still
                // delivers its result through scheduleObserver.
                binding.refreshLayout.setRefreshing(false);

                viewModel.loadClassSchedule(prefs.getIntPref("student_id"), selectedDay).observe(getViewLifecycleOwner(), scheduleObserver);

            }
        });
    }

    /**
     * Resets the show-all button to its unselected style, highlights the tapped day, hides the
     * list behind the progress bar and loads that day's schedule.
     */
    private void onDayClick(int dayId, ClassScheduleViewModel viewModel, PreferenceStore prefs, View v) {
        this.showAllButton.setBackground(null);
        this.showAllButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        highlightDay(v.getId());

        binding.scheduleRecycler.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        selectedDay = dayId;
        Logger.log("dayId %s", selectedDay);

        viewModel.loadClassSchedule(prefs.getIntPref("student_id"), selectedDay).observe(getViewLifecycleOwner(), scheduleObserver);
    }

    /**
     * Highlights only the child whose view id equals id and resets every other child. Passing an
     * id that no day child has, such as the show-all button's, clears every day. The row itself
     * gets the rounded border each time.
     */
    private void highlightDay(int id) {
        int index = 0;
        for (; index < binding.daysLayout.getChildCount(); ++index)
        {
            TextView item = (TextView) binding.daysLayout.getChildAt(index);
            if (item.getId() == id) {
                item.setBackground(getResources().getDrawable(R.drawable.background_rounded_view));
                item.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                item.setBackground(null);
                item.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        binding.daysLayout.setBackground(getResources().getDrawable(R.drawable.border_rounded_view));
    }

    /**
     * Clears every day highlight, styles the button as selected and loads with day 0, the all-days
     * value.
     */
    private void onShowAllClick(ClassScheduleViewModel viewModel, PreferenceStore prefs, View c) {
        highlightDay(showAllButton.getId());
        showAllButton.setBackground(getResources().getDrawable(R.drawable.background_rounded_view));
        showAllButton.setTextColor(getResources().getColor(R.color.colorWhite));
        binding.scheduleRecycler.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        selectedDay = 0;
        viewModel.loadClassSchedule(prefs.getIntPref("student_id"), selectedDay).observe(getViewLifecycleOwner(), scheduleObserver);
    }

    /**
     * A null or empty list shows the empty layout and returns before any adapter is made.
     * Otherwise a new layout manager and adapter are built for each result.
     */
    private void onScheduleLoaded(List<DailyScheduleModel> list) {
        progressBar.setVisibility(View.VISIBLE);
        if (list == null || list.size() <= 0) {
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        emptyLayout.setVisibility(View.GONE);
        binding.scheduleRecycler.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        binding.scheduleRecycler.setHasFixedSize(true);
        binding.scheduleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DailyScheduleAdapter adapter = new DailyScheduleAdapter(getContext(), list);
        adapter.setOnItemClickListener(this::showScheduleDetails);
        binding.scheduleRecycler.setAdapter(adapter);
    }

    /**
     * Opens a bottom sheet for the tapped entry, hosted by this fragment's child fragment manager.
     */
    private void showScheduleDetails(int i, DailyScheduleModel item) {
        DailyScheduleBS bs = DailyScheduleBS.Companion.newInstance(item);
        bs.show(getChildFragmentManager(), bs.getTag());
    }

}
