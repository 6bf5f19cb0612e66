/*
 * Shows a Nepali-calendar month grid with two event tabs beneath it, starting from today's date.
 * onViewCreated binds the views and builds the two divider decorations once. onActivityCreated
 * then converts today's Gregorian date, creates the tab fragments in setupTabs and calls
 * renderCalendar. renderCalendar fills the cell lists, hands the month's start and end dates, as
 * converted through CalendarRepository, to the monthly events tab, and installs a fresh
 * CalendarAdapter. The prev and next buttons step the shared currentMonth and currentYear,
 * reconvert and render again, while event clicks in the monthly tab are forwarded to the adapter.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.adapters.CalendarAdapter;
import dynamic.school.adapters.TabPagerAdapter;
import dynamic.school.nepali.date.CalendarConverter;
import dynamic.school.calendar.CalendarDate;
import dynamic.school.calendar.CalendarRepository;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.informatics.mvvm.view.fragment.calendar.EventsFragment;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.utils.NepaliCalendarNames;
import dynamic.school.utils.NepaliDateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Marked deprecated; the click listener it implements serves the prev and next arrow buttons
 * registered in onViewCreated.
 */
@Deprecated
public class EventCalendarFragment extends Fragment implements View.OnClickListener {
    //Views
    private TabLayout tabLayout;
    private ViewPager pager;
    private RecyclerView recyclerView;
    private TextView monthText;
    private TextView dateText;
    private ImageButton prevButton;
    private ImageButton nextButton;

    //Loading the event date
    private NepaliDateConverter calendarConverter;
    /**
     * Result of calendarConverter for today or for the navigated month; its year, month and
     * daysInMonth drive renderCalendar and buildTitle, and it is replaced on every prev/next
     * click.
     */
    private NepaliDateConverter.ConvertedDate currentDate;
    /**
     * Set to today's Gregorian date in onActivityCreated and not changed afterwards; compared with
     * the current fields to tell whether the shown month is today's.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Static, so shared by every instance of this fragment; onActivityCreated resets them to
     * today's Gregorian year, month (1-12) and day, and onClick moves month and year.
     */
    private static int currentYear;
    private static int currentMonth;
    private static int currentDay;
    /**
     * Day of month of today's converted date, handed to every CalendarAdapter.
     */
    private int startDay;

    private CalendarAdapter calendarAdapter;
    /**
     * Created once in onViewCreated and reused across renders.
     */
    private DividerItemDecoration horizontalDivider;
    private DividerItemDecoration verticalDivider;
    //Event list tabs
    private EventsFragment monthlyEventsFragment;
    private EventsFragment allEventsFragment;

    //Add to the recycler view
    private List<String> dayLabels = new ArrayList<>();
    private List<String> dayValues = new ArrayList<>();
    private List<String> dateStrings = new ArrayList<>();

    /**
     * Fills the cal_title_custom format with the month range for the converted month and the
     * static Gregorian currentYear.
     */
    private String buildTitle() {
        return String.format(getString(R.string.cal_title_custom), CalendarConverter.getMonthRange(currentDate.month), currentYear);
    }

    /**
     * Called from the monthly events tab; ignored until renderCalendar has created an adapter.
     */
    private void onEventSelected(EventModel eventModel) {
        if (null != calendarAdapter) {
            calendarAdapter.setEvents(eventModel);
        }
    }


    /**
     * Expects currentDate to be non-null and the views bound. The grid gets firstDay - 1
     * placeholders; for example, a first weekday of 4 gives three empty cells before day 1, and a
     * value of 1 gives none.
     */
    private void renderCalendar() {
        // Build the cell list: padding before the 1st day, then one cell per day of the month
        boolean current = selectedYear == currentYear && selectedMonth == currentMonth && selectedDay == currentDay;
        int firstDay = this.calendarConverter.getFirstWeekday();

        // Padding before 1st day
        for (int i = firstDay; i > 1; i--) {
            this.dayLabels.add("-1");
            this.dayValues.add("-1");
            this.dateStrings.add("-1");
        }

        String startDate = "";
        String endDate = "";
        SimpleDateFormat month_date = new SimpleDateFormat("dd MMM, yyyy", Locale.US);

        // Each day of the converted month goes through CalendarRepository.convert; a null result
        // drops that day's cell, leaving fewer cells than daysInMonth.
        for (int i = 1; i <= this.currentDate.daysInMonth; i++) {
            CalendarDate calendarDate = CalendarRepository.convert(new CalendarDate(this.currentDate.year, this.currentDate.month, i));
            if (calendarDate != null) {
                // Unpadded year-month-day text. Because of the else-if, a one-day month leaves
                // endDate empty, and a failed conversion of day 1 or of the last day leaves that
                // bound empty.
                String sdf = calendarDate.year + "-" + calendarDate.month + "-" + calendarDate.day;
                if (i == 1) {
                    startDate = sdf;
                } else if (i == this.currentDate.daysInMonth) {
                    endDate = sdf;
                }
                dayLabels.add(String.valueOf(i));
                this.dayValues.add(String.valueOf(i));
                // Two-digit day, short month name and four-digit year in US English, taken from
                // the converted date.
                dateStrings.add(month_date.format(calendarDate.toCalendar().getTime()));
            }
        }

        // Gives the monthly tab the range of the shown month and reloads it; skipped when
        // setupTabs returned before creating the tabs.
        if (null != monthlyEventsFragment) {
            monthlyEventsFragment.setStartDate(startDate);
            monthlyEventsFragment.setEndDate(endDate);
            monthlyEventsFragment.loadEvents();
        }


        //Set the month title
        String month = NepaliCalendarNames.getMonthName(currentDate.month) + " " + CalendarConverter.toNepaliDigits(String.valueOf(currentDate.year));
        monthText.setText(month);
        // Create the calendar adapter
        calendarAdapter = new CalendarAdapter(dayValues, dateStrings, getContext(), current, startDay);

        // sets the adapter
        //== Grid Layout Manager, one column per weekday
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        // RecyclerView
        recyclerView.removeItemDecoration(horizontalDivider);
        recyclerView.removeItemDecoration(verticalDivider);
        recyclerView.addItemDecoration(horizontalDivider);
        recyclerView.addItemDecoration(verticalDivider);
        // set the layout manager to the recyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.calendarAdapter);

        // Set after conversion, so it overwrites the title onClick wrote from the previous
        // currentDate.
        dateText.setText(this.buildTitle());

    }


