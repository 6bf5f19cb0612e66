/*
 * Shows a dialog for choosing a class-section and an exam type, and hands a
 * TeacherResultSummaryParam holding their ids as strings to a listener. onCreateDialog builds the
 * two spinners and the param object, then onActivityCreated gets a fragment-scoped
 * ClassListViewModel, observes its error, class and exam type LiveData, and starts both loads.
 * Each observer appends names in list order, so spinner positions can be used as indexes back into
 * the view model's lists. Pressing OK runs submit, then fillParam, then the listener; Cancel only
 * dismisses.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewmodel2.ClassListViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class InformationSelectionFragment extends DialogFragment {
    private TeacherResultSummaryParam summaryParam;

    private Spinner classSpinner, examTypeSpinner;

    private ClassListViewModel examViewModel;

    private ArrayAdapter<String> classAdapter, examTypeAdapter;

    private OnSelectionListener listener;

    /**
     * Only this exact message shows the toast and closes the dialog; any other error is ignored.
     */
    private void onErrorMessage(String error) {
        if ("Failed to connect to /203.0.113.10:8080".equals(error)) {
            Toast.makeText(getContext(), "Cannot connect to the internet.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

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

    public static InformationSelectionFragment newInstance() {
        return new InformationSelectionFragment();
    }

    /**
     * Checks both selections here, so fillParam reaches its id lookups only when both spinners
     * have a selection.
     */
    private void submit() {
        if (listener != null && examTypeSpinner.getSelectedItemPosition() >= 0 && classSpinner.getSelectedItemPosition() >= 0) {
            fillParam();
            listener.onSelectionMade(summaryParam);
        }
    }

    /**
     * The pass key is set before the selection check, so it is filled in even when the ids are
     * not. Ids are stored as strings; for example, class id 12 becomes "12".
     */
    private void fillParam() {
        if (examViewModel.getExamTypeList() == null ||
                examViewModel.getClassList() == null)
            return;

        summaryParam.setPassKey("YOUR_PASS_KEY");
        if (examTypeSpinner.getSelectedItemPosition() < 0 ||
                classSpinner.getSelectedItemPosition() < 0)
            return;

        int typeIndex = examTypeSpinner.getSelectedItemPosition();
        int examTypeId = examViewModel.getExamTypeList().get(typeIndex).getId();
        summaryParam.setExamTypeId(String.valueOf(examTypeId));

        int index = classSpinner.getSelectedItemPosition();
        int classId = examViewModel.getClassList().get(index).getClassId();
        int sectionId = examViewModel.getClassList().get(index).getSectionId();

        summaryParam.setSectionId(String.valueOf(sectionId));
        summaryParam.setClassId(String.valueOf(classId));
    }

    /**
     * Unlike the other dialog, this method has no null check, so it relies on onCreateDialog
     * having created classAdapter before any class data arrives.
     */
    private void populateClasses() {
        for (ClassListModel model : examViewModel.getClassList()) {
            classAdapter.add(model.getClassName() + " - " + model.getSection());
        }
    }

    private void populateExamTypes() {
        for (ExamTypeModel model : examViewModel.getExamTypeList()) {
            examTypeAdapter.add(model.getName());
        }
    }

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
        // The class list here is loaded with 1 as the second argument, where ExamAttendanceChooser
        // passes 2.
        examViewModel.loadClasses(employeeId, 1);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.information_selection_fragment, null, false);

        // Created before either button can be pressed, so fillParam always has an object to write
        // into.
        summaryParam = new TeacherResultSummaryParam();

        classSpinner = layout.findViewById(R.id.isfSelectClass);
        classAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        classAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        classAdapter.notifyDataSetChanged();
        classSpinner.setAdapter(classAdapter);

        examTypeSpinner = layout.findViewById(R.id.isfExaminationType);
        examTypeAdapter = new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1);
        examTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        examTypeAdapter.notifyDataSetChanged();
        examTypeSpinner.setAdapter(examTypeAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.select_information));
        builder.setView(layout);
        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> {
            onPositiveClick(dialog, which);
        });
        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {
            onNegativeClick(dialog, which);
        });

        Dialog dialog = builder.create();
        // Keeps the soft keyboard hidden, since the dialog only has spinners. The dialog is not
        // cancelable, so only its buttons close it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCancelable(false);

        return dialog;
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the shared param object each time OK is pressed with both spinners selected.
     */
    public interface OnSelectionListener {
        void onSelectionMade(TeacherResultSummaryParam resultParam);
    }
}
