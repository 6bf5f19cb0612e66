/*
 * Collects the settings for a class test in a dialog, checks them, and hands them to a listener as
 * a ClassTestMarkParam. The view model feeds the class list and then the subject list for the
 * chosen class through LiveData. Spinner selections update the shared classTestDataWrapper and
 * show or hide the theory and practical mark fields by paper type. The date picker writes a
 * timestamp into the same wrapper. On Done, validateMarks fills a single reused ClassTestMark
 * before the param is built. Callers must set both listeners before the user can press Done or
 * Cancel.
 */
package dynamic.school.teacher.classtestmarksentry.config;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.library.nepcal.NepaliDatePicker;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.local.ClassTestDataWrapper;
import dynamic.school.teacher.mvvm.model.params.ClassTestMark;
import dynamic.school.teacher.mvvm.model.params.ClassTestMarkParam;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliDateConverter;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Views are bound in createDialogView, called from onCreateDialog, so every view field below is
 * null until the dialog has been built.
 */
public final class ClassTestConfigDialogFragment extends DialogFragment {
    /**
     * Shared static entry point; its private constructor means this is the only Factory.
     */
    public static final Factory factory = new Factory();
    /**
     * Only cleared in clearCache; nothing here puts entries into it.
     */
    private HashMap cache;
    private ClassTestConfigViewModel viewModel;
    @SuppressLint("SetTextI18n")
    private final Observer<ClassTestDataWrapper> subjectObserver = new Observer<ClassTestDataWrapper>() {
        @Override
        public final void onChanged(ClassTestDataWrapper wrapper) {
            // With no subjects there is nothing to enter marks for, so Done stays disabled and the
            // message names the class and section that lacks them.
            if (wrapper.getSubjectList().isEmpty()) {
                done.setEnabled(false);
                errorMsg.setText(getString(R.string.subject_list_not_available)
                        + " : " + getString(R.string.label_class) + " "
                        + wrapper.getSelectedClass().getClassName() + " " + wrapper.getSelectedClass().getSection());
                return;
            }
            // The spinner will show the first subject, so the fields are set for its paper type
            // before the user picks one.
            updateMarkVisibility(wrapper.getSubjectList().get(0).getPaperType());
            Context context = ClassTestConfigDialogFragment.this.getContext();
            // The fragment may already be detached when LiveData delivers; then the spinner is
            // left as it was.
            if (context != null) {
                ArrayAdapter<SubjectListModel> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
                adapter.addAll(wrapper.getSubjectList());
                spnSubject.setAdapter(adapter);
            }
        }
    };
    /**
     * Holds all the selections the dialog builds up (class, subject, teacher id, exam timestamp);
     * it is replaced whenever the class data observer fires.
     */
    private ClassTestDataWrapper classTestDataWrapper = new ClassTestDataWrapper();
    /**
     * Created on first use and then reused, so marks set by an earlier validation attempt stay in
     * it until overwritten.
     */
    private final Lazy<ClassTestMark> classTestMarkLazy = LazyKt.lazy(ClassTestMark::new);
    private TextView errorMsg;
    private Spinner spnClassSection;
    private Spinner spnSubject;
    private Button examDate;
    private Button done;
    private Button cancel;
    private TextView fullMarksTitle;
    private TextView passMarksTitle;
    private TextInputLayout thFullMarks;
    private TextInputLayout thPassMarks;
    private TextInputLayout prFullMarks;
    private TextInputLayout prPassMarks;
    private ConfigCompleteListener onConfigComplete;
    private DismissListener onDismiss;

    public interface ConfigCompleteListener {
        void onConfigComplete(ClassTestMarkParam classTestMarks);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static final class Factory {
        private Factory() {}

        /**
         * Returns a new fragment with no arguments; all data comes from the view model.
         */
        public final ClassTestConfigDialogFragment newInstance() {
            return new ClassTestConfigDialogFragment();
        }
    }

    public final void setOnConfigComplete(ConfigCompleteListener listener) {
        this.onConfigComplete = listener;
    }

    public final void setOnDismiss(DismissListener listener) {
        this.onDismiss = listener;
    }