    /**
     * Sets up the monthly and all events tabs
     */
    private void setupTabs(String startDate, String endDate) {
        // Without an activity no tabs are created, and both event fragment fields stay null.
        if (null == getActivity()) return;
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        monthlyEventsFragment = EventsFragment.newInstance(true);
        // Only the monthly tab forwards event clicks to the calendar.
        monthlyEventsFragment.setOnEventClickListener(this::onEventSelected);
        allEventsFragment = EventsFragment.newInstance(false);
        pagerAdapter.addFragment(monthlyEventsFragment, "Monthly Events");
        pagerAdapter.addFragment(allEventsFragment, "All Event");
        //Initialize the tabLayout with pager
        this.tabLayout.setupWithViewPager(pager);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so views and dividers exist; tabs are set up before
        // renderCalendar so the monthly tab receives its first date range.
        calendarConverter = new NepaliDateConverter(
                NepaliDateConverter.CalendarType.NEPALI
        );

        final Calendar cal = Calendar.getInstance();

        currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1-12, the range onClick wraps
        // within.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);

        currentDate = calendarConverter.convert(
                currentYear,
                currentMonth,
                currentDay
        );

        // Converted day of today, kept for every adapter built later.
        startDay = this.currentDate.day;

        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        int year = currentDate.year;
        String eng_day_of_week = NepaliCalendarNames.getWeekdayName(cal.get(Calendar.DAY_OF_WEEK)); //Name of the weekday
        String nep_day_of_week = NepaliCalendarNames.getMonthName(currentDate.month); //Name of the Month

        //Nepali Calendar Date
        nep_day_of_week = CalendarConverter.toNepaliDigits(String.valueOf(year)) + "\n" + eng_day_of_week + " , " + nep_day_of_week;

        //Initializing the tab pager
        setupTabs("", "");
        //Initial rendering of the calendar view
        renderCalendar();
        // The action bar title is set only when hosted by StudentDashBoardActivity.
        if (getActivity() instanceof StudentDashBoardActivity) {
            ((StudentDashBoardActivity) getActivity()).setActionBarTitle("Event Calendar");
        }
    }

    @Override
    public void onClick(View view) {
        // Any other view id leaves month and year unchanged but still reconverts and re-renders.
        switch (view.getId()) {
            case R.id.activity_main_prev: {
                //Clear the adapter values for next click
                calendarAdapter.clearLabels();
                calendarAdapter.clearDays();
                currentMonth--;
                // Stepping back from month 1 wraps to month 12 of the previous year.
                if (currentMonth < 1) {
                    currentMonth = 12;
                    currentYear--;
                }
                break;
            }
            case R.id.activity_main_next: {
                //Clear the adapter values for next click
                calendarAdapter.clearLabels();
                calendarAdapter.clearDays();
                currentMonth++;
                // Stepping past month 12 wraps to month 1 of the next year.
                if (currentMonth > 12) {
                    currentMonth = 1;
                    currentYear++;
                }
                break;
            }
        }

        // Still uses the previous currentDate's month with the new year; renderCalendar sets the
        // title again after a successful reconversion.
        dateText.setText(this.buildTitle());

        //Get the updated day week calendar instance
        currentDate = calendarConverter.convert(
                currentYear,
                currentMonth,
                currentDay
        );

        // A failed conversion leaves the previous grid on screen.
        if (null != currentDate) {
            //Re-render the calendar recycler view
            renderCalendar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_calendar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pager = view.findViewById(R.id.ncEventTabContent);
        this.tabLayout = view.findViewById(R.id.ncEventTab);

        this.recyclerView = view.findViewById(R.id.activity_main_recycler_view);
        this.monthText = view.findViewById(R.id.activity_main_month);
        this.dateText = view.findViewById(R.id.ncEngDate);

        this.prevButton = view.findViewById(R.id.activity_main_prev);
        this.prevButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        this.nextButton = view.findViewById(R.id.activity_main_next);
        this.nextButton.setBackgroundResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        // Created only when null, so the same decoration instances survive view recreation and can
        // be removed by renderCalendar; requireNonNull throws if the fragment has no context.
        if (null == this.horizontalDivider)
            this.horizontalDivider = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.HORIZONTAL);
        if (null == this.verticalDivider)
            this.verticalDivider = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        //Set the new click listeners
        this.nextButton.setOnClickListener(this);
        // Both arrows route to onClick, which tells them apart by view id.
        this.prevButton.setOnClickListener(this);

    }
}
