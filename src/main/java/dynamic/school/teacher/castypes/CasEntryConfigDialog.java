/*
 * Builds a dialog in which a teacher picks a class, a subject and an exam date, then hands that
 * choice to a listener as a PutCasMarkEntryParam. onCreateDialog checks connectivity, inflates and
 * binds the views, wires the listeners and shows today's date. onActivityCreated then gets the
 * view model and observes the class list, which fills the class spinner. Picking a class loads its
 * subjects into the second spinner, picking a subject records it in the shared
 * ClassTestDataWrapper, and the date picker (Gregorian or Nepali, by locale) stores a millisecond
 * timestamp there. The student-list button turns the wrapper plus the stored user and employee ids
 * into the parameter object, calls the listener and dismisses.
 */
package dynamic.school.teacher.castypes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hornet.dateconverter.a;
import com.hornet.dateconverter.d;

import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.NepaliDatePicker;
import dynamic.school.teacher.castypes.model.PutCasMarkEntryParam;
import dynamic.school.teacher.classtestmarksentry.config.ClassTestConfigViewModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.local.ClassTestDataWrapper;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliCalendarNames;
import dynamic.school.utils.NepaliDateConverter;
import dynamic.school.utils.NetworkChecker;
import dynamic.school.utils.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class CasEntryConfigDialog extends DialogFragment {

    private NetworkChecker connection;
    private HashMap savedViews;
    private Button dateButton;
    /**
     * Shared selection state: the class list, the subject list, the chosen class and subject, and
     * the chosen date as epoch milliseconds. It is replaced wholesale each time the class-list
     * observer fires.
     */
    private ClassTestDataWrapper classTestDataWrapper = new ClassTestDataWrapper();
    private ClassTestConfigViewModel classTestConfigViewModel;
    private Button studentListButton;
    private Spinner spinnerClass;
    private Spinner spinnerSubject;
    private Button cancelButton;
    /**
     * Read from preferences in inflateView, then copied into every parameter object the
     * student-list button builds.
     */
    private int employeeId;
    private int userId;
    /**
     * Must be set through setOnConfigComplete before the student-list button is pressed, since
     * that click calls it directly.
     */
    private OnConfigCompleteListener onConfigComplete;


    public void setOnConfigComplete(@NotNull OnConfigCompleteListener onConfigComplete) {
        Intrinsics.checkNotNullParameter(onConfigComplete, "onConfigComplete");
        this.onConfigComplete = onConfigComplete;
    }


    /**
     * onDestroyView calls this; it only empties the map when one exists.
     */
    public void clearCachedViews() {
        if (savedViews != null) {
            savedViews.clear();

        }

    }

    /**
     * Needs spinnerClass to have been bound by inflateView, which onCreateDialog runs before
     * onActivityCreated calls this method.
     */
    private void observeViewModel() {

        classTestConfigViewModel.loadClassList().observe(this, (new Observer<ClassTestDataWrapper>() {
            public final void onChanged(ClassTestDataWrapper it) {
                // Keeps the delivered wrapper, so later subject loads and selections read the same
                // lists that the spinners show.
                CasEntryConfigDialog.this.classTestDataWrapper = it;
                Context context = CasEntryConfigDialog.this.getContext();
                if (context != null) {
                    Spinner classSpinner = CasEntryConfigDialog.this.spinnerClass;
                    if (classSpinner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinnerClass");
                    }

                    // The adapter displays each class object through its toString, in the order of
                    // getClassList; the subject listener depends on that order.
                    ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
                    adapter.addAll(it.getClassList());
                    Unit unit = Unit.INSTANCE;
                    classSpinner.setAdapter(adapter);
                }
            }
        }));
    }

    private void setupListeners() {
        Spinner classSpinner = this.spinnerClass;
        if (classSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerClass");
        }

        classSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(@Nullable AdapterView parent, @Nullable View view, int position, long id) {
                // A position of -1 means no valid row, so it is only logged and nothing is loaded.
                if (position == -1) {
                    timber.log.Timber.d("spnClassSection - this is an invalid index -> " + position);
                } else {
                    // Passes the whole wrapper plus the row index, so the view model can find the
                    // chosen class in the same list that filled the adapter; the result fills the
                    // subject spinner.
                    classTestConfigViewModel.loadSubjectList(classTestDataWrapper, position)
                            .observe(CasEntryConfigDialog.this, (new Observer<ClassTestDataWrapper>() {
                                public final void onChanged(ClassTestDataWrapper it) {
                                    Context context = CasEntryConfigDialog.this.getContext();
                                    if (context != null) {
                                        Spinner subjectSpinner = spinnerSubject;
                                        if (subjectSpinner == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("spinnerSubject");
                                        }

                                        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
                                        adapter.addAll(it.getSubjectList());
                                        Unit unit = Unit.INSTANCE;
                                        subjectSpinner.setAdapter(adapter);
                                    }

                                }
                            }));
                }

            }

            public void onNothingSelected(@Nullable AdapterView parent) {
            }
        }));
        Spinner subjectSpinner = this.spinnerSubject;
        if (subjectSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerSubject");
        }

        subjectSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(@Nullable AdapterView parent, @Nullable View view, int position, long id) {
                // A position of -1 is skipped, so no subject is assigned.
                if (position == -1) {
                    timber.log.Timber.d("spnSubject - this is an invalid index -> " + position);
                } else {
                    // The row index is used straight as an index into the wrapper's subject list.
                    // This holds only while the subject adapter was built from that list in the
                    // same order.
                    CasEntryConfigDialog.this.classTestDataWrapper.assignSubject((SubjectListModel) CasEntryConfigDialog.this.classTestDataWrapper.getSubjectList().get(position));
                    timber.log.Timber.d("we have " + CasEntryConfigDialog.this.classTestDataWrapper.getSelectedClass() + " " + CasEntryConfigDialog.this.classTestDataWrapper.getSelectedSubject());

                }

            }

            public void onNothingSelected(@Nullable AdapterView parent) {
            }
        }));
        Button dateBtn = this.dateButton;
        if (dateBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btndate");
        }

        dateBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                CasEntryConfigDialog.this.showDatePicker();
            }
        }));

        Button studentListBtn = this.studentListButton;
        if (studentListBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnStudentList");
        }

        // Builds the request from the current selections. Any exception thrown on the way is
        // caught below and logged, so the listener is not called and the dialog stays open.
        studentListBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                PutCasMarkEntryParam param = new PutCasMarkEntryParam();
                try {
                    param.setPassKey("YOUR_PASS_KEY_HERE");
                    param.setUserId(userId);
                    param.setEmployeeId(employeeId);
                    param.setClassId(classTestDataWrapper.getSelectedClass().getClassId());
                    param.setSectionId(classTestDataWrapper.getSelectedClass().getSectionId());
                    param.setSubjectId(classTestDataWrapper.getSelectedSubject().getId());
                    String className=classTestDataWrapper.getSelectedClass().getClassName();
                    Intrinsics.checkNotNullExpressionValue(className,"classTestDataWrapper.selectedClass.className");
                    param.setClassName(className);
                    String section= classTestDataWrapper.getSelectedClass().getSection();
                    Intrinsics.checkNotNullExpressionValue(section,"classTestDataWrapper.selectedClass.section");
                    param.setSectionName(section);
                    SimpleDateFormat sdf;
                    // Month comes first, so a date on the fifth of March is written as 03-05
                    // followed by the four-digit year.
                    sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                    String output = sdf.format(new Date(classTestDataWrapper.getForTimestamp()));
                    Intrinsics.checkNotNullExpressionValue(output,"sdf.format(Date(classTes\u2026ataWrapper.forTimestamp))");
                    param.setExamDate(output);
                    // The listener gets the parameter object before the dialog closes.
                    onConfigComplete.onComplete(param);
                    dismiss();
                }
                catch(Exception exception){

                    timber.log.Timber.d("casEntryConfigDialog: exception is "+ exception);

                }



                // Runs whether or not the try block finished, so a partly filled object can appear
                // in this log line.
                timber.log.Timber.d("param " + param);




            }
        }));
        Button cancelBtn = this.cancelButton;
        if (cancelBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btncancel");
        }

        cancelBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                CasEntryConfigDialog.this.dismiss();
            }
        }));
    }

    /**
     * Both branches finish by saving a timestamp in the wrapper and writing a readable label on
     * the date button. If the fragment has no context, nothing opens.
     */
    private void showDatePicker() {

            Context context = CasEntryConfigDialog.this.getContext();
            if (context != null) {
                // when it's a english setup, app will show english calendar otherwise Nepali
                if (LocaleHelper.isEnglishCalendar()) {
                    // The Gregorian picker opens at today's date.
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = new DatePickerDialog(context,
                            ((DatePickerDialog.OnDateSetListener) (new DatePickerDialog.OnDateSetListener() {
                                // The picker's month is zero-based, like Calendar.MONTH, so it is
                                // passed through unchanged. Choosing March gives month 2.
                                public final void onDateSet(DatePicker view, int year, int month, int day) {
                                    // A fresh Calendar keeps the current time of day, so the
                                    // stored timestamp carries the current hour and minute, not
                                    // midnight.
                                    final Calendar c = Calendar.getInstance();
                                    c.set(Calendar.YEAR, year);
                                    c.set(Calendar.MONTH, month);
                                    c.set(Calendar.DAY_OF_MONTH, day);
                                    classTestDataWrapper.setForTimestamp(c.getTimeInMillis());
                                    timber.log.Timber.d("we have english date in (AD)  " + classTestDataWrapper.getForTimestamp());
                                    // This pattern uses the default locale, so month names follow
                                    // the device language.
                                    String OutDateIs = new SimpleDateFormat("dd MMMM, yyyy").format(new Date(c.getTimeInMillis()));
                                    setDateButtonText(OutDateIs);

                                }
                            })), year, month, day);
                    dpd.show();
                } else {
                    // The converter is created once, outside the listener, and reused for every
                    // date chosen in this picker.
                    final a converter = new a();
                    NepaliDatePicker nepalicalendar = null;
                    nepalicalendar = NepaliDatePicker.newInstance();
                    nepalicalendar.show(getChildFragmentManager(), "date Picker");
                    nepalicalendar.setListener(new NepaliDatePicker.DateChosenListener() {
                        public final void onDateChosen(NepaliDateConverter.NepaliDate date) {
                            try {
                                Intrinsics.checkNotNullParameter(date, "date");
                                NepaliDateConverter nepalicaldate = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
                                // The Nepali year, month and day arrive as strings and are parsed
                                // to ints. A value that is not a number throws
                                // NumberFormatException, which the catch below does not handle.
                                d engDate = converter.d(Integer.parseInt(date.getYear()), Integer.parseInt(date.getMonth()), Integer.parseInt(date.getDay()));
                                Intrinsics.checkNotNullExpressionValue(engDate, "dc.getEnglishDate(date.y\u2026oInt(), date.day.toInt())");
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                // The three parts of the result are joined with slashes and read
                                // with the dd/MM/yyyy pattern, so their order must match day,
                                // month, year. The middle part gets one added before parsing, and
                                // the parsed Date falls at local midnight.
                                Date outDate = sdf.parse(engDate.a() + "/" + (engDate.c() + 1) + "/" + engDate.d());
                                sdf = new SimpleDateFormat("yyyy MM dd");
                                String out = sdf.format(outDate);
                                timber.log.Timber.d("output nep to english date is " + out);
                                // Only the Gregorian timestamp is stored; the Nepali date itself
                                // is kept just for the button label.
                                classTestDataWrapper.setForTimestamp(outDate.getTime());
                                timber.log.Timber.d("we have nepali " + date + " " + classTestDataWrapper.getForTimestamp());
                                Boolean isEnglishLang = LocaleHelper.isEnglishLanguage();
                                Intrinsics.checkNotNullExpressionValue(isEnglishLang, "LocaleHelper.isEnglishLanguage()");
                                String englishDate;
                                // The label keeps the Nepali day and year. Only the month name
                                // changes with the language: English names, or Nepali names with
                                // the whole string turned into Nepali digits. Month 1 with day 5
                                // shows as "5 <month name>, <year>".
                                if ((boolean) isEnglishLang) {
                                    englishDate = NepaliCalendarNames.getEnglishMonthName(Integer.parseInt(date.getMonth()));
                                    englishDate = date.getDay() + " " + englishDate + ", " + date.getYear();
                                    setDateButtonText(englishDate);
                                } else {
                                    englishDate = NepaliCalendarNames.getNepaliMonthNameDefault(Integer.parseInt(date.getMonth()));
                                    String selectedDate = date.getDay() + " " + englishDate + ", " + date.getYear();
                                    englishDate = DateHelper.toNepaliDigits(selectedDate);
                                    setDateButtonText(englishDate);


                                }
                            } catch (ParseException exception) {
                                throw rethrow(exception);
                            }

                        }

                        // Rethrows the parse failure unchanged without declaring it
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }

                    });
                }
            }
    }

    /**
     * Inflates with a null parent because the view is handed to AlertDialog.Builder. The ids are
     * read here too, so they are ready before any click.
     */
    private View inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cas_entry_config_dailog, null, false);

        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        employeeId = preferenceStore.getIntPref("employee_id");
        userId = preferenceStore.getIntPref("user_id");

        // Each lookup is checked for null and then cast. A missing id fails right here, not later
        // inside a listener.
        View found = view.findViewById(R.id.btnDate);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.btnDate)");
        dateButton = (Button) found;

        found = view.findViewById(R.id.spinnerClass);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.spinnerClass)");
        spinnerClass = (Spinner) found;

        found = view.findViewById(R.id.spinnerSubject);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.spinnerSubject)");
        spinnerSubject = (Spinner) found;

        found = view.findViewById(R.id.btn_student_list);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.btn_student_list)");
        studentListButton = (Button) found;

        found = view.findViewById(R.id.cas_cancel_btn);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cas_cancel_btn)");
        cancelButton = (Button) found;


        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    private void setDateButtonText(String text) {
        Button button = this.dateButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btndate");
        }

        button.setText(text);
    }

    /**
     * Zero or a negative time shows today's date as yyyy-MM-dd, passed through
     * LocaleHelper.localizeText. Any other value formats the timestamp stored in the wrapper with
     * the month-name pattern, not the argument.
     */
    private void setDateFromTimestamp(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        if (time <= 0L) {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String output = sdf.format(new Date(System.currentTimeMillis()));
            Button button = this.dateButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btndate");
            }

            button.setText(LocaleHelper.localizeText(output));
        } else {
            Button button = this.dateButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btndate");
            }

            button.setText(sdf.format(new Date(this.classTestDataWrapper.getForTimestamp())));
        }

    }

    // Falls back to a zero timestamp when bit 0 of the mask is set
    static void setDateFromTimestampDefault(CasEntryConfigDialog dialog, long time, int mask, Object unused) {
        if ((mask & 1) != 0) {
            time = 0L;
        }

        dialog.setDateFromTimestamp(time);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model lasts while the fragment does and is shared
        // by every observer the dialog registers.
        ViewModel viewModel = new ViewModelProvider(this).get(ClassTestConfigViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026logViewModel::class.java)");
        classTestConfigViewModel = (ClassTestConfigViewModel) viewModel;
        observeViewModel();

    }

    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        connection = new NetworkChecker(getContext());
        Dialog fallbackDialog;
        // Without a connection the dialog shows a toast, asks to be dismissed, and still has to
        // return a Dialog, so it returns the plain base one without inflating any views.
        if (!connection.checkInternetStatus()) {
            Toast.makeText(getContext(), (CharSequence) "Internet connection unavailable. Please connect to internet first.", Toast.LENGTH_SHORT).show();
            dismiss();
            fallbackDialog = super.onCreateDialog(savedInstanceState);
            Intrinsics.checkNotNullExpressionValue(fallbackDialog, "super.onCreateDialog(savedInstanceState)");
            return fallbackDialog;
        } else {
            Context context = getContext();
            Dialog dialog;
            if (context != null) {

                AlertDialog.Builder builder = (new AlertDialog.Builder(context));
                // inflateView must run before setupListeners and the date call below, because both
                // read the view fields it assigns.
                builder.setView(inflateView());

                studentListButton.setEnabled(true);
                setupListeners();
                // The mask of 1 forces time to zero, so the button starts out showing today's
                // date.
                setDateFromTimestampDefault(this, 0L, 1, (Object) null);
                dialog = builder.create();
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setSoftInputMode(3);

                return dialog;
            } else {
                // Without a context no layout can be inflated, so the base dialog is returned and
                // no views are bound.
                fallbackDialog = super.onCreateDialog(savedInstanceState);
                Intrinsics.checkNotNullExpressionValue(fallbackDialog, "super.onCreateDialog(savedInstanceState)");

                dialog = fallbackDialog;
                return dialog;
            }
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Static accessors for the private state. The getters for the view model, the listener and the
     * spinners throw an uninitialized-property exception when the field is still null; the ones
     * for plain fields return them unchanged.
     */
    public static final void access$setClassTestDataWrapper$p(CasEntryConfigDialog dialog, ClassTestDataWrapper wrapper) {
        dialog.classTestDataWrapper = wrapper;
    }

    public static final ClassTestConfigViewModel access$getViewModel$p(CasEntryConfigDialog dialog) {
        ClassTestConfigViewModel viewModel = dialog.classTestConfigViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classTestConfigDialogViewModel");
        }

        return viewModel;
    }

    public static final ClassTestDataWrapper access$getClassTestDataWrapper$p(CasEntryConfigDialog dialog) {
        return dialog.classTestDataWrapper;
    }

    public static final int access$getEmployeeId$p(CasEntryConfigDialog dialog) {
        return dialog.employeeId;
    }

    public static final int access$getUserId$p(CasEntryConfigDialog dialog) {
        return dialog.userId;
    }

    public static final OnConfigCompleteListener access$getOnConfigComplete$p(CasEntryConfigDialog dialog) {
        OnConfigCompleteListener listener = dialog.onConfigComplete;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onConfigComplete");
        }

        return listener;
    }

    public static final void access$setDateLabel(CasEntryConfigDialog dialog, String text) {
        dialog.setDateButtonText(text);
    }

    public static final Spinner access$getSpinnerSubject$p(CasEntryConfigDialog dialog) {
        Spinner spinner = dialog.spinnerSubject;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerSubject");
        }

        return spinner;
    }

    public static final void access$openDatePicker(CasEntryConfigDialog dialog) {
        dialog.showDatePicker();
    }

    public static final Spinner access$getSpinnerClass$p(CasEntryConfigDialog dialog) {
        Spinner spinner = dialog.spinnerClass;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerClass");
        }

        return spinner;
    }

    @NotNull
    public final CasEntryConfigDialog newInstance() {
        return new CasEntryConfigDialog();
    }

    /**
     * Called once per successful student-list click, with the filled parameter object, just before
     * the dialog dismisses itself.
     */
    public interface OnConfigCompleteListener {
        void onComplete(@NotNull PutCasMarkEntryParam param);
    }


}
