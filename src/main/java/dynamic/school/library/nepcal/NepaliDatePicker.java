/*
 * A dialog that lets the user pick a Nepali date from a month grid. NepaliCalendarTask builds each
 * month off the main thread; its callback fills the year and month labels and gives DateAdapter
 * the day list and the day to highlight. Tapping a day cell goes through the adapter's listener
 * into setSelectedDate, which builds selectedDate from the tapped day and the labels. OK checks
 * that date against maxDate, hands it to DateChosenListener and dismisses the dialog. The arrow
 * buttons move the shared calendar field by one month and reload it, and an optional initialDate
 * is converted by a second task to set maxDate.
 */
package dynamic.school.library.nepcal;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.adapter.DateAdapter;
import dynamic.school.library.nepcal.task.NepaliCalendarTask;
import dynamic.school.library.nepcal.task.NepaliCalendarTask.OnCalendarLoadedListener;
import dynamic.school.nepali.date.CalendarConverter;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliDateConverter;

import java.util.Calendar;
import java.util.List;

public class NepaliDatePicker extends DialogFragment implements View.OnClickListener {
    /**
     * Captured once when the picker is created; onClick compares only its year and month with
     * calendar to decide whether today's cell may be highlighted.
     */
    private final Calendar today = Calendar.getInstance();

    /**
     * The Gregorian date whose month is on display. It is set only by newInstance, so the picker
     * must be created through it, and the month-step methods change it in place.
     */
    private Calendar calendar;
    private DateAdapter dateAdapter;
    /**
     * Routes a tapped day string from DateAdapter into setSelectedDate; cleared in onDestroy.
     */
    @Nullable
    private DateSelectListener onDateSelect = date -> setSelectedDate(date);
    private OnCalendarLoadedListener calendarLoadedListener = (monthDates, date) -> onCalendarLoaded(monthDates, date);
    private DateChosenListener listener;
    /**
     * Built on the first day tap and then updated in place, so the same object is the one later
     * passed to DateChosenListener.
     */
    private NepaliDateConverter.NepaliDate selectedDate;
    /**
     * The Nepali date last reported by NepaliCalendarTask for the displayed month; its Nepali
     * month name gives selectedDate its month number.
     */
    private NepaliDateConverter.NepaliDate displayDate;
    /**
     * Stays null until the initialDate task finishes; while it is null, the OK button skips the
     * future-date check.
     */
    private NepaliDateConverter.NepaliDate maxDate;
    //maximum date on which the date picker should be allowed to open
    public Calendar initialDate;
    private TextView yearView, monthView;

    private void bindButtons() {
        View vw = getView();

        if (vw == null) {
            return;
        }

        vw.findViewById(R.id.fndpPrevMonth).setOnClickListener(this);
        vw.findViewById(R.id.fndpNextMonth).setOnClickListener(this);
        vw.findViewById(R.id.fndpOkay).setOnClickListener(this);
        vw.findViewById(R.id.fndpCancel).setOnClickListener(this);
    }

    /**
     * From January (month index 0) the computed month is -1, so the year is decremented and the
     * month is set straight to December (11).
     */
    private void moveToPreviousMonth() {
        int month = calendar.get(Calendar.MONTH) - 1;

        if (month < 0) {
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
            calendar.set(Calendar.MONTH, 11);
            return;
        }

        calendar.add(Calendar.MONTH, -1); // keeps the day within the shorter month
    }

    /**
     * From December (11) the computed month is 12, so the method moves to January (0) of the next
     * year.
     */
    private void moveToNextMonth() {
        int month = calendar.get(Calendar.MONTH) + 1;

        if (month > 11) {
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            calendar.set(Calendar.MONTH, 0);
            return;
        }

        calendar.add(Calendar.MONTH, 1); // keeps the day within the shorter month
    }

    /**
     * A new task is made for each load, since an AsyncTask instance can only execute once.
     * Attaching the listener after execute still works, because onPostExecute is delivered on the
     * main thread after this call returns.
     */
    private void loadMonth(Calendar cal) {
        NepaliCalendarTask task = new NepaliCalendarTask();
        task.execute(cal);
        task.setListener(calendarLoadedListener);
    }

    /**
     * Returns early when there is no view yet. The grid has seven columns, so the task's first
     * seven entries form the weekday header row and each later entry falls under its weekday.
     */
    private void initViews() {
        View vw = getView();

        if (vw == null) {
            return;
        }

        monthView = vw.findViewById(R.id.fndpMonthName);
        yearView = vw.findViewById(R.id.fndpYear);
        RecyclerView dates = vw.findViewById(R.id.fndpDates);
        dateAdapter = createAdapter();
        dates.setAdapter(dateAdapter);
        dates.setLayoutManager(new GridLayoutManager(dates.getContext(), 7));
        dates.setHasFixedSize(true);
        loadMonth(calendar);
    }


    private void onMaxDateLoaded(List<String> monthDates, NepaliDateConverter.NepaliDate date) {
        maxDate = date;
    }


    /**
     * Receives the tapped day text. The month number comes from displayDate's Nepali month name
     * rather than from monthView, because in English mode monthView holds the English name. In
     * both modes the stored year ends up as nepaliDigitsToIndexes of the task's year, since
     * English mode already converted it when setting yearView.
     */
    private void setSelectedDate(String day) {
        if (selectedDate == null) {
            selectedDate = new NepaliDateConverter.NepaliDate();
        }

        selectedDate.setDay(CalendarConverter.nepaliDigitsToIndexes(day));
        selectedDate.setMonthName(monthView.getText().toString());
        selectedDate.setMonth(CalendarConverter.nepaliMonthToNumber(displayDate.getMonthName()));

        if (LocaleHelper.isEnglishLanguage()) {
            selectedDate.setYear(yearView.getText().toString());
        } else {
            selectedDate.setYear(CalendarConverter.nepaliDigitsToIndexes(yearView.getText().toString()));
        }
    }

