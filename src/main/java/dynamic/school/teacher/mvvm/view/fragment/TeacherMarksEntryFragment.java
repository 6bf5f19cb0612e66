/*
 * Lets a teacher choose a class, a subject and an exam type in cascading spinners, load the
 * students for that choice, sort the list and submit their marks. Each choice starts the next
 * step: a class loads subjects for the logged-in employee, a subject loads exam types, and an exam
 * type reveals the fetch button. The chosen ids are kept in fields that the fetch button,
 * swipe-to-refresh and submit read later. The list of students passed to the adapter is the same
 * list that is validated and saved on submit. onViewCreated binds the views before
 * onActivityCreated starts loading classes, which the framework's callback order guarantees.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import dynamic.school.eisJanNep.R;
import dynamic.school.adapter.MarksEntryAdapter;
import dynamic.school.viewmodel2.AttendanceViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.viewmodel2.MarksEntryViewModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.PutTeacherMarksEntryReturn;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherMarksEntryFragment extends TeacherBaseFragment implements View.OnClickListener {


    private Spinner spinnerClass;
    private Spinner spinnerSubject;
    private Spinner spinnerExamType;
    private Button fetchButton;
    private RecyclerView recyclerView;
    private FloatingActionButton submitButton;
    private RelativeLayout sortLayout;
    private ImageButton sortButton;

    private MarksEntryViewModel marksViewModel;
    private HomeWorkViewModel subjectViewModel;
    private AttendanceViewModel classViewModel;

    /**
     * These defaults are replaced with localized strings in onViewCreated. The index order matters
     * because applySortOrder maps 0, 1 and 2 to name, roll number and symbol number.
     */
    private String[] columnNames = {"Name", "Roll No.", "Symbol No."};
    private String[] sortOrderNames = {"Ascending", "Descending"};
    /**
     * sortColumn indexes columnNames, and sortOrder indexes sortOrderNames, where 0 is passed to
     * the adapter as true. Both outlive the dialogs, so each dialog opens with the last choice
     * preselected.
     */
    private Integer sortColumn = 0;
    private Integer sortOrder = 0;

    /**
     * Both are set only by spinner selection and stay 0 until the user makes a choice.
     */
    private int subjectId, examTypeId;
    PreferenceStore prefs;
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefresh;
    private ConstraintLayout emptyLayout;
    private TextView fullMarks;
    private TextView fullMarksTitle;
    private List<StudentListForMarkEntryModel> students;

    /**
     * These are rebuilt as single-element lists on every class selection and stay null until the
     * first one. Later code reads only element 0.
     */
    private List<Integer> classIds;
    private List<Integer> sectionIds;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three view models are scoped to this fragment, so they survive configuration changes
        // together with it.
        classViewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
        subjectViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        marksViewModel = ViewModelProviders.of(this).get(MarksEntryViewModel.class);
        loadClasses();

        // Nothing has been loaded yet, so this first refresh handler only clears the indicator.
        // onClick replaces it once a student fetch has been requested.
        swipeRefresh.setOnRefreshListener(() -> {
            stopRefresh();
        });
    }

    private void loadClasses() {

        // The callback is tied to the view lifecycle, so it stops when the view is destroyed.
        classViewModel.getClassList2(1).observe(getViewLifecycleOwner(), result -> {
            populateClasses(result);
        });
    }

    /**
     * Position 0 of the spinner holds a prompt, so spinner position p maps to classListModels
     * index p - 1; choosing position 2 uses classListModels.get(1). A null or empty result leaves
     * the spinner without a new adapter or listener.
     */
    private void populateClasses(List<ClassListModel> classListModels) {
        List<String> classes = new ArrayList<>();
        classes.add(getResources().getString(R.string.selectClass));
        if (classListModels != null && classListModels.size() > 0) {
            for (ClassListModel classListModel : classListModels) {
                classes.add(classListModel.getClassName() + " " + classListModel.getSection());
            }

            ArrayAdapter<String> classAdapter =
                    new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, classes);
            classAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinnerClass.setAdapter(classAdapter);
            spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 1) {
                        // New lists are created rather than appended to, so only the current class
                        // and section are sent.
                        classIds  =  new ArrayList<>();
                        sectionIds=new ArrayList<>();
                        classIds.add(classListModels.get(position - 1).getClassId());
                        sectionIds.add(classListModels.get(position - 1).getSectionId());
                        // The employee id comes from preferences. Subjects are requested for that
                        // employee and the chosen class and section.
                        fetchSubjects(prefs.getIntPref("employee_id"), classIds,sectionIds);
                        spinnerSubject.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Each call asks the view model for a new LiveData, and populateSubjects rebuilds the subject
     * spinner from the result.
     */
    private void fetchSubjects(int empId, List<Integer> cId, List<Integer> secId) {
        subjectViewModel.getSubjectList(empId, cId, secId).observe(this, result -> {
            populateSubjects(result);
        });
    }

    /**
     * The same prompt offset applies here: spinner position p selects subjectListModels index p -
     * 1.
     */
    private void populateSubjects(List<SubjectListModel> subjectListModels) {
        List<String> subjects = new ArrayList<>();
        subjects.add(getResources().getString(R.string.selectSubject));
        if (subjectListModels != null && subjectListModels.size() > 0) {
            for (SubjectListModel subjectListModel : subjectListModels) {
                subjects.add(subjectListModel.getName());
            }

            ArrayAdapter<String> subjectAdapter =
                    new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, subjects);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinnerSubject.setAdapter(subjectAdapter);
            spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 1) {
                        // The subject id is stored for the later student fetch. Exam types are
                        // only requested once a real subject is chosen.
                        subjectId = subjectListModels.get(position - 1).getId();
                        observeExamTypes();
                        spinnerExamType.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    private void observeExamTypes() {
        // The exam type request takes no class or subject, and it is made again on every subject
        // selection.
        marksViewModel.getExamTypes().observe(this, result -> {
            populateExamTypes(result);
        });
    }

    private void populateExamTypes(List<ExamTypeModel> examTypeModels) {
        List<String> examTypes = new ArrayList<>();
        examTypes.add(getResources().getString(R.string.selectExamType));
        if (examTypeModels != null && examTypeModels.size() > 0) {
            for (ExamTypeModel examType : examTypeModels) {
                examTypes.add(examType.getName());
            }

            ArrayAdapter<String> exmTypeAdapter =
                    new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, examTypes);
            exmTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinnerExamType.setAdapter(exmTypeAdapter);
            spinnerExamType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 1) {
                        // Going back to a prompt entry does not hide the fetch button again. For
                        // that reason onClick still calls validateSelection before it uses these
                        // ids.
                        examTypeId = examTypeModels.get(position - 1).getId();
                        fetchButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_teacher_marks_entry_btnStudentLList:
                // Validation runs before classIds is read, so the fetch only goes ahead when a
                // real class, subject and exam type are selected.
                if (validateSelection()) {
                    progressBar.setVisibility(View.VISIBLE);
                    timber.log.Timber.i("input parameter" +classIds.get(0)+"/"+sectionIds.get(0)+"/"+subjectId+"/"+examTypeId);
                    // The callback is held in a variable so the refresh handler can attach the
                    // same callback to a fresh request.
                    Observer<List<StudentListForMarkEntryModel>> observer = result -> {
                        showStudents(result);
                    };

                    // This replaces the stop-only handler set in onActivityCreated, so a swipe now
                    // reloads the students.
                    swipeRefresh.setOnRefreshListener(() -> {
                        refreshStudents(observer);
                    });

                    // The arguments go in the order class, section, exam type, subject. Note that
                    // the exam type comes before the subject.
                    marksViewModel.getStudentsForMarkEntry(
                            classIds.get(0), sectionIds.get(0), examTypeId, subjectId).observe(this, observer);
                }
                break;
            case R.id.fab_submit:
                confirmSubmit();
        }
    }

    /**
     * The spinners are checked in order: class, subject, exam type. Only the first one still on
     * its prompt (position 0) is highlighted, and the rest are not checked.
     */
    private boolean validateSelection() {
        if (spinnerClass.getSelectedItemPosition() == 0) {
            highlightSpinnerError(spinnerClass);

            return false;
        } else if (spinnerSubject.getSelectedItemPosition() == 0) {
            highlightSpinnerError(spinnerSubject);

            return false;
        } else if (spinnerExamType.getSelectedItemPosition() == 0) {
            highlightSpinnerError(spinnerExamType);

            return false;
        } else {
            return true;
        }
    }

    /**
     * Marks the displayed item red with an error, then opens the dropdown through performClick so
     * the user can pick. This only happens when the selected view is a TextView, which is what
     * simple_list_item_1 gives.
     */
    private void highlightSpinnerError(Spinner spinner) {
        View itemSelectedView = spinner.getSelectedView();
        if (itemSelectedView instanceof TextView) {
            try {
                spinner.requestFocus();
                TextView view = (TextView) itemSelectedView;
                view.setError(getString(R.string.error));
                view.setTextColor(Color.RED);
                view.setText(getString(R.string.error_message));
                spinner.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks are only sent after the user confirms. "Yes" calls submitMarks, and "No" just
     * dismisses the dialog.
     */
    private void confirmSubmit() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        dialog.setTitle(getString(R.string.submit_mark));
        dialog.setMessage(getString(R.string.are_you_sure));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), (dialog1, which) -> {
            submitMarks(dialog1, which);
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), (dialog12, which) -> dialog12.dismiss());
        dialog.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.marks_entry, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The labels are localized here because getString needs the fragment to be attached. The
        // order must stay name, roll number, symbol number to match applySortOrder.
        sortOrderNames = new String[]{getString(R.string.ascending), getString(R.string.descending)};
        columnNames = new String[]{getString(R.string.label_profile_name), getString(R.string.roll_number), getString(R.string.symbol_number)};

        prefs = new PreferenceStore(view.getContext());


        fullMarksTitle = view.findViewById(R.id.ftmeFullMarksTitle);
        fullMarks = view.findViewById(R.id.ftmeFullMarks);

        spinnerClass = view.findViewById(R.id.fragment_teacher_marks_entry_spinnerClass);
        spinnerSubject = view.findViewById(R.id.fragment_teacher_marks_entry_spinnerSubject);
        spinnerExamType = view.findViewById(R.id.fragment_teacher_marks_entry_spinnerExamType);
        fetchButton = view.findViewById(R.id.fragment_teacher_marks_entry_btnStudentLList);
        recyclerView = view.findViewById(R.id.recycler_view);
        submitButton = view.findViewById(R.id.fab_submit);
        sortLayout = view.findViewById(R.id.layout_sort);
        sortButton = view.findViewById(R.id.sort_by);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        coordinatorLayout = view.findViewById(R.id.fragment_teacher_marks_entry_coordinatorLayout);

        // Both buttons go to onClick, which tells them apart by view id.
        fetchButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Full marks come from the first student's paper type. Type 1 shows getFTH, type 2 shows
     * getFPR, and type 3 shows their sum: with FTH 75 and FPR 25 it shows 100. Any other type
     * leaves the previous text in place.
     */
    private void showStudents(List<StudentListForMarkEntryModel> studentListForMarkEntryModels) {
        progressBar.setVisibility(View.GONE);
        if (studentListForMarkEntryModels != null && studentListForMarkEntryModels.size() > 0) {
            // A fresh list is built on each load, so submit works on only the latest students and
            // not on those of an earlier fetch.
            students = new ArrayList<>();
            if(studentListForMarkEntryModels.get(0).getPaperType()==1){
                fullMarks.setText(String.valueOf(studentListForMarkEntryModels.get(0).getFTH()));
            }else if(studentListForMarkEntryModels.get(0).getPaperType()==2){
                fullMarks.setText(String.valueOf(studentListForMarkEntryModels.get(0).getFPR()));
            }else if(studentListForMarkEntryModels.get(0).getPaperType()==3){
                fullMarks.setText(String.valueOf(studentListForMarkEntryModels.get(0).getFPR()+studentListForMarkEntryModels.get(0).getFTH()));
            }
            fullMarksTitle.setVisibility(View.VISIBLE);
            fullMarks.setVisibility(View.VISIBLE);

            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            students.addAll(studentListForMarkEntryModels);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setAutoMeasureEnabled(false);
            recyclerView.setLayoutManager(layoutManager);

            MarksEntryAdapter adapter = new MarksEntryAdapter(getContext(), students);
            recyclerView.setAdapter(adapter);
            // The stored sort choice is applied right away, so a reload keeps the ordering the
            // user last picked.
            applySortOrder(adapter);

            // In the first dialog, a column is stored in sortColumn as soon as it is tapped, even
            // if the dialog is then cancelled. OK applies the sort, and "Type" opens a second
            // dialog to choose the order.
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialAlertDialogBuilder(getContext())
                            .setTitle(getString(R.string.sort_by))
                            .setNeutralButton(getString(R.string.action_cancel), (dialog, which) -> dialog.dismiss())
                            .setNegativeButton(getString(R.string.type), (dialog, which) -> showSortOrderDialog(adapter, dialog, which))
                            .setPositiveButton(getString(R.string.ok), (dialog, which) -> applySortAndDismiss(adapter, dialog, which))
                            .setSingleChoiceItems(columnNames, sortColumn, (dialog, which) -> setSortColumnIndex(dialog, which))
                            .show();
                }

                // In the second dialog, the ascending or descending choice is stored on tap, and
                // OK sorts again using both stored indexes.
                private void showSortOrderDialog(MarksEntryAdapter adapter, DialogInterface dialog, int which) {
                    new MaterialAlertDialogBuilder(getContext())
                            .setTitle(getString(R.string.sort_by))
                            .setPositiveButton(getString(R.string.ok), (dialog1, which1) -> applySortFromDialog(adapter, dialog1, which1))
                            .setSingleChoiceItems(sortOrderNames, sortOrder, (dialog1, which1) -> setSortOrderIndex(dialog1, which1))
                            .show();
                }

                private void applySortFromDialog(MarksEntryAdapter adapter, DialogInterface dialog1, int which1) {
                    applySortOrder(adapter);
                }

                private void setSortOrderIndex(DialogInterface dialog1, int which1) {
                    sortOrder = which1;
                }

                private void setSortColumnIndex(DialogInterface dialog, int which) {
                    sortColumn = which;
                }

                private void applySortAndDismiss(MarksEntryAdapter adapter, DialogInterface dialog, int which) {
                    applySortOrder(adapter);
                    dialog.dismiss();
                }
            });

            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);
            submitButton.show();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            submitButton.hide();
        }
    }

    // Column index follows columnNames: name, roll number, symbol number
    private void applySortOrder(MarksEntryAdapter adapter) {
        switch (sortColumn) {
            case 0:
                // When sortOrder is 0 the adapter gets true, which the labels show as ascending. A
                // sortColumn outside 0 to 2 leaves the list in its current order.
                adapter.sortByName(sortOrder == 0);
                break;
            case 1:
                adapter.sortByRollNo(sortOrder == 0);
                break;
            case 2:
                adapter.sortBySymbolNo(sortOrder == 0);
        }
    }

    private void refreshStudents(Observer<List<StudentListForMarkEntryModel>> observer) {
        // The indicator is cleared at once, before the request returns. The ids are read from the
        // fields as they are now, so a spinner changed after the last fetch changes what the
        // refresh loads.
        swipeRefresh.setRefreshing(false);

        marksViewModel.getStudentsForMarkEntry(classIds.get(0), sectionIds.get(0), examTypeId, subjectId).observe(this, observer);
    }


    private void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Nothing is sent when no students have been loaded. If any student fails the theory,
     * practical or grading check, the whole submission is stopped with a toast and no partial save
     * is made.
     */
    private void submitMarks(DialogInterface dialog, int which) {
        if (students != null && students.size() > 0) {
            boolean isInvalidFieldsFound = false;
            for (int i = 0; i < students.size(); i++) {
                StudentListForMarkEntryModel student = students.get(i);
                if (!student.isTheoryMarksValid() || !student.isPracticalMarksValid() || !student.isGradingMarksValid()) {
                    isInvalidFieldsFound = true;
                }
            }

            if (isInvalidFieldsFound) {
                Toast.makeText(getContext(), getString(R.string.fields_are_invalid), Toast.LENGTH_SHORT).show();
                return;
            }


            // The whole student list is sent in one save request.
            marksViewModel.saveMarks(students).observe(this, response -> {
                showSubmitResult(response);
            });
        }
    }

    /**
     * A null response shows a "no response" message. Otherwise the server's message is shown
     * whether or not the save succeeded. The success branch wraps it in String.valueOf, so a null
     * message shows the text "null".
     */
    private void showSubmitResult(PutTeacherMarksEntryReturn response) {
        if (response == null) {
            SnackbarUtils.showLongSnackbar(coordinatorLayout, getString(R.string.no_response_received));
            timber.log.Timber.e("DBUGFROMHERE -------> null from submit.");
            return;
        }

        timber.log.Timber.e("DBUGFROMHERE -------> %s", new Gson().toJson(response));
        new Gson().toJson(response);
        timber.log.Timber.d("i am here "+response.getResponseMSG());
        if (!response.isIsSuccess()) {
            response.getResponseMSG();

            SnackbarUtils.showLongSnackbar(coordinatorLayout, response.getResponseMSG());
        } else {
            SnackbarUtils.showLongSnackbar(coordinatorLayout, String.valueOf(response.getResponseMSG()));

        }
    }
}
