/*
 * Shows a dialog in which a teacher picks an exam type, a class-section, a subject and a paper
 * type, then passes a filled SendStudentListForExamAttendanceModel to a listener when OK is
 * pressed. onCreateDialog builds the spinners and the model, then onActivityCreated gets the view
 * models and starts loading exam types and classes, whose LiveData observers fill the first two
 * spinners. Picking a class requests that class's subjects, and picking a subject requests a
 * numeric paper type code, which paperTypesFor turns into paper type entries. The fields
 * classPosition, subjectId and userId are written by the spinner listeners and read back later in
 * fillModel.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewmodel2.ClassListViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.viewmodel2.StudentExamAttendanceViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.ReturnPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ExamAttendanceChooser extends DialogFragment {
    private ArrayAdapter<String> examTypeAdapter, classAdapter, subjectAdapter, paperTypeAdapter;

    private Spinner examTypeSpinner, classSpinner, subjectTypeSpinner, paperTypeSpinner;

    private SendStudentListForExamAttendanceModel model;

    private ClassListViewModel examViewModel;
    private StudentExamAttendanceViewModel paperTypeViewModel;
    private HomeWorkViewModel subjectViewModel;

    /**
     * classPosition and sectionPosition both take the same class spinner position, because each
     * class entry is one class-section pair. subjectId and userId keep their last values, or 0
     * before any subject is chosen.
     */
    private int classPosition, sectionPosition, subjectId, userId;
    private OnAttendanceChosenListener listener;

    /**
     * The delivered list is ignored; populateClasses reads the class list back from the view model
     * instead.
     */
    private void onClassListChanged(List<ClassListModel> classListModels) {
        populateClasses();
    }

    private void onExamTypesChanged(List<ExamTypeModel> examTypeModels) {
        populateExamTypes();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        submit();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        dismiss();
    }

    public static ExamAttendanceChooser newInstance() {
        return new ExamAttendanceChooser();
    }

    /**
     * If either list is not loaded or a spinner has no selection, the listener is not called. The
     * AlertDialog button still closes the dialog, so the user gets no result in that case.
     */
    private void submit() {
        if (listener != null) {
            if (examViewModel.getExamTypeList() == null ||
                    examViewModel.getClassList() == null ||
                    examTypeSpinner.getSelectedItemPosition() < 0 ||
                    classSpinner.getSelectedItemPosition() < 0)
                return;
            fillModel();
            listener.onAttendanceChosen(model);
        }
    }

    /**
     * Maps the server's paper type code to spinner labels: 1 gives [TH], 2 gives [PR], 3 gives
     * [TH, PR], 4 gives [GRADE], and any other code gives an empty list.
     */
    private List<String> paperTypesFor(int code) {
        List<String> itemList = new ArrayList<>();
        switch (code) {
            case 1:
                itemList.add("TH");
                break;
            // With no break here, code 3 adds TH and then falls into case 2, which adds PR.
            case 3:
                itemList.add("TH");
            case 2:
                itemList.add("PR");
                break;
            case 4:
                itemList.add("GRADE");
        }

        return itemList;
    }

    /**
     * Reverses paperTypesFor, ignoring case, so "pr" gives 2. Any label it does not recognise
     * gives 4, the same as GRADE.
     */
    private int paperTypeCode(String paperTypeString) {
        if ("TH".equalsIgnoreCase(paperTypeString)) {
            return 1;
        } else if ("PR".equalsIgnoreCase(paperTypeString)) {
            return 2;
        } else if ("GRADE".equalsIgnoreCase(paperTypeString)) {
            return 4;
        } else {
            return 4;
        }
    }

    /**
     * Looks up ids by spinner position. This only works while each adapter's order matches the
     * view model's list order, which the populate methods keep by adding items in list order.
     */
    private void fillModel() {
        if (examViewModel.getExamTypeList() == null ||
                examViewModel.getClassList() == null)
            return;

        if (examTypeSpinner.getSelectedItemPosition() < 0 ||
                classSpinner.getSelectedItemPosition() < 0)
            return;

        int typeIndex = examTypeSpinner.getSelectedItemPosition();
        int examTypeId = examViewModel.getExamTypeList().get(typeIndex).getId();
        model.setExamTypeId(examTypeId);

        int index = classSpinner.getSelectedItemPosition();

        int classId = examViewModel.getClassList().get(index).getClassId();
        int sectionId = examViewModel.getClassList().get(index).getSectionId();

        model.setClassId(classId);
        model.setSectionId(sectionId);

        // getSelectedItem is null when the paper list is empty, and then the model's paper type is
        // left as it was.
        if (paperTypeSpinner.getSelectedItem() instanceof String) {
            model.setPaperTpe(paperTypeCode((String) paperTypeSpinner.getSelectedItem()));
            Log.i("BQ7CH72", "Selected item is :: " + paperTypeSpinner.getSelectedItem());
        }
        model.setPassKey("YOUR_PASS_KEY");
        // With no subject selected, the subjectId already stored by the subject listener, or 0, is
        // sent.
        int selectedSubject = subjectTypeSpinner.getSelectedItemPosition();
        if (selectedSubject >= 0) {
            subjectId = subjectViewModel.getSubjectIdAt(selectedSubject);
        }
        model.setSubjectId(subjectId);
        model.setUserId(userId);
    }

    /**
     * Adds entries after any already in the adapter, and returns early if the views have not been
     * built yet.
     */
    private void populateClasses() {
        if (classAdapter == null) {
            return;
        }
        for (ClassListModel model : examViewModel.getClassList()) {
            classAdapter.add(model.getClassName() + " - " + model.getSection());
        }
    }

    private void populateExamTypes() {
        if (examTypeAdapter == null) {
            return;
        }
        for (ExamTypeModel model : examViewModel.getExamTypeList()) {
            examTypeAdapter.add(model.getName());
        }
    }

    /**
     * Binds the observers to this fragment's lifecycle before fetchData and loadClasses start the
     * loads, so results arriving later reach populateClasses and populateExamTypes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Context context = getContext();
        if (context == null) {
            return;
        }
        PreferenceStore store = PreferenceStore.getInstance();
        int employeeId = store.getIntPref("employee_id");

        examViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        examViewModel.errorLiveData().observe(this, this::onErrorMessage);
        examViewModel.classListLiveData().observe(this, this::onClassListChanged);
        examViewModel.examTypeLiveData().observe(this, this::onExamTypesChanged);
        examViewModel.fetchData();
        examViewModel.loadClasses(employeeId, 2);

        // These must be set before any class or subject selection callback runs. The class spinner
        // gets its items only after examViewModel delivers data, which happens after this point.
        subjectViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        paperTypeViewModel = ViewModelProviders.of(this).get(StudentExamAttendanceViewModel.class);
    }

    /**
     * Only this exact message shows the toast and closes the dialog; all other errors are ignored
     * here.
     */
    private void onErrorMessage(String errorMessage) {
        if ("Failed to connect to /203.0.113.10:8080".equals(errorMessage)) {
            Toast.makeText(getContext(), "Cannot connect to the internet.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Builds a new request model each time the dialog is created. Because the dialog is not
     * cancelable, back presses and outside touches do not close it, so only the two buttons do.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.exam_attendance_chooser_dialog, null, false);

        // Created before setupViews and before any click, so fillModel always has a model to write
        // into.
        model = new SendStudentListForExamAttendanceModel();

        setupViews(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.select_suitable_options));
        builder.setView(layout);
        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> {
            onPositiveClick(dialog, which);
        });
        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {
            onNegativeClick(dialog, which);
        });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Links the spinners into a chain: a class selection loads subjects, and a subject selection
     * loads paper types. The exam type and paper type spinners get no listeners.
     */
    private void setupViews(View layout) {
        classSpinner = layout.findViewById(R.id.eacdClass);
        classAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        classAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        classAdapter.notifyDataSetChanged();
        classSpinner.setAdapter(classAdapter);
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceStore store = PreferenceStore.getInstance();
                List<Integer> classIdList = new ArrayList<>();
                List<Integer> sectionIdList = new ArrayList<>();
                classPosition = position;
                sectionPosition = position;
                int employeeId = store.getIntPref("employee_id");
                // Single-element lists built from the chosen row, so subjects are requested for
                // exactly one class-section.
                classIdList.add(examViewModel.getClassIdAt(position));
                sectionIdList.add(examViewModel.getSectionIdAt(position));
                // subjectObserver refills the subject spinner when the subject list arrives.
                subjectViewModel.getSubjectList(employeeId, classIdList, sectionIdList)
                        .observe(ExamAttendanceChooser.this, subjectObserver);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        subjectTypeSpinner = layout.findViewById(R.id.eacdSubjectType);
        subjectAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        subjectAdapter.notifyDataSetChanged();
        subjectTypeSpinner.setAdapter(subjectAdapter);

        subjectTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceStore store = PreferenceStore.getInstance();
                // userId is read only here, so it stays 0 in the request unless a subject was
                // selected.
                userId = store.getIntPref("user_id");
                // Uses the class position stored by the class listener, not the class spinner's
                // current selection.
                int classId = examViewModel.getClassIdAt(classPosition);
                subjectId = subjectViewModel.getSubjectIdAt(position);
                SendPaperTypeModel model = new SendPaperTypeModel();
                model.setPassKey("YOUR_PASS_KEY");
                model.setClassId(classId);
                model.setSubjectId(subjectId);
                model.setUserId(userId);
                paperTypeViewModel.getPaperType2(model).observe(ExamAttendanceChooser.this, paperListObserver);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        paperTypeSpinner = layout.findViewById(R.id.eacdPaperType);
        paperTypeAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        paperTypeAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        paperTypeAdapter.notifyDataSetChanged();
        paperTypeSpinner.setAdapter(paperTypeAdapter);

        examTypeSpinner = layout.findViewById(R.id.eacdExamType);
        examTypeAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        examTypeAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        examTypeAdapter.notifyDataSetChanged();
        examTypeSpinner.setAdapter(examTypeAdapter);
    }

    public void setListener(OnAttendanceChosenListener listener) {
        this.listener = listener;
    }

    private Observer<List<SubjectListModel>> subjectObserver = response -> {
        populateSubjects(response);
    };

    /**
     * Clears the adapter first and then adds names in list order, so a spinner position matches
     * the index passed to getSubjectIdAt.
     */
    private void populateSubjects(List<SubjectListModel> model) {
        if (subjectAdapter == null) {
            return;
        }
        subjectAdapter.clear();
        for (SubjectListModel data : model) {
            subjectAdapter.add(data.getName());
        }
    }

    /**
     * Expects the response message to hold a numeric code; for example "3" fills the spinner with
     * TH and PR. A null or unsuccessful response changes nothing, and a non-numeric message is
     * only logged, leaving the old entries in place.
     */
    private Observer<ReturnPaperTypeModel> paperListObserver = paperType -> {
        int code;
        if (paperType != null && paperType.isIsSuccess()) {
            try {
                code = Integer.parseInt(paperType.getResponseMSG());
                paperTypeAdapter.clear();
                paperTypeAdapter.addAll(paperTypesFor(code));
                paperType.getResponseMSG();
            } catch (NumberFormatException nfe) {
                Log.i("BQ7CH72", "Could not convert string to number in private Observer<ReturnPaperTypeModel> paperListObserver = paperType -> {}");
            }
        }
    };

    /**
     * Receives the request model when OK is pressed with valid selections. The same model instance
     * is reused on every call.
     */
    public interface OnAttendanceChosenListener {
        void onAttendanceChosen(SendStudentListForExamAttendanceModel attendanceRequest);
    }
}