    /**
     * In English mode the year goes through nepaliDigitsToIndexes and the month is shown by its
     * English name; otherwise both are shown as delivered. The day to highlight and monthDates are
     * both Nepali-digit strings from the task, so the adapter's string comparison can match the
     * cell.
     */
    private void onCalendarLoaded(List<String> monthDates, NepaliDateConverter.NepaliDate date) {
        displayDate = date;

        if (LocaleHelper.isEnglishLanguage()) {
            yearView.setText(CalendarConverter.nepaliDigitsToIndexes(date.getYear()));
            monthView.setText(CalendarConverter.toEnglishMonthName(date.getMonthName()));
        } else {
            monthView.setText(date.getMonthName());
            yearView.setText(date.getYear());
        }

        if (dateAdapter != null) {
            dateAdapter.setHighlightedDate(date.getDay());
            dateAdapter.setDates(monthDates);
        }
    }

    /**
     * DateAdapter keeps this listener in a static field, so all adapter instances share it, and
     * taps reach the picker whose adapter was created last.
     */
    private DateAdapter createAdapter() {
        DateAdapter adapter = new DateAdapter();
        adapter.setDateSelectListener(onDateSelect);

        return adapter;
    }

    /***
     * Creates a new instance of Nepali Date picker in new calendar
     *
     * @return NepaliDatePicker instance
     */
    public static NepaliDatePicker newInstance() {
        NepaliDatePicker dp = new NepaliDatePicker();
        dp.calendar = Calendar.getInstance();
        return dp;
    }

    /**
     * The arrow ImageButtons change the month and reload it. Among the Buttons, OK checks
     * selectedDate and delivers it, Cancel only dismisses, and any other Button is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (v instanceof ImageButton) {
            //button is previous month or next month button
            if (id == R.id.fndpPrevMonth) {
                moveToPreviousMonth();
            } else if (id == R.id.fndpNextMonth) {
                moveToNextMonth();
            }

            // Highlighting is enabled only when the displayed Gregorian year and month equal
            // today's. The flag takes effect when the loaded dates reach the adapter and it
            // redraws.
            loadMonth(calendar);
            boolean isToday = (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))
                    && (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH));

            dateAdapter.setHighlightEnabled(isToday);
        } else if (v instanceof Button) {
            if (id == R.id.fndpOkay) {
                // Without a tapped day or a receiver, OK does nothing and the dialog stays open.
                if (selectedDate == null || listener == null)
                    return;

                //verify the max date before returning the selected date
                if (maxDate != null) {
                    Log.d("NepaliDatePicker", "userSelectedDate=" + selectedDate.getYear() + "/" + selectedDate.getMonth() + "/" + selectedDate.getDay() +
                            " maxAllowedNepDate=" + maxDate.getYear() + "/" + maxDate.getMonth() + "/" + maxDate.getDay());
                    //if user selected year is greater or user selected year is equal to the max year and month and day is > max month and max day
                    if (Integer.parseInt(selectedDate.getYear()) > Integer.parseInt(maxDate.getYear()) ||
                            (Integer.parseInt(selectedDate.getYear()) == Integer.parseInt(maxDate.getYear())) &&
                                    (Integer.parseInt(selectedDate.getMonth()) > Integer.parseInt(maxDate.getMonth()) ||
                                            (Integer.parseInt(selectedDate.getMonth()) == Integer.parseInt(maxDate.getMonth())) && (Integer.parseInt(selectedDate.getDay()) > Integer.parseInt(maxDate.getDay())))) {
                        // A rejection returns before dismiss, so the dialog stays open for another
                        // choice. For example, with maxDate 2080/5/10, the date 2080/5/11 is
                        // rejected, while 2080/4/30 and 2079/12/1 pass.
                        Toast.makeText(v.getContext(), "Future date is not allowed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                listener.onDateChosen(selectedDate);
            } else if (id != R.id.fndpCancel) {
                return;
            }

            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nepali_date_picker, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        // Dropping the lambdas releases their references to this fragment; a task already running
        // keeps the listener it was given.
        calendarLoadedListener = null;
        onDateSelect = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindButtons();


        // This task only sets maxDate and never changes the displayed month.
        if (initialDate != null) {
            NepaliCalendarTask task = new NepaliCalendarTask();
            task.execute(initialDate);
            task.setListener((monthDates, date) -> onMaxDateLoaded(monthDates, date));
        }
    }

    public void setInitialDate(Calendar initialDate) {
        this.initialDate = initialDate;
    }

    /***
     * Sets the date selection listener for the picker.
     * This listener is executed when dates are selected.
     *
     * @param listener Nepali Date chooser listener
     */
    public void setListener(DateChosenListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        /***
         * The date on which the user clicks
         *
         * @param day the clicked date
         */
        void onDateSelected(String day);
    }

    public interface DateChosenListener {
        /***
         * Executed when the user has clicked okay for selecting the date
         *
         * @param date Nepali date with correct format
         */
        void onDateChosen(NepaliDateConverter.NepaliDate date);
    }
}