    /**
     * Inflates with a null parent because AlertDialog.Builder attaches the view itself; each
     * lookup must match an id in the layout, or the field stays null.
     */
    private final View createDialogView() {
        View view = LayoutInflater.from(this.getContext())
                .inflate(R.layout.class_test_config_dialog_fragment, null, false);
        errorMsg = view.findViewById(R.id.textView98);
        spnClassSection = view.findViewById(R.id.spinner2);
        spnSubject = view.findViewById(R.id.spinner3);
        examDate = view.findViewById(R.id.button);
        done = view.findViewById(R.id.button9);
        cancel = view.findViewById(R.id.class_test_cancel_btn);
        fullMarksTitle = view.findViewById(R.id.textView96);
        passMarksTitle = view.findViewById(R.id.textView97);
        thFullMarks = view.findViewById(R.id.textInputLayout3);
        thPassMarks = view.findViewById(R.id.textInputLayout5);
        prFullMarks = view.findViewById(R.id.textInputLayout4);
        prPassMarks = view.findViewById(R.id.textInputLayout6);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its loaded data outlive configuration
        // changes but not the fragment.
        this.viewModel = ViewModelProviders.of(this).get(ClassTestConfigViewModel.class);
        this.viewModel.getClassTestData().observe(this, new Observer<ClassTestDataWrapper>() {
            @Override
            public final void onChanged(ClassTestDataWrapper wrapper) {
                // Kept so the class spinner's listener can pass it back to loadSubjects with the
                // chosen position.
                ClassTestConfigDialogFragment.this.classTestDataWrapper = wrapper;
                Context context = ClassTestConfigDialogFragment.this.getContext();
                if (context != null) {
                    // The adapter shows each class entry's toString, and its positions match the
                    // wrapper's class list.
                    ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
                    adapter.addAll(wrapper.getClassList());
                    spnClassSection.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog view and listeners are only set up when a context exists; otherwise the plain
        // dialog from the superclass is returned without any of this fragment's views.
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(this.createDialogView());
            // Done starts enabled; it is only disabled once the subject observer finds an empty
            // list.
            this.done.setEnabled(true);
            this.setupListeners();
            // Shows the wrapper's current timestamp on the date button before the user picks a
            // date.
            this.updateExamDateText();
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            window.setSoftInputMode(3);
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    private final void setupListeners() {
        spnClassSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against an invalid spinner position before it is used as a list index in
                // the view model.
                if (position == -1) {
                    timber.log.Timber.d("spnClassSection - this is an invalid index -> " + position);
                    return;
                }
                // All mark fields are hidden until the new subject list arrives, because the paper
                // type of the old subject may not apply to the new class.
                hideFullMarksTitle();
                hidePassMarksTitle();
                hideTheoryMarks();
                hidePracticalMarks();
                errorMsg.setText("");
                done.setEnabled(true);
                // The view model loads the subjects for the class at this position, and
                // subjectObserver handles the result.
                LiveData<ClassTestDataWrapper> data = viewModel.loadSubjects(classTestDataWrapper, position);
                data.observe(ClassTestConfigDialogFragment.this, subjectObserver);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spnSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == -1) {
                    timber.log.Timber.d("spnSubject - this is an invalid index -> " + position);
                    return;
                }
                // Position indexes the wrapper's subject list, which matches the spinner adapter
                // built from the same list in subjectObserver.
                classTestDataWrapper.assignSubject(classTestDataWrapper.getSubjectList().get(position));
                updateMarkVisibility(classTestDataWrapper.getSelectedSubject().getPaperType());
                timber.log.Timber.d("we have " + classTestDataWrapper.getSelectedClass() + " "
                        + classTestDataWrapper.getSelectedSubject());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        examDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showDatePicker();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing is sent and the dialog stays open unless every visible mark field
                // passes; validateMarks has already shown the error on the failing field.
                if (validateMarks()) {
                    ClassTestMarkParam param = new ClassTestMarkParam();
                    param.setPassKey("YOUR_PASS_KEY");
                    param.setEmployeeId(classTestDataWrapper.getTeacherId());
                    param.setSectionId(classTestDataWrapper.getSelectedClass().getSectionId());
                    param.setClassId(classTestDataWrapper.getSelectedClass().getClassId());
                    // Paper type and subject id come from the subject assigned in the subject
                    // spinner listener, so a subject must have been selected.
                    param.setPaperType(classTestDataWrapper.getSelectedSubject().getPaperType());
                    param.setSubjectId(classTestDataWrapper.getSelectedSubject().getId());
                    // The reused ClassTestMark filled during validation is sent as a one-element
                    // list.
                    param.setClassTestMark(CollectionsKt.listOf(getClassTestMark()));
                    // The server date is month-day-year with two-digit month and day and a
                    // four-digit year, in English digits whatever the device locale.
                    String formattedDate = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
                            .format(new Date(classTestDataWrapper.getForTimestamp()));
                    param.setExamDate(formattedDate);
                    // Throws if setOnConfigComplete was never called; the dialog is only dismissed
                    // after the listener returns.
                    onConfigComplete.onConfigComplete(param);
                    timber.log.Timber.d("sending back class test mark param");
                    ClassTestConfigDialogFragment.this.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is called after dismissing; setOnDismiss must have been called
                // first.
                ClassTestConfigDialogFragment.this.dismiss();
                onDismiss.onDismiss();
            }
        });
    }

    private final void showDatePicker() {
        Context context = this.getContext();
        if (context != null) {
            // The locale setting chooses between the platform Gregorian picker and the Nepali
            // picker; both paths end by storing milliseconds in the wrapper and refreshing the
            // button text.
            if (LocaleHelper.isEnglishCalendar()) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Starts from now and overwrites only YEAR (1), MONTH (2) and DAY_OF_MONTH
                        // (5), so the stored timestamp keeps the current time of day; the month is
                        // zero-based, as DatePickerDialog delivers it.
                        Calendar result = Calendar.getInstance();
                        result.set(1, year);
                        result.set(2, month);
                        result.set(5, day);
                        classTestDataWrapper.setForTimestamp(result.getTimeInMillis());
                        timber.log.Timber.d("Selected date is   " + classTestDataWrapper.getForTimestamp() + " which is " + LocaleHelper.localizeText(new SimpleDateFormat("yyyy-MM-dd")
                                .format(new Date(classTestDataWrapper.getForTimestamp()))) + " ");
                        updateExamDateText();
                    }
                }, c.get(1), c.get(2), c.get(5));
                DatePicker datePicker = dialog.getDatePicker();
                // Future exam dates cannot be picked.
                datePicker.setMaxDate(System.currentTimeMillis());
                dialog.show();
            } else {
                // The initial date is set before show, so the picker can use it when it builds its
                // view.
                NepaliDatePicker picker = NepaliDatePicker.newInstance();
                picker.initialDate = Calendar.getInstance();
                picker.show(this.getChildFragmentManager(), "date Picker");
                // The listener is set after show; the choice is delivered later through the
                // callback, so it is in place by then.
                picker.setListener(new NepaliDatePicker.DateChosenListener() {
                    @Override
                    public final void onDateChosen(NepaliDateConverter.NepaliDate date) {
                        // The Nepali date arrives as strings; each must parse as an integer before
                        // it is passed to the converter.
                        String nyear = date.getYear();
                        String nmonth = date.getMonth();
                        String nday = date.getDay();
                        com.hornet.dateconverter.a converter = new com.hornet.dateconverter.a();
                        int year = Integer.parseInt(nyear);
                        int month = Integer.parseInt(nmonth);
                        // The converter turns the Nepali year, month and day into a result object
                        // whose three values are written into the calendar below.
                        com.hornet.dateconverter.d englishDate = converter.d(year, month, Integer.parseInt(nday));
                        Calendar result = Calendar.getInstance();
                        // The values are stored in YEAR, MONTH and DAY_OF_MONTH in that order,
                        // keeping the current time of day, as in the Gregorian path.
                        result.set(1, englishDate.d());
                        result.set(2, englishDate.c());
                        result.set(5, englishDate.a());
                        classTestDataWrapper.setForTimestamp(result.getTimeInMillis());
                        timber.log.Timber.d("Selected date is   " + classTestDataWrapper.getForTimestamp() + " which is " + LocaleHelper.localizeText(new SimpleDateFormat("yyyy-MM-dd")
                                .format(new Date(classTestDataWrapper.getForTimestamp()))) + " ");
                        updateExamDateText();
                    }
                });
            }
        }
    }

    /**
     * Forces the lazy holder, so the first call creates the ClassTestMark and later calls return
     * the same one.
     */
    private final ClassTestMark getClassTestMark() {
        return this.classTestMarkLazy.getValue();
    }

    /**
     * Any other paper type changes nothing, so fields stay as the class spinner left them, all
     * hidden.
     */
    private final void updateMarkVisibility(int paperType) {
        switch (paperType) {
            case 1: // theory only
                showFullMarksTitle();
                showPassMarksTitle();
                showTheoryMarks();
                hidePracticalMarks();
                break;
            case 2: // practical only
                showFullMarksTitle();
                showPassMarksTitle();
                showPracticalMarks();
                hideTheoryMarks();
                break;
            case 3: // theory and practical
                showFullMarksTitle();
                showPassMarksTitle();
                showTheoryMarks();
                showPracticalMarks();
                break;

            default:
                break;
        }
    }

    private final void hidePracticalMarks() {
        prFullMarks.setVisibility(View.GONE);
        prPassMarks.setVisibility(View.GONE);
    }

    private final void hideTheoryMarks() {
        thFullMarks.setVisibility(View.GONE);
        thPassMarks.setVisibility(View.GONE);
    }

    private final void showPracticalMarks() {
        prFullMarks.setVisibility(View.VISIBLE);
        prPassMarks.setVisibility(View.VISIBLE);
    }

    private final void showTheoryMarks() {
        thFullMarks.setVisibility(View.VISIBLE);
        thPassMarks.setVisibility(View.VISIBLE);
    }

    private final void showFullMarksTitle() {
        fullMarksTitle.setVisibility(View.VISIBLE);
    }

    private final void hideFullMarksTitle() {
        fullMarksTitle.setVisibility(View.GONE);
    }

    private final void showPassMarksTitle() {
        passMarksTitle.setVisibility(View.VISIBLE);
    }

    private final void hidePassMarksTitle() {
        passMarksTitle.setVisibility(View.GONE);
    }

    /**
     * Checks the fields in order: theory full, theory pass, practical full, practical pass. It
     * stores each value in the shared ClassTestMark as it goes. A theory failure shows an error
     * and returns false at once. An empty practical field only shows its error, and the four flags
     * combined at the end decide the result.
     */
    private final boolean validateMarks() {
        EditText thFullMarksText = thFullMarks.getEditText();
        // Theory full marks pass if text is present, or if the theory field is hidden while the
        // practical field is visible (the practical-only paper type).
        boolean isTheoryMarksValid = String.valueOf(thFullMarksText != null ? thFullMarksText.getText() : null).length() > 0 || (thFullMarks.getVisibility() == View.GONE && prFullMarks.getVisibility() != View.GONE);
        if (isTheoryMarksValid) {
            thFullMarks.setErrorEnabled(false);
            thFullMarks.setError(null);
            thFullMarksText = thFullMarks.getEditText();
            // Hidden theory stores 0 as full marks; visible text is parsed as an integer.
            getClassTestMark().setFMTH(thFullMarks.getVisibility() != View.GONE && thFullMarksText != null && thFullMarksText.getText() != null
                    ? Integer.parseInt(thFullMarksText.getText().toString()) : 0);
            // In this branch isTheoryMarksValid is already true, so this flag is always true here.
            boolean isTheoryFullMarksValidOrGone = isTheoryMarksValid | thFullMarks.getVisibility() == View.GONE;
            timber.log.Timber.d("isTheoryFullMarksValidOrGone -> " + isTheoryFullMarksValidOrGone);

            EditText thPassMarksText = thPassMarks.getEditText();
            // Blank text only passes when the theory pass field is hidden.
            boolean isTheoryPassMarksFilled = !StringsKt.isBlank(String.valueOf(thPassMarksText != null ? thPassMarksText.getText() : null)) || thPassMarks.getVisibility() == View.GONE;
            if (isTheoryPassMarksFilled) {
                thPassMarks.setErrorEnabled(false);
                thPassMarks.setError(null);
                thPassMarksText = thPassMarks.getEditText();
                int theoryPassMarks = thPassMarks.getVisibility() != View.GONE && thPassMarksText != null && thPassMarksText.getText() != null
                        ? Integer.parseInt(thPassMarksText.getText().toString()) : 0;
                // Theory pass marks must be strictly below full marks: with full marks 50, a pass
                // mark of 20 is kept and 50 is rejected. A hidden field skips the check and stores
                // 0.
                if (theoryPassMarks < getClassTestMark().getFMTH() || thPassMarks.getVisibility() == View.GONE) {
                    getClassTestMark().setPMTH(theoryPassMarks);
                    boolean isTheoryPassMarksValidOrGone = isTheoryPassMarksFilled | thPassMarks.getVisibility() == View.GONE;
                    timber.log.Timber.d("isTheoryPassMarksValidOrGone -> " + isTheoryPassMarksValidOrGone);

                    EditText prFullMarksText = prFullMarks.getEditText();
                    // Filled-ness is checked whatever the practical field's visibility, so a
                    // hidden empty field still gets an error set; its flag below then counts it as
                    // valid through the GONE check.
                    boolean isPracticalFullMarksFilled = !StringsKt.isBlank(String.valueOf(prFullMarksText != null ? prFullMarksText.getText() : null));
                    if (isPracticalFullMarksFilled) {
                        prFullMarks.setErrorEnabled(false);
                        prFullMarks.setError(null);
                        prFullMarksText = prFullMarks.getEditText();
                        int practicalFullMarks = prFullMarksText != null && prFullMarksText.getText() != null
                                ? Integer.parseInt(prFullMarksText.getText().toString()) : 0;
                        // The practical full mark must be below the theory full mark when theory
                        // is shown: theory 50 with practical 25 passes, and practical 50 fails and
                        // returns at once.
                        if (thFullMarks.getVisibility() != View.GONE && practicalFullMarks >= getClassTestMark().getFMTH()) {
                            prFullMarks.setErrorEnabled(true);
                            prFullMarks.setError(getString(R.string.should_not_be_greater_than_theory_full_marks));
                            return false;
                        }
                        getClassTestMark().setFMPR(practicalFullMarks);
                    } else {
                        prFullMarks.setErrorEnabled(true);
                        prFullMarks.setError(getString(R.string.should_not_be_empty));
                    }
                    boolean isPracticalFullMarksValidOrGone = isPracticalFullMarksFilled | prFullMarks.getVisibility() == View.GONE;
                    timber.log.Timber.d("isPracticalFullMarksValidOrGone -> " + isPracticalFullMarksValidOrGone);

                    EditText prPassMarksText = prPassMarks.getEditText();
                    boolean isPracticalPassMarksFilled = !StringsKt.isBlank(String.valueOf(prPassMarksText != null ? prPassMarksText.getText() : null));
                    if (isPracticalPassMarksFilled) {
                        prPassMarks.setErrorEnabled(false);
                        prPassMarks.setError(null);
                        prPassMarksText = prPassMarks.getEditText();
                        int practicalPassMarks = prPassMarksText != null && prPassMarksText.getText() != null
                                ? Integer.parseInt(prPassMarksText.getText().toString()) : 0;
                        // The comparison uses the stored FMPR, so with practical full marks 25, a
                        // pass mark of 10 is kept and 25 is rejected.
                        if (practicalPassMarks >= getClassTestMark().getFMPR()) {
                            prPassMarks.setErrorEnabled(true);
                            prPassMarks.setError(getString(R.string.should_not_be_greater_than_practical_full_marks));
                            return false;
                        }
                        getClassTestMark().setPMPR(practicalPassMarks);
                    } else {
                        prPassMarks.setErrorEnabled(true);
                        prPassMarks.setError(getString(R.string.should_not_be_empty));
                    }
                    // A blank practical pass field only counts as valid when it is hidden.
                    boolean isPracticalPassMarksValidOrGone = isPracticalPassMarksFilled | prPassMarks.getVisibility() == View.GONE;
                    timber.log.Timber.d("isPracticalPassMarksValidOrGone -> " + isPracticalPassMarksValidOrGone);

                    // valid when both the theory pair and the practical pair are valid or hidden
                    boolean finalCase = isTheoryFullMarksValidOrGone & isTheoryPassMarksValidOrGone
                            & isPracticalFullMarksValidOrGone & isPracticalPassMarksValidOrGone;
                    // Both theory flags are already true at this point, so the result depends on
                    // the two practical flags.
                    timber.log.Timber.d("final validation is -> " + finalCase);
                    return finalCase;
                }
                // Reached when the theory pass mark is not below the full mark; the method then
                // falls through to return false.
                thPassMarks.setErrorEnabled(true);
                thPassMarks.setError(getString(R.string.should_not_be_greater_than_full_marks));
            } else {
                thPassMarks.setErrorEnabled(true);
                thPassMarks.setError(getString(R.string.should_not_be_empty));
            }
        } else {
            thFullMarks.setErrorEnabled(true);
            thFullMarks.setError(getString(R.string.should_not_be_empty));
        }
        return false;
    }

    private final void updateExamDateText() {
        // Formats with the default locale's pattern symbols and then localizes the text, for
        // example into the digits of the current app language.
        examDate.setText(LocaleHelper.localizeText(new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(this.classTestDataWrapper.getForTimestamp()))));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    /**
     * Does nothing when the map was never created.
     */
    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
}
