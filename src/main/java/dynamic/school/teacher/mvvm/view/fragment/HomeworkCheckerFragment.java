/*
 * Lets a teacher record a homework status for every student of one class section and subject on a
 * chosen date, then submit it. Loading runs as a chain of LiveData observers: the class list fills
 * the class spinner, picking a class fetches that section's subjects for the current employee, and
 * picking a subject fetches the student rows into an AttendanceAdapter shown in the RecyclerView.
 * The radio group marks every row at once, the date fab rewrites dateString, and the submit fab
 * checks that no row is unmarked, asks for confirmation and posts the adapter's students with the
 * class, section, date, user and subject ids. The classIds, sectionIds, subjectIdString and
 * dateString fields carry state between these steps, so a class and then a subject must be chosen
 * before homework can load or be submitted.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hornet.dateconverter.d;

import dynamic.school.adapter.AttendanceAdapter;
import dynamic.school.viewmodel2.AttendanceViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.viewmodel2.HomeworkCheckerViewModel;
import dynamic.school.customview.ProgressBarAlertDialog;
import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.NepaliDatePicker;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.StudentHomeWorkCheckerModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.view.activity.StudentProfileActivity;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliDateConverter;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.SnackbarUtils;
import dynamic.school.utils.dialog.DialogAnimation;
import dynamic.school.utils.dialog.DialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The fragment is its own listener for the bulk-mark radio group, for the three buttons, and for
 * taps on a student row in the adapter.
 */
public class HomeworkCheckerFragment extends TeacherBaseFragment implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, AttendanceAdapter.OnStudentSelectedListener {

    // Components communication
    private AttendanceViewModel classViewModel;
    /**
     * Fetches the student rows for a subject and date and posts the submission; classViewModel
     * above supplies the class spinner.
     */
    private HomeworkCheckerViewModel homeworkViewModel;

    /**
     * Used here only to fetch the subject list of the chosen class section.
     */
    private HomeWorkViewModel studentViewModel;
    private Spinner classSpinner;
    private Spinner subjectSpinner;
    private RecyclerView homeworkRecycler;
    private AttendanceAdapter homeworkAdapter;
    private ConstraintLayout emptyLayout;
    private ProgressBar progressBar;
    private RadioGroup typeRadioGroup;
    private FloatingActionButton submitFab, datePickFab;
    private Button detailButton;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBarAlertDialog progressDialog;
    /**
     * selectedYear, selectedMonth and selectedDay stay 0 until the Gregorian picker sets them,
     * with a 1-based month; all three at 0 is how submitHomework tells that no date was picked.
     */
    private int selectedClassIndex, selectedYear, selectedMonth, selectedDay;
   /**
    * dateString is in "yyyy-MMM-dd" form, set to today in onViewCreated and replaced by either
    * date picker; it is sent with both the student fetch and the submission.
    */
   private String languageCode,dateString;

