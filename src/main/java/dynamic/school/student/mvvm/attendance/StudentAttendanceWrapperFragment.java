/*
 * Shows one student's attendance for a chosen month as a pie chart of attendance types and as
 * coloured events on an embedded calendar. The constructor sets mSelectedDate from today,
 * onViewCreated binds the views and posts creation of the calendar child fragment, and
 * onActivityCreated obtains the AttendanceViewModel and starts the first load. loadAttendance
 * switches to the loading state and observes the month's data with one shared observer, which
 * shows the error message for empty data or else fills the pie chart and pushes events to the
 * calendar. Picking a date or swiping to refresh loads again.
 */
package dynamic.school.student.mvvm.attendance;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import dynamic.school.common.calendar.CalendarCallbacks;
import dynamic.school.common.calendar.listener.DateSelectionListener;
import dynamic.school.common.calendar.model.NepaliDate;
import dynamic.school.common.calendar.RefreshedCalendarFragment;
import dynamic.school.data.local.DateItem;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.view.fragments.StudentBaseFragment;
import dynamic.school.student.viewmodel.AttendanceViewModel;
import dynamic.school.utils.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class StudentAttendanceWrapperFragment extends StudentBaseFragment implements
        CalendarCallbacks.CalendarEventListener, DateSelectionListener {

    /**
     * Only student_id is read from it, once per load.
     */
    private final PreferenceStore mPreferenceRepo;
    private PieChart mPieChart;
    private ProgressBar mProgressBar;
    private TextView mMessage;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Used only by the constructor to take today's date.
     */
    private final Calendar mCalendar;
    /**
     * Month being shown; loads pass its year and month, and its day is not used there.
     */
    private NepaliDate mSelectedDate;

    /**
     * Slice colours in type order 1 present, 2 absent, 3 late, 4 leave; they equal the calendar
     * hex codes in buildEvents, for example rgb(100, 221, 23) is #64DD17.
     */
    private final int[] mColors = {Color.rgb(100, 221, 23), Color.rgb(255, 0, 0), Color.rgb(128, 0, 128), Color.rgb(255, 127, 80)};

    private AttendanceViewModel mAttendanceViewModel;
    /**
     * Assigned only by the runnable posted in onViewCreated; code that reads it through the
     * checked paths before then throws.
     */
    private RefreshedCalendarFragment mRefreshedCalendarFrag;

    /**
     * Created on first use and reused for every load, so each observe call registers the same
     * observer instance against the view lifecycle owner.
     */
    private final Lazy attendanceObserver = LazyKt.lazy(new kotlin.jvm.functions.Function0<Observer<List<AttendanceModel>>>() {
        @Override
        public final Observer<List<AttendanceModel>> invoke() {
            return new Observer<List<AttendanceModel>>() {
                @Override
                public final void onChanged(List<AttendanceModel> attendanceModels) {
                    // Null or empty data counts as an error: the message shows, the chart hides,
                    // and neither the chart data nor the calendar events are updated.
                    if (attendanceModels == null || attendanceModels.isEmpty()) {
                        showError();
                        return;
                    }
                    showContent();
                    renderPieChart(StudentAttendanceWrapperFragment.this, attendanceModels);
                    // Needs the calendar child created by the posted runnable in onViewCreated;
                    // getCalendarFragment throws if that has not run yet.
                    RefreshedCalendarFragment refreshedCalendarFragment = getCalendarFragment(StudentAttendanceWrapperFragment.this);
                    ArrayList<EventModel.DataBean> arrayList = toEventBeans(StudentAttendanceWrapperFragment.this, attendanceModels);
                    refreshedCalendarFragment.updateEvents(arrayList);
                }
            };
        }
    });

    /**
     * Shows the loading state, then asks the view model for the month's data; the observation is
     * tied to getViewLifecycleOwner(), so this must run only while the fragment has a view.
     */
    private void loadAttendance() {
        showLoading();
        int studentId = this.mPreferenceRepo.getIntPref("student_id");
        AttendanceViewModel attendanceViewModel = this.mAttendanceViewModel;
        if (attendanceViewModel != null) {
            // Year and month come from mSelectedDate, so any day picked within one month requests
            // the same data.
            attendanceViewModel.loadMonthlyAttendance(studentId, this.mSelectedDate.year, this.mSelectedDate.month).observe(getViewLifecycleOwner(), getAttendanceObserver());
        } else {
            // Reached if called before onActivityCreated assigned the view model; the Kotlin
            // helper throws, so throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mAttendanceViewModel");
            throw null;
        }
    }

    /**
     * Unchecked cast of the Lazy value; the function above only ever yields an Observer of
     * attendance lists.
     */
    private Observer<List<AttendanceModel>> getAttendanceObserver() {
        return (Observer) attendanceObserver.getValue();
    }

    /**
     * Converts attendance records into one-day calendar events; a null list, or a calendar with no
     * selected date, gives an empty list.
     */
    private ArrayList<EventModel.DataBean> buildEvents(List<? extends AttendanceModel> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        RefreshedCalendarFragment refreshedCalendarFragment = this.mRefreshedCalendarFrag;
        if (refreshedCalendarFragment != null) {
            // Year and month come from the calendar fragment's own selection, not from
            // mSelectedDate, so each record contributes only its day number.
            NepaliDate selectedDate = refreshedCalendarFragment.getSelectedDate();
            if (selectedDate != null) {
                NepaliDate nepDate = selectedDate.toNepaliDate();
                ArrayList<EventModel.DataBean> events = new ArrayList<>();
                for (AttendanceModel attendanceModel : list) {
                    EventModel.DataBean eventModel = new EventModel.DataBean();

                    // Example: a selection in year 2080 month 5 and a record with day 3 give the
                    // Nepali string 2080-5-3T00:00:00; the parts are not zero-padded.
                    NepaliDate dateForTheMonth = new NepaliDate(
                            nepDate.year,
                            nepDate.month,
                            attendanceModel.getDayId()
                    );

                    // The converted date fills the start, for and end fields alike, so each event
                    // begins and ends on the same day.
                    NepaliDate enDate = dateForTheMonth.toEnglishDate();

                    eventModel.setForDateNepali(dateForTheMonth.year + "-" + dateForTheMonth.month + "-" + dateForTheMonth.day + "T00:00:00");
                    eventModel.setStartDateNepali(eventModel.getForDateNepali());
                    eventModel.setEndDateNepali(eventModel.getForDateNepali());

                    eventModel.setStartDate(enDate.year + "-" + enDate.month + "-" + enDate.day + "T00:00:00");
                    eventModel.setForDate(eventModel.getStartDate());
                    eventModel.setEndDate(eventModel.getStartDate());

                    eventModel.setHoliday(false);
                    // Types 1 to 4 get the pie slice colours; any other type leaves the colour
                    // code unset, but the event is still added.
                    int attendanceType = attendanceModel.getAttendanceType();
                    if (attendanceType == 1) {
                        eventModel.setColorCode("#64DD17");
                    } else if (attendanceType == 2) {
                        eventModel.setColorCode("#FF0000");
                    } else if (attendanceType == 3) {
                        eventModel.setColorCode("#800080");
                    } else if (attendanceType == 4) {
                        eventModel.setColorCode("#FF7F50");
                    }
                    timber.log.Timber.d("we have : " + eventModel);
                    events.add(eventModel);
                }

                return events;
            }
            return new ArrayList<>();
        }
        // Reached when the calendar child fragment has not been created yet.
        Intrinsics.throwUninitializedPropertyAccessException("mRefreshedCalendarFrag");
        throw null;
    }

    /**
     * Draws a slice for each attendance type with a positive count; a null or empty list leaves
     * the chart as it was.
     */
    private void buildPieChart(List<? extends AttendanceModel> list) {
        if (list != null && !list.isEmpty()) {
            AttendanceViewModel viewModel = this.mAttendanceViewModel;
            if (viewModel != null) {
                // SparseIntArray.get returns 0 for a type with no entry, which the > 0 checks
                // below skip.
                SparseIntArray countByType = viewModel.countByType(list);
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                if (countByType.get(1) > 0) {
                    labels.add(getString(R.string.action_present));
                    // The x index is the entry count before adding, so indices stay 0..n-1 in step
                    // with labels and colors. Example: counts 1:18, 2:2, 4:1 give entries (18,0),
                    // (2,1), (1,2) labelled present, absent, leave, and late gets no slice.
                    entries.add(new Entry(countByType.get(1), entries.size()));
                    colors.add(this.mColors[0]);
                }
                if (countByType.get(2) > 0) {
                    labels.add(getString(R.string.action_absent));
                    entries.add(new Entry(countByType.get(2), entries.size()));
                    colors.add(this.mColors[1]);
                }
                if (countByType.get(3) > 0) {
                    labels.add(getString(R.string.action_late));
                    entries.add(new Entry(countByType.get(3), entries.size()));
                    colors.add(this.mColors[2]);
                }
                if (countByType.get(4) > 0) {
                    labels.add(getString(R.string.action_leave));
                    entries.add(new Entry(countByType.get(4), entries.size()));
                    colors.add(this.mColors[3]);
                }
                // No data set label; slice names come from the labels list passed to PieData.
                PieDataSet pieDataSet = new PieDataSet(entries, null);
                pieDataSet.setColors(colors);
                PieData pieData = new PieData(labels, pieDataSet);
                // Together with setUsePercentValues below, values show as shares of the total, so
                // 18 of 21 days reads about 85.7 %.
                pieData.setValueFormatter(new PercentFormatter());
                pieData.setValueTextSize(13.0f);
                // -16777216 is 0xFF000000, opaque black.
                pieData.setValueTextColor(-16777216);
                // Each re-read of mPieChart is null-checked on its own; a null means onViewCreated
                // has not bound the chart, and the call throws.
                PieChart pieChart = this.mPieChart;
                if (pieChart != null) {
                    pieChart.setData(pieData);
                    PieChart chartForHole = this.mPieChart;
                    if (chartForHole != null) {
                        chartForHole.setDrawHoleEnabled(false);
                        PieChart chartForPercent = this.mPieChart;
                        if (chartForPercent != null) {
                            chartForPercent.setUsePercentValues(true);
                            PieChart chartForDescription = this.mPieChart;
                            if (chartForDescription != null) {
                                chartForDescription.setDescription(null);
                                PieChart chartToInvalidate = this.mPieChart;
                                if (chartToInvalidate != null) {
                                    // Redraws the chart with the new data.
                                    chartToInvalidate.invalidate();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAttendanceViewModel");
                throw null;
            }
        }
    }

    /**
     * showLoading, showContent and showError each leave exactly one of progress bar, chart or
     * message visible and hide the other two; all need the views bound in onViewCreated and throw
     * otherwise.
     */
    public final void showLoading() {
        TextView textView = this.mMessage;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            PieChart pieChart = this.mPieChart;
            if (pieChart != null) {
                pieChart.setVisibility(View.GONE);
                ProgressBar progressBar = this.mProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMessage");
            throw null;
        }
    }

    /**
     * The swipe refresh layout is not touched by any of the three states.
     */
    public final void showContent() {
        TextView textView = this.mMessage;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            PieChart pieChart = this.mPieChart;
            if (pieChart != null) {
                pieChart.setVisibility(View.VISIBLE);
                ProgressBar progressBar = this.mProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMessage");
            throw null;
        }
    }

    public final void showError() {
        TextView textView = this.mMessage;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            PieChart pieChart = this.mPieChart;
            if (pieChart != null) {
                pieChart.setVisibility(View.GONE);
                ProgressBar progressBar = this.mProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPieChart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMessage");
            throw null;
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to this fragment's ViewModelStore, so the same view model is returned for this
        // fragment across configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026nceViewModel::class.java)");
        this.mAttendanceViewModel = (AttendanceViewModel) viewModel;
        // The first load runs here, after onViewCreated has bound the views that showLoading
        // changes.
        loadAttendance();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
                public final void onRefresh() {
                    SwipeRefreshLayout swipeRefresh = getSwipeRefresh(StudentAttendanceWrapperFragment.this);
                    // The swipe spinner stops at once; the progress bar shown by loadAttendance
                    // marks the reload instead.
                    swipeRefresh.setRefreshing(false);
                    reloadAttendance(StudentAttendanceWrapperFragment.this);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
    }

    @Override  // dynamic.school.common.calendar.CalendarCallbacks.CalendarEventListener
    public void onCellClicked(DateItem dateItem) {
        // Cell clicks only pass the null check; they cause no action.
        Intrinsics.checkNotNullParameter(dateItem, "dateItem");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_student_attendance_wrapper, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache once the view is gone.
        clearViewCache();
    }

    @Override  // dynamic.school.common.calendar.CalendarContract.DateSelectionListener
    public void onDateSelected(NepaliDate nepaliDate) {
        // A null date throws here instead of loading.
        Intrinsics.checkNotNull(nepaliDate);
        // The picked date replaces mSelectedDate, but the load uses only its year and month.
        this.mSelectedDate = nepaliDate.toNepaliDate();
        loadAttendance();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the title is set again whenever this fragment becomes active.
        setTitleRes(R.string.attendance);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All four views must exist in fragment_student_attendance_wrapper; a missing id fails the
        // not-null check and throws.
        View progressBarView = view.findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "view.findViewById(R.id.progressbar)");
        this.mProgressBar = (ProgressBar) progressBarView;
        View messageView = view.findViewById(R.id.errormessage);
        Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.errormessage)");
        this.mMessage = (TextView) messageView;

        View pieChartView = view.findViewById(R.id.piechart);
        Intrinsics.checkNotNullExpressionValue(pieChartView, "view.findViewById(R.id.piechart)");
        this.mPieChart = (PieChart) pieChartView;
        View swipeRefreshView = view.findViewById(R.id.swipe_refresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshView, "view.findViewById(R.id.swipe_refresh)");
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshView;
        // Creation of the calendar child is deferred to the view's message queue, so it runs after
        // this method returns; until then mRefreshedCalendarFrag is unset.
        view.post(new Runnable() {
            @Override  // java.lang.Runnable
            public final void run() {
                StudentAttendanceWrapperFragment.setCalendarFragment(StudentAttendanceWrapperFragment.this, RefreshedCalendarFragment.factory.newInstance());
                // Both callbacks are registered before the transaction, so the calendar reports
                // date changes and cell clicks to this fragment from the start.
                getCalendarFragment(StudentAttendanceWrapperFragment.this).setOnDateChangedCallback(StudentAttendanceWrapperFragment.this);
                getCalendarFragment(StudentAttendanceWrapperFragment.this).setOnCellClickedListener(StudentAttendanceWrapperFragment.this);
                FragmentTransaction transaction = StudentAttendanceWrapperFragment.this.getChildFragmentManager().beginTransaction().replace(R.id.calendar_fragment, getCalendarFragment(StudentAttendanceWrapperFragment.this));
                // commit is asynchronous, so the child is added later still.
                transaction.commit();
            }
        });
    }

    public StudentAttendanceWrapperFragment() {
        this.mPreferenceRepo = PreferenceStore.getInstance();
        this.mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence + 1; today's year, month and day are built into a
        // NepaliDate and passed through toNepaliDate.
        this.mSelectedDate = new NepaliDate(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DAY_OF_MONTH)).toNepaliDate();
    }

    /**
     * Does nothing if the cache was never created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same as factory.create(): a new fragment with no arguments.
     */
    public static final StudentAttendanceWrapperFragment newInstance() {
        return factory.create();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The DefaultConstructorMarker argument is not read; it only forwards to the private
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final StudentAttendanceWrapperFragment create() {
            return new StudentAttendanceWrapperFragment();
        }
    }

    /**
     * These static accessors let the anonymous observer, refresh listener and runnable reach
     * private members; getCalendarFragment and getSwipeRefresh throw while their field is still
     * null.
     */
    public static final RefreshedCalendarFragment getCalendarFragment(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment) {
        RefreshedCalendarFragment refreshedCalendarFragment = studentAttendanceWrapperFragment.mRefreshedCalendarFrag;
        if (refreshedCalendarFragment != null) {
            return refreshedCalendarFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRefreshedCalendarFrag");
        throw null;
    }

    public static final SwipeRefreshLayout getSwipeRefresh(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment) {
        SwipeRefreshLayout swipeRefreshLayout = studentAttendanceWrapperFragment.swipeRefresh;
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }

    public static final void reloadAttendance(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment) {
        studentAttendanceWrapperFragment.loadAttendance();
    }

    public static final void renderPieChart(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment, List list) {
        studentAttendanceWrapperFragment.buildPieChart(list);
    }

    public static final ArrayList toEventBeans(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment, List list) {
        return studentAttendanceWrapperFragment.buildEvents(list);
    }

    /**
     * The only writer of mRefreshedCalendarFrag, called from the runnable posted in onViewCreated.
     */
    public static final void setCalendarFragment(StudentAttendanceWrapperFragment studentAttendanceWrapperFragment, RefreshedCalendarFragment refreshedCalendarFragment) {
        studentAttendanceWrapperFragment.mRefreshedCalendarFrag = refreshedCalendarFragment;
    }

    /**
     * Single shared Factory used by newInstance.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Emptied by clearViewCache when the view is destroyed; may stay null.
     */
    private HashMap viewCache;
}
