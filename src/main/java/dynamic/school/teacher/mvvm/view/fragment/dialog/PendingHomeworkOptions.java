/*
 * Dialog fragment where the user picks a class and then a subject, and the chosen ids go to a
 * listener as pending-homework parameters. onCreateDialog inflates the chooser layout, hides its
 * exam and paper rows, and wires both spinners. onActivityCreated then requests the class list,
 * and its arrival fills the class spinner. Picking a class asks the homework view model for that
 * class's subjects, which refill the subject spinner; picking a subject records its id. Pressing
 * OK copies the selected class, section and subject ids into the params object and passes it to
 * the listener.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.viewmodel2.ClassListViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.viewmodel2.StudentExamAttendanceViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.local.PendingHomeworkParams;

import java.util.ArrayList;
import java.util.List;

public class PendingHomeworkOptions extends DialogFragment {
    private Spinner classSpinner;
    private Spinner subjectSpinner;
    private ArrayAdapter<String> subjectAdapter;
    private ArrayAdapter<String> classAdapter;
    private ClassListViewModel classViewModel;
    /**
     * A fresh instance is created in each onCreateDialog and filled in place by fillParams, so the
     * listener receives that same object.
     */
    private PendingHomeworkParams params;
    private OnOptionsConfirmedListener optionsListener;
    /**
     * Read from the user_id preference each time a subject is picked; it stays 0 until then.
     */
    private int userId;
    /**
     * Id of the last picked subject. fillParams refreshes it from the spinner position before
     * submitting.
     */
    private int subjectId;
    /**
     * Spinner position of the last picked class. The subject handler uses it to look up the class
     * id.
     */
    private int selectedClassIndex;
    private HomeWorkViewModel homeworkViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // With no attached context, the default dialog is returned and none of the spinners or
        // buttons are set up.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.exam_attendance_chooser_dialog, null, false);

        // Created before any button can fire, so fillParams always has an object to write into.
        params = new PendingHomeworkParams();

        setupSpinners(view);
        // The inflated layout also carries exam-type and paper-type rows that this dialog does not
        // use.
        hideUnusedViews(view);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(getString(R.string.select_suitable_options));
        dialogBuilder.setView(view);

        dialogBuilder.setPositiveButton(R.string.action_ok,
                (dialogInterface, i) -> onOkClicked(dialogInterface, i));

        dialogBuilder.setNegativeButton(R.string.action_cancel,
                (dialogInterface, i) -> onCancelClicked(dialogInterface, i));

        Dialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getContext() == null)
            return;

        // The employee id from preferences selects whose classes are loaded.
        int employeeId = PreferenceStore.getInstance().getIntPref("employee_id");

        classViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        // Both observers are bound to this fragment's lifecycle, so they stop delivering once it
        // is destroyed.
        classViewModel.getErrorLiveData().observe(this,
                msg -> showConnectionError(msg));

        classViewModel.getClassListLiveData().observe(this,
                classModels -> onClassesLoaded(classModels));

        // Loading is asynchronous, and results come back through the class list LiveData observed
        // above.
        classViewModel.loadClasses(employeeId, 1);

        // The class spinner's handler reads this field. That handler first fires only after
        // classes have been added to the adapter, which happens after this line.
        homeworkViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        StudentExamAttendanceViewModel studentViewModel = ViewModelProviders.of(this).get(StudentExamAttendanceViewModel.class);
    }

    public void setOptionsListener(OnOptionsConfirmedListener listener) {
        optionsListener = listener;
    }

    private void onOkClicked(DialogInterface dialog, int which) {
        submitParams();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Submits only when a listener is set and a class is selected. Position is -1 while the
     * spinner is empty, and in that case OK just closes the dialog with nothing reported.
     */
    private void submitParams() {
        if (optionsListener != null && classSpinner.getSelectedItemPosition() >= 0) {
            fillParams();
            optionsListener.onParamsChosen(params);
        }
    }

    /**
     * Positions index straight into the view model's class list, so that list must stay in the
     * same order as the adapter rows. For example, spinner position 2 reads the class and section
     * ids of getClasses().get(2).
     */
    private void fillParams() {
        if (classAdapter == null && classSpinner == null) {
            return;
        }

        int selectedClass = classSpinner.getSelectedItemPosition();

        if (selectedClass < 0) {
            return;
        }

        int classId = classViewModel.getClasses().get(selectedClass).getClassId();
        int sectionId = classViewModel.getClasses().get(selectedClass).getSectionId();

        params.setClassId(classId);
        params.setSectionId(sectionId);
        int selectedSubject = subjectSpinner.getSelectedItemPosition();
        // With no subject selected, the id from the last subject pick, or 0, is kept.
        if (selectedSubject >= 0) {
            subjectId = homeworkViewModel.getSubjectIdAt(selectedSubject);
        }

        params.setSubjectId(subjectId);
        // Only the subject handler sets userId, so without a subject pick this writes 0.
        params.setUserId(userId);
    }

    /**
     * GONE removes the unused spinners and their labels from layout, so they take no space.
     */
    private void hideUnusedViews(View view) {
        Spinner examTypeSpinner = view.findViewById(R.id.eacdExamType);
        Spinner paperTypeSpinner = view.findViewById(R.id.eacdPaperType);

        examTypeSpinner.setVisibility(View.GONE);
        paperTypeSpinner.setVisibility(View.GONE);

        TextView examTextView = view.findViewById(R.id.textView70);
        TextView paperTextView = view.findViewById(R.id.textView69);

        examTextView.setVisibility(View.GONE);
        paperTextView.setVisibility(View.GONE);
    }

    /**
     * Both adapters start empty and are filled later by LiveData callbacks. Their row order
     * mirrors the view model lists, which the handlers index by position.
     */
    private void setupSpinners(View view) {
        classSpinner = view.findViewById(R.id.eacdClass);
        classAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        classAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        classAdapter.notifyDataSetChanged();
        classSpinner.setAdapter(classAdapter);
        // The spinner also reports the first row on its own once the adapter gains items, so
        // subjects for the first class load without a tap.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceStore prefManager = PreferenceStore.getInstance();

                // The subject request takes lists; here each holds one entry, the picked class and
                // its matching section.
                List<Integer> classIdList = new ArrayList<>();
                List<Integer> sectionIdList = new ArrayList<>();

                int empId = prefManager.getIntPref("employee_id");

                classIdList.add(classViewModel.getClassIdAt(position));
                sectionIdList.add(classViewModel.getSectionIdAt(position));

                selectedClassIndex = position;

                // The same observer field is passed on every selection. populateSubjects clears
                // the adapter before refilling it, so each delivery replaces the subject rows
                // instead of appending to them.
                homeworkViewModel.getSubjectList(empId, classIdList, sectionIdList).observe(PendingHomeworkOptions.this, subjectObserver);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        subjectSpinner = view.findViewById(R.id.eacdSubjectType);
        subjectAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        subjectAdapter.notifyDataSetChanged();
        subjectSpinner.setAdapter(subjectAdapter);
        // Records the user id and the picked subject's id for fillParams. Position indexes the
        // view model's subject list in adapter order.
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceStore prefManager = PreferenceStore.getInstance();
                userId = prefManager.getIntPref("user_id");
                int classId = classViewModel.getClassIdAt(selectedClassIndex);

                subjectId = homeworkViewModel.getSubjectIdAt(position);

                SendPaperTypeModel paperTypeModel = new SendPaperTypeModel();
                paperTypeModel.setPassKey("YOUR_PASS_KEY");
                paperTypeModel.setClassId(classId);
                paperTypeModel.setSubjectId(subjectId);
                paperTypeModel.setUserId(userId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Only a message exactly equal to this connection-failure text shows the toast and closes the
     * dialog; any other error message is ignored.
     */
    private void showConnectionError(String msg) {
        if ("Failed to connect to /203.0.113.18:8080".equals(msg)) {
            Toast.makeText(getContext(), "Cannot connect to the internet.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * The delivered list is not read; the rows are built from the view model's own class list.
     */
    private void onClassesLoaded(List<ClassListModel> models) {
        populateClasses();
    }

    /**
     * Appends one row per class, formatted as class name, then " - ", then section. For example,
     * class "Ten" with section "A" gives "Ten - A".
     */
    private void populateClasses() {
        if (classAdapter == null)
            return;

        for (ClassListModel model : classViewModel.getClasses()) {
            classAdapter.add(model.getClassName() + " - " + model.getSection());
        }
    }

    /**
     * Kept in a field so every class selection registers the same observer instance.
     */
    private Observer<List<SubjectListModel>> subjectObserver = list -> populateSubjects(list);

    /**
     * Rows hold subject names in list order, matching the positions that getSubjectIdAt is later
     * asked for.
     */
    private void populateSubjects(List<SubjectListModel> models) {
        if (subjectAdapter == null)
            return;

        subjectAdapter.clear();
        for (SubjectListModel model : models) {
            subjectAdapter.add(model.getName());
        }
    }

    /**
     * Receives the filled params when OK is pressed with a class selected.
     */
    public interface OnOptionsConfirmedListener {
        void onParamsChosen(PendingHomeworkParams chosenParams);
    }
}
