/*
 * Lets a teacher pick a class and a date, load that class's students with their attendance, mark
 * them one at a time or all at once, and submit the marks through AttendanceViewModel. Views are
 * bound in onViewCreated. onActivityCreated then schedules a connection check that retries every 5
 * seconds and, once online, fills the class spinner and loads attendance for the chosen or current
 * date. Choosing a class or a date fetches a student list, and every result goes to the single
 * dateObserver, which builds a new adapter for each non-empty list. The picked date is kept as
 * English year, month and day, with the Nepali parts kept as strings, and submission runs it
 * through NepaliDateConverter for each student record.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.calendar.CalendarDate;
import dynamic.school.calendar.CalendarRepository;
import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.NepaliDatePicker;
import dynamic.school.adapter.StudentAttendanceAdapter;
import dynamic.school.viewmodel2.AttendanceViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.mvvm.view.activity.StudentProfileActivity;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.dialog.DialogAnimation;
import dynamic.school.utils.dialog.DialogBuilder;
import dynamic.school.utils.CurrentDateProvider;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliCalendarNames;
import dynamic.school.utils.NepaliDateConverter;
import dynamic.school.utils.NetworkChecker;
import dynamic.school.utils.PreferenceStore;
import logging.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class StudentAttendanceFragment extends TeacherBaseFragment
        implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, StudentAttendanceAdapter.OnStudentClickListener {


    /**
     * Root view kept by onCreateView; bindViews looks up every widget in it and submitAttendance
     * finds the coordinator layout in it.
     */
    private View view;
    private ProgressBar progressBar;
    private RelativeLayout actionHolder;
    private Spinner spinner;
    private ConstraintLayout emptyLayout;
    private FloatingActionButton doneFab, pickDateFab;
    private RadioGroup radioGroup;
    private RecyclerView recyclerView;
    private Button showDetail;
    private AttendanceViewModel viewModel;
    private StudentAttendanceAdapter adapter;
    /**
     * Class list from the last non-empty load, in spinner order but shifted by one because spinner
     * position 0 is the placeholder.
     */
    private List<ClassListModel> classListModels;
    /**
     * Null until a class is picked; refresh, date picks and submission all read the class and
     * section ids from it.
     */
    private ClassListModel selectedModel;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The pending connection check; checkConnection reposts this same runnable and onDestroyView
     * removes it.
     */
    private Runnable runnable;
    private Handler connectionHandler;

    /**
     * English date from the last picker choice; all three are 0 until a date is picked, and
     * submitAttendance then falls back to the device date.
     */
    private int year, month, day;
    /**
     * Nepali date parts as text, set only by the Nepali picker and read by loadClassesAndDate when
     * the language is not "en".
     */
    private String nepaliDay;
    private String nepaliMonth;
    private String nepaliYear;
    /**
     * Saved language code set in bindViews and compared with "en" and "ne" when choosing how to
     * build and submit the date.
     */
    private String language;


    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_attendance, container, false);
        this.view = view;
        PreferenceStore.getInstance().setIntPref("profileType", 1);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placeholder refresh handler that only stops the spinner; onItemSelected replaces it once
        // a class is chosen.
        swipeRefresh.setOnRefreshListener(this::refreshAttendance);
        // showDetail is already bound because the fragment lifecycle calls onViewCreated, and so
        // bindViews, before onActivityCreated.
        NetworkChecker networkChecker = new NetworkChecker(showDetail.getContext());
        Handler handler = new Handler();
        connectionHandler = handler;
        int reactionDelay = 5000; // 5 seconds
        // Kept in a field so checkConnection can repost the same runnable and onDestroyView can
        // cancel it.
        runnable = () -> checkConnection(networkChecker, handler, reactionDelay);
        handler.postDelayed(runnable, reactionDelay);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setupClickListeners();
        // The view model is scoped to this fragment, so every fetch and save in the fragment goes
        // through one instance.
        viewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);


    }

    // retries until a connection is available
    private void checkConnection(NetworkChecker networkChecker, Handler handler, int reactionDelay) {
        // When online, the data loads once and nothing is reposted; when offline, a toast shows
        // and the check runs again after the same 5 second delay, until a connection appears or
        // the view is destroyed.
        if (networkChecker.checkInternetStatus()) {
            loadClassesAndDate();

        } else {
            Toast.makeText(showDetail.getContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
            handler.postDelayed(runnable, reactionDelay);
        }
    }

    private void loadClassesAndDate() {
        List<String> classes = new ArrayList<>();
        // The shared classes list is filled by onClassesLoaded each time the class list arrives;
        // the observer stops with the view lifecycle.
        viewModel.getClassList2(2).observe(getViewLifecycleOwner(), classListModels -> onClassesLoaded(classes, classListModels));
        String today;
        CurrentDateProvider currentDateProvider = new CurrentDateProvider();

        // The device date is the default; the branches below replace it only when a complete
        // picked date is available.
        today = currentDateProvider.getTodayDate();

        // With English language, the picked date is used only if year, month and day are all
        // nonzero, and it is written unpadded as year/month/day.
        if (language.equals("en")) {
            if (year != 0 && month != 0 && day != 0) {
                today = year + "/" + month + "/" + day;
            } else {
                today = currentDateProvider.getTodayDate();
            }

        } else {
            // With any other language, the Nepali strings must all be non-blank and are parsed
            // with Integer.parseInt, which throws on non-numeric text; if the conversion returns
            // null, the device date set above is kept.
            if (nepaliYear != null && !nepaliYear.trim().isEmpty()) {
                if (nepaliMonth != null && !nepaliMonth.trim().isEmpty()) {
                    if (nepaliDay != null && !nepaliDay.trim().isEmpty()) {
                        CalendarDate englishDate = CalendarRepository.toEnglishDate(new CalendarDate(Integer.parseInt(nepaliYear), Integer.parseInt(nepaliMonth), Integer.parseInt(nepaliDay)));

                        if (englishDate != null) {
                            today = englishDate.year + "/" + englishDate.month + "/" + englishDate.day;
                        }
                    } else {
                        today = currentDateProvider.getTodayDate();
                    }
                } else {
                    today = currentDateProvider.getTodayDate();
                }
            } else {
                today = currentDateProvider.getTodayDate();
            }

        }
        // loadAttendanceForDate calls setDate again and then observes the per-date fetch.
        viewModel.setDate(today);
        loadAttendanceForDate(today);

    }

    private void onClassesLoaded(List<String> classes, List<ClassListModel> classListModels) {
        progressBar.setVisibility(View.GONE);
        // A null or empty result shows only the empty layout, and the spinner keeps whatever
        // adapter it had.
        if (classListModels == null || classListModels.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.classListModels = classListModels;
            emptyLayout.setVisibility(View.VISIBLE);
            actionHolder.setVisibility(View.VISIBLE);

            // The same list object is reused whenever the observer fires, so it is cleared first
            // to avoid repeating entries.
            classes.clear();
            // The placeholder takes index 0, so spinner position n maps to classListModels index n
            // - 1; for example, position 1 is the first class.
            classes.add(getContext().getResources().getString(R.string.selectClass));
            for (ClassListModel s : classListModels) {
                String classDetail = s.getClassName() + " - " + s.getSection();
                classes.add(classDetail);
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.style_dropdown_white, classes);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner.setAdapter(dataAdapter);
            dataAdapter.notifyDataSetChanged();
            // A newly set adapter normally starts at position 0, which hides the mark-all radio
            // group until a class is chosen.
            if (spinner.getSelectedItemPosition() == 0) {
                radioGroup.setVisibility(View.GONE);
            } else {
                radioGroup.setVisibility(View.VISIBLE);
                doneFab.show();
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Log.i("test_info", "On Item Selected position" + i);
        Log.i("test_info", "wow test");

        // Undoes the placeholder offset: i = 0 gives -1 and returns without fetching, and i = 3
        // gives index 2.
        int position = i - 1;
        if (position < 0) return;

        selectedModel = new ClassListModel();
        selectedModel = classListModels.get(position);

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        if (selectedModel != null) {
            // Uses the fragment, not the view lifecycle, as the owner; the result goes through
            // dateObserver just like a date-based fetch.
            viewModel.getStudentsForAttendance(selectedModel.getClassId(), selectedModel.getSectionId()).observe(this, dateObserver);

            // Pull-to-refresh now re-fetches the selected class, reading selectedModel when the
            // refresh happens, so a later class pick is used.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefresh.setRefreshing(false);
                    viewModel.getStudentsForAttendance(selectedModel.getClassId(), selectedModel.getSectionId()).observe(StudentAttendanceFragment.this, dateObserver);
                }
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //setup spinner
    private void setupSpinner() {
        if (spinner != null) spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //setup listeners
    private void setupClickListeners() {
        doneFab.setOnClickListener(v -> onSubmitClicked(v));
        showDetail.setOnClickListener(v -> showAttendanceSummary(v));
    }

    //show summary of attendance
    private void showAttendanceSummary(View v) {

        // When nothing has loaded yet, an empty adapter is created and stored, so the dialog shows
        // all zeros.
        List<StudentListForAttendanceModel> dataList = new ArrayList<>();
        if (adapter == null) {
            adapter = new StudentAttendanceAdapter(this, dataList);
        }
        List<StudentListForAttendanceModel> list = adapter.getStudentList();
        int p = 0, a = 0, l = 0, le = 0;


        // Type codes 1 to 4 count as present, absent, late and leave, and any other value is
        // skipped; for example, types 1, 1, 2, 4 give 2 present, 1 absent, 0 late and 1 leave.
        for (StudentListForAttendanceModel model : list) {
            int attendance = model.getAttendanceType();
            if (attendance == 1) {
                p++;
            } else if (attendance == 2) {
                a++;
            } else if (attendance == 3) {
                l++;
            } else if (attendance == 4) {
                le++;
            }

        }

        Log.i("StudentAttendanceFragme", "attachListeners: MAIRUASND " + list.size() + " => " + p + " " + a + " " + l + " " + le);
        DialogBuilder dialogBuilder = DialogBuilder.create(getContext());
        dialogBuilder.withMessage(getString(R.string.total) + " " + getString(R.string.action_present) + "  " + p + "\n" +
                getString(R.string.total) + " " + getString(R.string.action_absent) + "   " + a + "\n" +
                getString(R.string.total) + " " + getString(R.string.action_late) + " " + l + "\n" +
                getString(R.string.total) + " " + getString(R.string.action_leave) + "   " + le);
        dialogBuilder.withAnimation(DialogAnimation.Shake);
        dialogBuilder.withPositiveText(getString(R.string.ok));
        // OK only closes the dialog.
        dialogBuilder.onPositiveClick(view -> dialogBuilder.dismiss());
        dialogBuilder.show();
    }

    //get all the views
    private void bindViews() {

        // Needs this.view from onCreateView; the lookups fail if the layout lacks any of these
        // ids.
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        showDetail = view.findViewById(R.id.fragment_student_attendance_show_attendance_detail);
        spinner = view.findViewById(R.id.fragment_student_attendance_spinner_class);
        actionHolder = view.findViewById(R.id.action_holder);
        radioGroup = view.findViewById(R.id.fragment_student_attendance_radiogroup_action);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        doneFab = view.findViewById(R.id.fab_done);
        pickDateFab = view.findViewById(R.id.fab_pick_date);
        // The fragment handles both the mark-all radio group and the date fab, which is the only
        // view wired to onClick here.
        radioGroup.setOnCheckedChangeListener(this);
        pickDateFab.setOnClickListener(this);
        // String.valueOf turns a null language into the text "null", so the later equals calls
        // never see a null.
        language = String.valueOf(LocaleHelper.getSavedLanguage(getContext()));
        setupSpinner();
        // The progress bar shows until the class list or a student list arrives.
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }


    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }


    private void onSubmitClicked(View v) {
        Toast toast;


        // Position 0 is the placeholder, so a real class must be selected before anything is
        // submitted.
        if (this.spinner.getSelectedItemPosition() > 0) {
            if (this.adapter == null) {
                Toast.makeText(getContext(), "No data to submit.", Toast.LENGTH_LONG).show();
                return;
            }
            // Submission asks for confirmation only when every student has a mark; otherwise the
            // toast reports how many are left.
            int unMarkedCount = adapter.getUnmarkedCount();
            if (unMarkedCount == 0) {
                final DialogBuilder builder = DialogBuilder.create(getContext());
                builder.withTitle(getString(R.string.submit_attendance));
                builder.withMessage(getString(R.string.are_you_sure));
                builder.withPositiveText(getString(R.string.yes));
                builder.withNegativeText(getString(R.string.no));
                builder.withAnimation(DialogAnimation.Shake);
                // Confirming hands the dialog to submitAfterDelay, which dismisses it once the
                // records are built.
                builder.onPositiveClick(view -> submitAfterDelay(builder, view));
                builder.onNegativeClick(view -> builder.dismiss());
                builder.show();
                return;
            } else {
                toast = Toast.makeText(getContext(), "Please mark attendance of all the students." + unMarkedCount + " have not yet " + " got attended.", Toast.LENGTH_LONG);
            }
        } else {
            toast = Toast.makeText(getContext(), "Please select the class first", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    //submit after delay
    private void submitAfterDelay(final DialogBuilder dialog, View v2) {
        // Takes the adapter's list when the user confirms, so the data submitted is the list shown
        // at that moment.
        List<StudentListForAttendanceModel> attendanceList = adapter.getStudentList();

        // The no-argument Handler posts to the calling thread's looper, so submitAttendance runs
        // 100 ms later on that thread.
        new Handler().postDelayed(() -> {
            submitAttendance(attendanceList, dialog);
        }, 100); // 0.1 seconds delay
    }


    /**
     * One observer for both class-based and date-based fetches, so every student list is handled
     * the same way.
     */
    private final Observer<List<StudentListForAttendanceModel>> dateObserver = this::onAttendanceLoaded;

    private void onAttendanceLoaded(List<StudentListForAttendanceModel> attendanceList) {
        progressBar.setVisibility(View.GONE);

        // A non-empty list shows the list and the marking controls; null or empty hides them and
        // shows the empty layout.
        if (attendanceList != null && attendanceList.size() > 0) {
            showAttendanceList(attendanceList);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            showDetail.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
            showDetail.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mark-all does nothing until a student list has built an adapter.
        if (adapter == null) {
            return;
        }
        int resId;
        // Each radio id maps to a label resource, and markAll receives the localized label text;
        // any other id, such as -1 when the check is cleared, is ignored.
        switch (checkedId) {
            case R.id.fragment_student_attendance_radio_absent:
                resId = R.string.action_absent;
                break;
            case R.id.fragment_student_attendance_radio_late:
                resId = R.string.action_late;
                break;
            case R.id.fragment_student_attendance_radio_leave:
                resId = R.string.action_leave;
                break;
            case R.id.fragment_student_attendance_radio_present:
                resId = R.string.action_present;
                break;
            default:
                return;
        }
        adapter.markAll(getString(resId));
    }

    //submit attendance
    private void submitAttendance(List<StudentListForAttendanceModel> list, DialogBuilder dialog) {


        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; January gives 0 + 1 = 1.
        int month = calendar.get(Calendar.MONTH ) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        NepaliDateConverter nepaliDateConverter = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
        NepaliDateConverter.ConvertedDate convertedDate = null;
        // All three being 0 means no date was picked, so the device date is converted; otherwise
        // the stored English date is used in both language branches.
        if (this.year == 0 && this.month == 0 && this.day == 0) {
            convertedDate = nepaliDateConverter.convert(year, month, day);
        } else {
            if (language.equals("en")) {
                convertedDate = nepaliDateConverter.convert(this.year, this.month, this.day);
            } else {
                convertedDate = nepaliDateConverter.convert(this.year, this.month, this.day);
            }
        }



        List<StudentListSendParams> postList = new ArrayList<>();
        for (StudentListForAttendanceModel model : list) {
            StudentListSendParams express = new StudentListSendParams();
            express.setStudentId(model.getStudentId());
            express.setAttendanceType(model.getAttendanceType());

            // For "ne", every record is added without a null check; for other languages, a null
            // conversion returns before the dialog is dismissed, and nothing is saved.
            if (language.equals("ne")) {
                express.setATND(convertedDate.day);
                express.setATNM(convertedDate.month);
                express.setATNY(convertedDate.year);
                postList.add(express);
            } else {
                //find nepali date
                if (convertedDate != null) {
                    express.setATND(convertedDate.day);
                    express.setATNM(convertedDate.month);
                    express.setATNY(convertedDate.year);
                    postList.add(express);
                } else {
                    return;
                }
            }
        }
        // The dialog closes only after all records are built; the ids are sent as strings with the
        // coordinator layout from the root view.
        dialog.dismiss();
        viewModel.saveAttendance(String.valueOf(selectedModel.getClassId()), String.valueOf(selectedModel.getSectionId()), postList, (CoordinatorLayout) this.view.findViewById(R.id.fragment_student_attendance_coordinatorLayout));
    }

    /**
     * Shows the current attendance list.
     *
     * @param list
     */
    private void showAttendanceList(List<StudentListForAttendanceModel> list) {
        // Reads element 0, so the list must be non-empty; onAttendanceLoaded calls this only with
        // a non-empty list.
        Logger.log("Attendance type of first student :: %s", list.get(0).getAttendanceType());
        // A new adapter for each load discards marks made on the previous list; mark-all, the
        // summary and submission then act on this list.
        adapter = new StudentAttendanceAdapter(this, list);
        setViewVisibility(this.recyclerView, View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        radioGroup.setVisibility(View.VISIBLE);
        showDetail.setVisibility(View.VISIBLE);
        doneFab.show();
        pickDateFab.show();

    }

    /**
     * Stops the refresh indicator only; it stays in use until a class is selected.
     */
    private void refreshAttendance() {
        swipeRefresh.setRefreshing(false);
    }


    @Override
    public void onStudentClick(int studentId, StudentListForAttendanceModel model) {


        // Opens the profile screen with the student id and that student's attendance model as
        // extras.
        Intent intent = new Intent(getContext(), StudentProfileActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("studentAttendanceModel", model);

        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Holder that the picker callbacks write the chosen date into; a new one is made on each
        // click.
        AtomicReference<String> selectedDate = new AtomicReference<>();
        if (LocaleHelper.isEnglishCalendar()) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> onDatePicked(selectedDate, view, year, monthOfYear, dayOfMonth),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Sets the current time as the maximum date, so future days cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } else {

            NepaliDatePicker nepaliDatePicker = NepaliDatePicker.newInstance();
            nepaliDatePicker.setInitialDate(Calendar.getInstance());

            nepaliDatePicker.show(getChildFragmentManager(), "date Picker");
            // The listener is attached after show; the pick is handled in onNepaliDatePicked.
            nepaliDatePicker.setListener(date -> onNepaliDatePicked(selectedDate, date));

        }
    }

    private void onNepaliDatePicked(AtomicReference<String> selectedDate, NepaliDateConverter.NepaliDate date) {
        // These strings are read later by loadClassesAndDate when the language is not "en".
        nepaliYear = date.getYear();
        nepaliMonth = date.getMonth();
        nepaliDay = date.getDay();
        CalendarDate calendarDate = new CalendarDate(Integer.parseInt(nepaliYear), Integer.parseInt(nepaliMonth), Integer.parseInt(nepaliDay));
        CalendarDate englishDate = CalendarRepository.toEnglishDate(calendarDate);
        // If the conversion fails, only the Nepali strings change: the English date, subtitle and
        // data stay as they were.
        if (englishDate != null) {
            String englishDateText = englishDate.year + "/" + englishDate.month + "/" + englishDate.day;
            this.year = englishDate.year;
            this.month = englishDate.month;
            this.day = englishDate.day;
            selectedDate.set(englishDateText);
            if (LocaleHelper.isEnglishLanguage()) {
                // English language shows Latin digits with the English month name; otherwise
                // Nepali digits and the Nepali month name are used.
                updateSubtitle(date.getDay() + " " + NepaliCalendarNames.getEnglishMonthName(Integer.parseInt(date.getMonth())) + ", " + date.getYear());
            } else {

                updateSubtitle(DateHelper.toNepaliDigits(date.getDay()) + " " + NepaliCalendarNames.getNepaliMonthNameDefault(Integer.parseInt(date.getMonth())) + ", " + DateHelper.toNepaliDigits(date.getYear()));
            }


            // The text set above contains slashes, so this runs whenever the conversion succeeded.
            if (!(selectedDate.get().isEmpty())) {
                viewModel.setDate(englishDateText);
                loadAttendanceForDate(selectedDate.get());
                // Also re-fetches the selected class; both results arrive at dateObserver.
                if (selectedModel != null)
                    viewModel.getStudentsForAttendance(selectedModel.getClassId(), selectedModel.getSectionId()).observe(this, dateObserver);
            }
        }
    }

    private void onDatePicked(AtomicReference<String> selectedDate, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // The picker's month counts from 0; for example, monthOfYear 0 is stored as month 1.
        this.month = monthOfYear + 1;
        this.day = dayOfMonth;
        // Unpadded year/month/day text, used by the view model and the per-date fetch.
        String dateText = this.year + "/" + this.month + "/" + this.day;
        selectedDate.set(dateText);
        // The subtitle uses a dashed form, passed through LocaleHelper.localizeText.
        String date = (year + "-" + this.month + "-" + this.day);
        updateSubtitle(LocaleHelper.localizeText(date));
        viewModel.setDate(dateText);
        loadAttendanceForDate(selectedDate.get());
        Logger.log("date selected :: %s", selectedDate.get());
        if (selectedModel != null)
            viewModel.getStudentsForAttendance(selectedModel.getClassId(), selectedModel.getSectionId()).observe(this, dateObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the subtitle set by the date pickers when the fragment leaves the screen.
        clearSubtitle();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending connection check; otherwise it could run after the view is gone, when
        // getViewLifecycleOwner throws.
        if (connectionHandler != null) connectionHandler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    private void loadAttendanceForDate(String date) {
        Logger.log("getting attendance for date :: %s", date);
        viewModel.setDate(date);
        // Stores the date in the view model and sends the per-date student list to the shared
        // observer.
        viewModel.fetchStudentsForDate(date).observe(this, dateObserver);
    }

    private void clearSubtitle() {
        // Throws if the fragment is detached or the host has no action bar, and the cast needs an
        // AppCompatActivity host.
        ActionBar actionBar = Objects.requireNonNull((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar();
        Objects.requireNonNull(actionBar).setSubtitle("");
    }

}
