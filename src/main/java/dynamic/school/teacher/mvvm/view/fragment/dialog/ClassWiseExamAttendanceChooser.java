/*
 * Lets a teacher pick a class-section and an exam type from two spinners, and hands the choice to
 * a listener as a filled request model. onCreateDialog builds the view with empty adapters.
 * onActivityCreated then fetches both lists through ClassListViewModel, and its LiveData callbacks
 * fill the spinners. On OK, the selected positions are looked up in the view model's lists and
 * copied into the request. Spinner positions map to list indexes only because the adapters are
 * filled in the view model's order.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProviders;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.viewmodel2.ClassListViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;

import java.util.ArrayList;
import java.util.List;

public class ClassWiseExamAttendanceChooser extends DialogFragment {

    private Spinner classSpinner, examTypeSpinner;

    private ClassListViewModel viewModel;

    private SendStudentListForExamAttendanceModel requestModel;

    private ArrayAdapter<String> classAdapter, examTypeAdapter;
    private OnAttendanceSelectedListener listener;

    /**
     * Sent with every request as they are held; Java starts them at 0.
     */
    private int subjectId, userId;

    /**
     * Set by fillRequest; it is true only when every request field was filled, and it gates the
     * listener call.
     */
    private boolean requestReady;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.class_wise_attendance_choose_dialog, null, false);
        requestModel = new SendStudentListForExamAttendanceModel();
        initSpinners(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.select_suitable_options));
        builder.setView(view);
        // AlertDialog buttons dismiss the dialog after their handler returns, so OK closes it even
        // when fillRequest leaves the request unready and the listener is not called.
        builder.setPositiveButton(R.string.action_ok, (dialogInterface, i) -> onPositiveClick(dialogInterface, i));
        builder.setNegativeButton(R.string.action_cancel, (dialogInterface, i) -> onNegativeClick(dialogInterface, i));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a context there is no dialog view or adapters, so fetching is skipped.
        if (getContext() == null) {
            return;
        }
        int employeeId = PreferenceStore.getInstance().getIntPref("employee_id");

        viewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        viewModel.getErrorMessage().observe(this, s -> onConnectionError(s));
        viewModel.getClassListLiveData().observe(this, classListModels -> onClassNamesFetched(classListModels));
        viewModel.getExamTypeLiveData().observe(this, examTypeModels -> onExamTypeFetched(examTypeModels));

        // Both requests start together and may finish in either order, since each list fills its
        // own spinner.
        viewModel.fetchExamTypes();
        viewModel.fetchClassList(employeeId, 1);

        HomeWorkViewModel hwViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);



    }

    /**
     * The spinners start with empty adapters, and their entries arrive later from the view model
     * callbacks.
     */
    private void initSpinners(View view) {
        classSpinner = view.findViewById(R.id.eacdClass);

        classAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        classAdapter.notifyDataSetChanged();
        classAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        classSpinner.setAdapter(classAdapter);
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                PreferenceStore preferenceStore = PreferenceStore.getInstance();
                List<Integer> ids = new ArrayList<>();
                List<Integer> section = new ArrayList<>();
                int empId = preferenceStore.getIntPref("employee_id");
                // Position i indexes the view model's class list, which holds the same order as
                // the adapter rows.
                ids.add(viewModel.getClassId(i));
                section.add(viewModel.getSectionId(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        examTypeSpinner = view.findViewById(R.id.eacdExamType);

        examTypeAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        examTypeAdapter.notifyDataSetChanged();
        examTypeAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        examTypeSpinner.setAdapter(examTypeAdapter);

    }

    private void onConnectionError(String message) {
        // Only this one exact error text shows the toast and closes the dialog; any other message
        // is ignored here.
        if ("Failed to connect to /203.0.113.10:8080".equals(message)) {
            Toast.makeText(getContext(), "Cannot connect to the internet.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * The delivered list is not read; the spinner is filled from the list the view model returns.
     */
    private void onClassNamesFetched(List<ClassListModel> classListModels) {
        populateClassSpinner();
    }

    private void onExamTypeFetched(List<ExamTypeModel> items) {
        populateExamTypeSpinner();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        submit();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * With no listener there is nothing to report, so the request is not even filled.
     */
    private void submit() {
        if (listener != null) {
            fillRequest();
            if (requestReady) {
                listener.onAttendanceSelected(requestModel);
            }
        }
    }

    private void fillRequest() {
        // Reset first, so an early return leaves the request marked as not ready.
        requestReady = false;
        // An empty class list passes this check. With no rows the spinner position is then -1, and
        // the next check returns.
        if (viewModel.getExamTypes() == null || viewModel.getClassList() == null
                || viewModel.getExamTypes().size() <= 0) {
            Toast.makeText(getContext(), "Something wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        // -1 is Spinner's INVALID_POSITION, which means no row is selected.
        if (examTypeSpinner.getSelectedItemPosition() < 0 || classSpinner.getSelectedItemPosition() < 0) {
            return;
        }

        int examTypeSelectedIndex = examTypeSpinner.getSelectedItemPosition();
        // Works because examTypeAdapter received the names in this same list's order. For example,
        // choosing the second entry gives index 1 and the exam type at get(1).
        ExamTypeModel examTypeModel = viewModel.getExamTypes().get(examTypeSelectedIndex);
        int examTypeId = examTypeModel.getId();
        requestModel.setExamTypeId(examTypeId);

        int classSelectedIndex = classSpinner.getSelectedItemPosition();
        // The class and section ids both come from the same list entry, since each spinner row is
        // a class-section pair.
        int classId = viewModel.getClassList().get(classSelectedIndex).getClassId();
        int sectionId = viewModel.getClassList().get(classSelectedIndex).getSectionId();
        requestModel.setClassId(classId);
        requestModel.setSectionId(sectionId);

        requestModel.setPassKey("YOUR_PASS_KEY");
        requestModel.setSubjectId(subjectId);
        requestModel.setUserId(userId);
        requestReady = true;
    }

    private void populateClassSpinner() {
        if (classAdapter == null) {
            return;
        }

        List<ClassListModel> items = viewModel.getClassList();
        // Appends to whatever the adapter already holds. Each row reads "class - section", so
        // class 5 with section A gives "5 - A".
        for (ClassListModel item : items) {
            classAdapter.add(item.getClassName() + " - " + item.getSection());
        }
    }

    private void populateExamTypeSpinner() {
        if (examTypeAdapter == null) {
            return;
        }

        List<ExamTypeModel> items = viewModel.getExamTypes();
        for (ExamTypeModel item : items) {
            examTypeAdapter.add(item.getName());
        }

    }

    /**
     * Must be set for OK to report anything; see submit.
     */
    public void setListener(OnAttendanceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAttendanceSelectedListener {
        void onAttendanceSelected(SendStudentListForExamAttendanceModel sendStudentListForExamAttendanceModel);
    }
}