    /**
     * Set from the chosen spinner rows, while the requests read classIds, sectionIds and
     * subjectIdString instead.
     */
    private int classIdValue;
    private int sectionIdValue;
    private int subjectIdValue;
    /**
     * Raw strings from the Nepali picker, parsed as integers in onNepaliDatePicked.
     */
    private String nepaliMonth;
    private String nepaliYear;
    private String nepaliDay;
    private String subjectIdString;
    /**
     * Rebuilt as one-element lists on each class pick; loadHomework and submitHomework read only
     * index 0.
     */
    private List<Integer> sectionIds;
    private List<Integer> classIds;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeworkCheckerFragment newInstance() {
        Bundle args = new Bundle();
        HomeworkCheckerFragment fragment = new HomeworkCheckerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    /**
     * Fragment callbacks run this after onViewCreated, so swipeRefresh and progressDialog already
     * exist here; the view models are scoped to this fragment and outlive configuration changes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialize the components for communication.
        classViewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        studentViewModel = new ViewModelProvider(this).get(HomeWorkViewModel.class);
        homeworkViewModel = new ViewModelProvider(this).get(HomeworkCheckerViewModel.class);

        // Lets load all the classes when this fragment is first visible
        loadClasses();


        // Until a subject is chosen, pulling to refresh only clears the indicator;
        // populateSubjects later swaps in a listener that reloads homework.
        swipeRefresh.setOnRefreshListener(() -> {
            stopRefreshing();

        });

    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each option passes its localized label to markAllAs for every row; the null checks cover
        // taps made before any student list has loaded.
        switch (checkedId) {
            case R.id.faph_complete:
                if (homeworkAdapter != null)
                    homeworkAdapter.markAllAs(getString(R.string.complete));
                break;

            case R.id.faph_incomplete:
                if (homeworkAdapter != null)
                    homeworkAdapter.markAllAs(getString(R.string.incomplete));
                break;


            case R.id.faph_no:
                if (homeworkAdapter != null)
                    homeworkAdapter.markAllAs(getString(R.string.no));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id; the three ids match the views registered in onViewCreated.
        switch (view.getId()) {
            case R.id.fab_submit:
                confirmSubmit();
                break;

            case R.id.fab_pick_date:
                showDatePicker();
                break;

            case R.id.faph_show_homework_detail:
                showAttendanceSummary();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_checker, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the action bar subtitle that the date pickers set, so the picked date is not left
        // showing on the activity after this screen stops.
        resetSubtitle();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the spinner and fabs.
        initSpinners(view);
        initFabs(view);

        // Other Initialization
        homeworkRecycler = view.findViewById(R.id.recycler_view_linear).findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        detailButton = view.findViewById(R.id.faph_show_homework_detail);
        typeRadioGroup = view.findViewById(R.id.faph_homework_type);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        datePickFab.setOnClickListener(this);
        submitFab.setOnClickListener(this);
        typeRadioGroup.setOnCheckedChangeListener(this);
        detailButton.setOnClickListener(this);

        // Showing a custom progressbar notifying that the data is being loaded.
        progressDialog = new ProgressBarAlertDialog();
        // The dialog stays up and cannot be cancelled until populateClasses or populateSubjects
        // dismisses it.
        progressDialog.show(getChildFragmentManager(), "Dialog");
        progressDialog.setCancelable(false);

        // Initially show the empty layout with empty icon and hide the progress bar.
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);


        // Kept as a string so submitHomework can compare it with "en".
        languageCode = String.valueOf(LocaleHelper.getSavedLanguage(getContext()));

        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Locale.ENGLISH keeps the month abbreviation, such as "Mar", the same whatever the device
        // language, with the day padded to two digits.
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MMM-dd", Locale.ENGLISH);
        dateString = simpl.format(date);


    }

    /**
     * Guards the submission: no adapter means no list was loaded, and any unmarked row blocks it;
     * only then is a confirmation dialog built.
     */
    private void confirmSubmit() {
        PreferenceStore preferenceStore = null;
        preferenceStore = PreferenceStore.getInstance();

        // Ensure that there is data to submit.
        if (homeworkAdapter == null) {
            Toast.makeText(getContext(), "No data to submit.", Toast.LENGTH_LONG).show();
            return;
        }
        // Ensure that all the data of attendance summary are filled.
        int countUnmarked = homeworkAdapter.countUnmarked();
        // For example, with 30 rows of which 2 are unmarked, the toast reports 2 and nothing is
        // sent.
        if (countUnmarked != 0) {
            Toast.makeText(getContext(), "Please mark attendance of all the students." + countUnmarked + " have not yet  got attended."
                    , Toast.LENGTH_LONG).show();
            return;
        }
        // Cache the students which are selected before building alertdialog.
        List<StudentListForAttendanceModel> students = homeworkAdapter.getStudents();

        // Making the alertdialog box
        DialogBuilder dialog = DialogBuilder.newInstance(getContext());
        dialog.setDialogTitle(getString(R.string.submit_homework_status));
        dialog.setDialogMessage(getString(R.string.are_you_sure));
        dialog.setPositiveText(getString(R.string.yes));
        dialog.setNegativeText(getString(R.string.no));
        dialog.setAnimation(DialogAnimation.Shake);
        PreferenceStore finalPreferenceStore = preferenceStore;
        // The positive click hands over the cached list and the dialog itself, which
        // submitHomework dismisses once the request is about to go.
        dialog.setPositiveClick(v -> onSubmitConfirmed(students, dialog,  finalPreferenceStore, v));
        dialog.setNegativeClick(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Handler() binds to the calling thread's Looper, the main thread here, so submitHomework runs
     * on the UI thread about 100 ms after the click.
     */
    private void onSubmitConfirmed(List<StudentListForAttendanceModel> students, DialogBuilder dialog, PreferenceStore prefs, View view) {
        // Submit shortly after the confirmation click.
        new Handler().postDelayed(() -> submitHomework(students, dialog, prefs), 100L);
    }

    /**
     * Works out a converted date, dismisses the confirmation, then sends the adapter's current
     * students and observes the single result with the fragment as lifecycle owner.
     */
    private void submitHomework(List<StudentListForAttendanceModel> students, DialogBuilder dialog,  PreferenceStore prefs) {
        int year = 0;
        int month = 0;
        int day = 0;

        // Lets convert if not yet converted.
        NepaliDateConverter converter = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
        NepaliDateConverter.ConvertedDate date = null;
        {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so adding one gives the 1 to 12 month passed to the
            // converter.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);

            // Only the Gregorian picker sets the selected fields; the Nepali picker leaves them at
            // 0, so that path also falls into the today branch.
            if (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0) {
                // No date has been selected, so today's date is used.
                date = converter.convertDate(year, month, day);
            } else if (languageCode.equals("en")) {
                // When the app is in english language.
                date = converter.convertDate(selectedYear, selectedMonth, selectedDay);
            } else {
                // Other languages leave the date unset.
            }
        }


        // Arrange the students with their attendance type and date.
        List<StudentListSendParams> studentList = new ArrayList<>();
        // Each row copies the student id and type, plus the converted day, month and year when a
        // date was produced.
        for (StudentListForAttendanceModel student : students) {
            StudentListSendParams params = new StudentListSendParams();
            params.setStudentId(student.getStudentId());
            params.setAttendanceType(student.getAttendanceType());

            languageCode.equals("ne");
            if (date != null) {
                params.setATND(date.day);
                params.setATNM(date.month);
                params.setATNY(date.year);
            }

            studentList.add(params);
        }

        // Closes the confirmation before the request starts, so it cannot be confirmed twice.
        dialog.dismiss();
        timber.log.Timber.i("testing only::%s",homeworkAdapter.getStudents().get(0).getAttendanceType());

            // Needs a class chosen first so classIds and sectionIds hold one element; dateString
            // is today or the last picked date, and the user id comes from stored preferences.
            homeworkViewModel.submitHomeworkStatus(String.valueOf(classIds.get(0)),
                    String.valueOf(sectionIds.get(0)), dateString,
                    String.valueOf(prefs.getIntPref("user_id")), subjectIdString, homeworkAdapter.getStudents())
                    .observe(this, studentAttendance -> showSubmitResult(studentAttendance));

    }

    /**
     * Despite its name, fetches the subjects for one class section: it resets the id lists to the
     * new pair, shows the progress dialog again and lets populateSubjects dismiss it; each call
     * adds a fresh observer.
     */
    private void loadStudents(int classId, int sectionId) {
        // Whenever the spinner choices are selected, we need to load
        // all the subjects of the selected class.

        PreferenceStore preferenceStore = null;
        preferenceStore = PreferenceStore.getInstance();
        classIds = new ArrayList<>();
        sectionIds = new ArrayList<>();

        progressDialog.show(getChildFragmentManager(), "Dialog");
        progressDialog.setCancelable(false);
        classIds.add(classId);
        sectionIds.add(sectionId);
        // The subject list is filtered by the logged-in employee's stored id as well as the class
        // and section.
        studentViewModel.getSubjectList(preferenceStore.getIntPref("employee_id"), classIds, sectionIds).
                observe(this, subjectListModels -> {
                    populateSubjects(subjectListModels);

                });
    }

    /**
     * Position 0 of the spinner is the "select subject" placeholder, so every real subject sits
     * one index above its place in the list; the dialog is dismissed before the emptiness check so
     * it also closes when no subjects come back.
     */
    private void populateSubjects(List<SubjectListModel> subjects) {
        List<String> subjectLabels = new ArrayList<>();
        subjectLabels.add(this.getResources().getString(R.string.selectSubject));
        progressDialog.dismissDialog();
        if (subjects != null && subjects.size() > 0) {

            for (SubjectListModel subject : subjects) {
                subjectLabels.add(subject.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(subjectSpinner.getContext(),
                    android.R.layout.simple_spinner_item, subjectLabels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subjectSpinner.setAdapter(adapter);

            subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Every new selection first hides the old list, so a placeholder pick leaves
                    // only the empty layout.
                    emptyLayout.setVisibility(View.VISIBLE);
                    homeworkRecycler.setVisibility(View.GONE);
                    timber.log.Timber.i("position if%s", position);
                    if (position > 0) {

                        progressBar.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        typeRadioGroup.setVisibility(View.VISIBLE);

                        timber.log.Timber.i("position:::%s", position);
                        timber.log.Timber.i("Size:::%s", subjects.size());
                        // For example, spinner position 2 maps to subjects.get(1); its id is kept
                        // as a string for the submission.
                        subjectIdString= String.valueOf(subjects.get(position-1).getId());
                        subjectIdValue = subjects.get(position - 1).getId();
                        loadHomework(classIds, sectionIds, subjects.get(position - 1).getId());


                        // Replaces the refresh listener so pulling down reloads the subject picked
                        // here, using the captured position.
                        swipeRefresh.setOnRefreshListener(() -> {
                            reloadSubject(subjects, position);

                        });

                    }

                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }
    }


    /**
     * Clears the refresh indicator and fetches again with the same class, section and subject, and
     * the current dateString.
     */
    private void reloadSubject(List<SubjectListModel> subjects, int position) {
        swipeRefresh.setRefreshing(false);
        loadHomework(classIds, sectionIds, subjects.get(position - 1).getId());
    }

    /**
     * Observes with the view's lifecycle owner, so the observer is dropped when the view is
     * destroyed.
     */
    private void loadClasses() {
        // We'll load up all the class names of the school as a
        // spinner menu so that the user will be able to select
        // a class to load the student.
        classViewModel.getClassList2(1).observe(getViewLifecycleOwner(), classListModel -> {
            populateClasses(classListModel);
        });
    }

    /**
     * Labels join class name and section, with a placeholder at position 0; the progress dialog is
     * dismissed only when at least one class arrives.
     */
    private void populateClasses(List<ClassListModel> classes) {
        List<String> classLabels = new ArrayList<>();
        classLabels.add(this.getResources().getString(R.string.selectClass));
        if (classes != null && classes.size() > 0) {
            progressDialog.dismissDialog();

            for (ClassListModel item : classes) {
                classLabels.add(item.getClassName() + " " + item.getSection());
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_spinner_item, classLabels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSpinner.setAdapter(adapter);
            classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    homeworkRecycler.setVisibility(View.GONE);

                    if (position >= 1) {

                        // For example, position 1 maps to classes.get(0), the first class
                        // returned.
                        selectedClassIndex = (position - 1);
                        classIdValue = classes.get(position - 1).getClassId();

                        sectionIdValue = classes.get(position - 1).getSectionId();
                        // The subject spinner becomes visible before its subjects load, and
                        // loadStudents then fetches them for this class and section.
                        subjectSpinner.setVisibility(View.VISIBLE);

                        // After the user has selected the class name,
                        // We will load the list of subjects of that particular
                        // class by just selecting the current employee.
                        loadStudents(classes.get(position - 1).getClassId(), classes.get(position - 1).getSectionId());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * Reads only the first class and section id, pairs them with the subject id and the current
     * dateString, and hands the rows to showHomeworkList.
     */
    private void loadHomework(List<Integer> classId, List<Integer> sectionId, int subjectId) {
        timber.log.Timber.i("test");
        homeworkViewModel.getHomeworkStudents(classId.get(0), sectionId.get(0), subjectId, dateString)
                .observe(this, homeworkModels -> showHomeworkList(homeworkModels));
    }

    private void initSpinners(@NonNull View view) {
        classSpinner = view.findViewById(R.id.sp_select_class);
        subjectSpinner = view.findViewById(R.id.sp_select_subject);
    }

    private void initFabs(@NonNull View view) {
        submitFab = view.findViewById(R.id.fab_submit);
        datePickFab = view.findViewById(R.id.fab_pick_date);
    }

    /**
     * Builds a new adapter on every load, so marks made on the previous list are replaced; the
     * fragment is passed as the row-tap listener.
     */
    private void showHomeworkList(List<StudentListForAttendanceModel> models) {
        progressBar.setVisibility(View.GONE);
        if (models != null && models.size() > 0) {
            homeworkRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            homeworkAdapter = new AttendanceAdapter(this, models);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            homeworkRecycler.setLayoutManager(manager);
            homeworkRecycler.setAdapter(homeworkAdapter);
        } else {
            progressBar.setVisibility(View.GONE);
            homeworkRecycler.setVisibility(View.GONE);

            // Show a animation of "No Data Found".
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void resetSubtitle() {
        // Throws NullPointerException if the fragment has no activity or the activity has no
        // support action bar.
        Objects.requireNonNull(((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setSubtitle("");
    }

    private void showDatePicker() {
        // The English calendar uses the platform dialog opened on today, with the maximum date set
        // to now so future days cannot be picked; otherwise the Nepali picker opens.
        if (LocaleHelper.isEnglishCalendar()) {
            final Calendar c = Calendar.getInstance();
            DatePickerDialog datePicker = new DatePickerDialog(requireContext(),
                    (datePicker1, i, i1, i2) -> onGregorianDatePicked(datePicker1, i, i1, i2),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.show();
        } else {
            NepaliDatePicker datePicker = NepaliDatePicker.newInstance();
            datePicker.setInitialDate(Calendar.getInstance());
            datePicker.show(getChildFragmentManager(), "date Picker");
            // The listener is attached after show; the picked date goes to onNepaliDatePicked.
            datePicker.setListener(nepaliDate -> onNepaliDatePicked(nepaliDate));
        }
    }

    private void onGregorianDatePicked(DatePicker datePicker, int year, int month, int dayOfMonth) {
        selectedYear = year;
        // DatePicker reports a 0-based month, so a pick of index 2 becomes 3 here and formatDate
        // renders it as "Mar".
        selectedMonth = month + 1;
        selectedDay = dayOfMonth;
        dateString = formatDate(selectedYear, selectedMonth, selectedDay);
        // The subtitle shows the unpadded year-month-day, passed through LocaleHelper for display.
        updateSubtitle(LocaleHelper.localizeText(selectedYear + "-" + selectedMonth + "-" + selectedDay));
    }

    /**
     * Takes a 1-based month and subtracts one for Calendar; for example month 12, day 31 becomes
     * Calendar month 11 and formats as "Dec-31" after the year. The time of day is left as is and
     * the pattern ignores it.
     */
    private static String formatDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return new SimpleDateFormat("yyyy-MMM-dd", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * Stores the picked Nepali parts and turns them into dateString and the subtitle; the selected
     * Gregorian fields are left untouched.
     */
    private void onNepaliDatePicked(NepaliDateConverter.NepaliDate nepaliDate) {
        nepaliYear = nepaliDate.getYear();
        nepaliMonth = nepaliDate.getMonth();
        nepaliDay = nepaliDate.getDay();

        // Lets convert it to english date.
        com.hornet.dateconverter.a converter = new com.hornet.dateconverter.a();
        d date =
                converter.d(Integer.parseInt(nepaliYear),
                        Integer.parseInt(nepaliMonth),
                        Integer.parseInt(nepaliDay));
        // The three values go to formatDate in its year, month and day positions, the middle one
        // raised by one because formatDate takes a 1-based month.
        dateString = formatDate(date.d(), date.c() + 1, date.a());
        updateSubtitle(LocaleHelper.localizeText(date.d() + "-" + (date.c() + 1) + "-" + date.a()));
    }

    private void showSubmitResult(StudentHomeWorkCheckerModel result) {
        // Stays at the fallback text unless a result arrived and its success flag is set, in which
        // case the server's message is shown.
        String message = "Something wrong";
        if (result != null && result.isIsSuccess()) {
            message = result.getResponseMSG();
        }

        SnackbarUtils.showSnackbar(this, message);
    }

    /**
     * Counts type codes 1, 2 and 3 as complete, incomplete and no; other codes count only in the
     * total. With no list loaded, an empty adapter is created and kept in homeworkAdapter, so all
     * figures show zero.
     */
    private void showAttendanceSummary() {
        List<StudentListForAttendanceModel> tempList = new ArrayList<>();
        if (homeworkAdapter == null) homeworkAdapter = new AttendanceAdapter(this, tempList);

        int complete = 0;
        int incomplete = 0;
        int no = 0;

        for (StudentListForAttendanceModel indivitualStudent : homeworkAdapter.getStudents()) {

            // For example, 10 rows with six 1s, three 2s and one 0 give total 10, complete 6,
            // incomplete 3 and no 0.
            if (indivitualStudent.getAttendanceType() == 1) {
                complete += 1;
            } else if (indivitualStudent.getAttendanceType() == 2) {
                incomplete += 1;
            } else if (indivitualStudent.getAttendanceType() == 3) {
                no += 1;
            }


        }

        DialogBuilder dialog = DialogBuilder.newInstance(getContext());
        // The total comes from getItemCount, and the runs of spaces line the numbers up in the
        // message.
        dialog.setDialogMessage(getString(R.string.total) + "      " + homeworkAdapter.getItemCount() + "\n" +
                        getString(R.string.complete) + "   " + complete + "\n" +
                        getString(R.string.incomplete) + " " + incomplete + "\n" +
                        getString(R.string.no) + "         " + no);
        dialog.setAnimation(DialogAnimation.Shake);
        dialog.setPositiveText(getString(R.string.close));

        dialog.setPositiveClick(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onStudentSelected(int studentId, StudentListForAttendanceModel studentModel) {
        // Opens the student's profile with the id and the full row model as extras.
        Intent intent = new Intent(getContext(), StudentProfileActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("studentAttendanceModel", studentModel);
        startActivity(intent);

    }
}
