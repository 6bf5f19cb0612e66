/*
 * Shows a teacher's class schedule for one weekday or for all days, fetched from ScheduleViewModel
 * with the employee id stored in preferences. onCreateView inflates the layout through view
 * binding. onActivityCreated then highlights today's day button, requests today's schedules and
 * wires the show-all button, every day button and swipe-to-refresh. Every request passes
 * selectedDay and delivers its list to the shared scheduleObserver, which switches between list,
 * empty view and progress bar. selectedDay holds the last choice, so a refresh reloads that same
 * day.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.databinding.TeacherClassScheduleBinding;
import dynamic.school.eisJanNep.R;
import dynamic.school.adapter.ScheduleAdapter;
import dynamic.school.viewmodel2.ScheduleViewModel;
import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.utils.PreferenceStore;

import java.util.Calendar;
import java.util.List;

public class ScheduleFragment extends TeacherBaseFragment {

    /**
     * The "employee_id" value is read from this store again on every request rather than cached.
     */
    private final PreferenceStore prefs = PreferenceStore.getInstance();

    private TeacherClassScheduleBinding binding;
    /**
     * Holds a Calendar.DAY_OF_WEEK value (1 = Sunday through 7 = Saturday), or 0 for all days; the
     * refresh listener reads it to repeat the last request.
     */
    private int selectedDay;

    /**
     * One observer instance is shared by every getSchedules call, so every load is rendered
     * through bindSchedules.
     */
    private final Observer<List<ScheduleModel>> scheduleObserver = this::bindSchedules;

    @Override
    public TeacherBaseFragment.FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    private void showLoading() {
        binding.scheduleList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Matches on view id: the matching child gets the filled rounded background and white text,
     * and every other child is reset to no background and primary-dark text. An id that matches no
     * child resets all of them.
     */
    private void highlightDay(int dayId) {
        for (int i = 0; i < binding.dayButtons.getChildCount(); ++i) {
            // Every child of dayButtons must be a TextView, or this cast throws
            // ClassCastException.
            TextView day = (TextView) binding.dayButtons.getChildAt(i);
            if (day.getId() == dayId) {
                day.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.background_rounded_view, null));

                day.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                day.setBackground(null);

                day.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }

        binding.dayButtons.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_view, null));
    }

    /**
     * A null or empty list shows the empty layout. Otherwise a new adapter and layout manager are
     * attached on each delivery.
     */
    private void bindSchedules(List<ScheduleModel> schedules) {
        showLoading();

        if (schedules == null || schedules.size() == 0) {
            showEmpty();
            return;
        }

        showContent();
        ScheduleAdapter adapter = new ScheduleAdapter(getContext(), schedules);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.scheduleList.setLayoutManager(layoutManager);
        binding.scheduleList.setAdapter(adapter);
    }

    /**
     * Calls highlightDay with the show-all button's own id, then styles the button itself
     * directly, before requesting day 0.
     */
    private void onAllDaysClick(Button showAllBtn, ScheduleViewModel viewModel, View v) {
        highlightDay(showAllBtn.getId());

        showAllBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_rounded_view, null));

        showAllBtn.setTextColor(getResources().getColor(R.color.colorWhite));

        showLoading();

        selectedDay = 0; // 0 = all days

        viewModel
                .getSchedules(
                        prefs.getIntPref("employee_id"),
                        selectedDay
                ).observe(getViewLifecycleOwner(), scheduleObserver);
    }

    /**
     * dayField is the tapped child's index plus one, i.e. its DAY_OF_WEEK value. The show-all
     * styling is cleared before the tapped day is highlighted.
     */
    private void onDayClick(Button showAllBtn, int dayField, ScheduleViewModel viewModel, View v) {
        showAllBtn.setBackground(null);

        showAllBtn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        highlightDay(v.getId());

        showLoading();

        selectedDay = dayField;

        timber.log.Timber.d("dayId %s", dayField);

        viewModel
                .getSchedules(
                        prefs.getIntPref("employee_id"),
                        selectedDay
                ).observe(getViewLifecycleOwner(), scheduleObserver);
    }

    private void showContent() {
        binding.scheduleList.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showEmpty() {
        binding.scheduleList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ScheduleViewModel viewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);

        showLoading();

        // DAY_OF_WEEK runs 1 to 7 starting on Sunday; on a Wednesday it is 4, so child index 3 is
        // highlighted below.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        timber.log.Timber.d("currentDay = %s", currentDay);

        selectedDay = currentDay;  // current day selected

        // dayButtons must hold at least seven TextView children in Sunday-first order; otherwise
        // getChildAt returns null and the next line throws.
        TextView currentDayView = (TextView) binding.dayButtons.getChildAt(currentDay - 1);

        currentDayView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_rounded_view, null));

        currentDayView.setTextColor(getResources().getColor(R.color.colorWhite));

        viewModel
                .getSchedules(
                        prefs.getIntPref("employee_id"),
                        selectedDay
                ).observe(getViewLifecycleOwner(), scheduleObserver);

        // Stored as a final local so the click lambdas below can capture it.
        final Button showAllBtn = binding.showAllButton;

        showAllBtn.setOnClickListener(v ->
                onAllDaysClick(showAllBtn, viewModel, v));

        // day buttons: child index + 1 is the Calendar.DAY_OF_WEEK value
        for (int dayId = 0; dayId < binding.dayButtons.getChildCount(); ++dayId) {
            TextView dayView = (TextView) binding.dayButtons.getChildAt(dayId);
            // Copied to a final local so each lambda keeps its own value; for example, the third
            // child always requests day 3.
            final int day = dayId + 1;
            dayView.setOnClickListener(v -> onDayClick(showAllBtn, day, viewModel, v));
        }

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and the reload reuses selectedDay, so the
                // current selection is fetched again.
                binding.swipeRefreshLayout.setRefreshing(false);
                viewModel
                        .getSchedules(
                                prefs.getIntPref("employee_id"),
                                selectedDay
                        ).observe(getViewLifecycleOwner(), scheduleObserver);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding must exist before onActivityCreated, which reads it throughout.
        binding = TeacherClassScheduleBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // updateTitle comes from TeacherBaseFragment and sets the screen title.
        updateTitle(getString(R.string.schedule));
    }
}
