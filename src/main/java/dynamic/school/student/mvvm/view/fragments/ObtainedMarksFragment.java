/*
 * Shows a student's marks for an exam type chosen in a spinner. The view model's exam types fill
 * the spinner below a fixed prompt entry, and one observed marks stream drives the list and the
 * summary through showMarks. A selection asks the view model for normal or group marks of the
 * student id kept in preferences, and a button flips the list between marks and grades.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.adapter.MarksAdapter;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.viewmodel.MarksViewModel;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/** Marks sheet: pick an exam type, see the marks (or grades) of each subject. */
public class ObtainedMarksFragment extends StudentBaseFragment implements AdapterView.OnItemSelectedListener {

    /**
     * examTypes and examTypeNames stay offset by one: spinner entry i shows examTypes[i - 1],
     * since entry 0 is the prompt.
     */
    private final List<ExamTypeModel> examTypes = new ArrayList<>();
    private final List<String> examTypeNames = new ArrayList<>();
    private ArrayAdapter<String> examTypeAdapter;
    private MarksViewModel viewModel;
    private MarksAdapter marksAdapter;
    private TextView summaryText;
    private Button toggleButton;
    private boolean showingMarks = true;

    public static ObtainedMarksFragment newInstance() {
        return new ObtainedMarksFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_obtained_marks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summaryText = view.findViewById(R.id.fom_summary);
        marksAdapter = new MarksAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.fom_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(marksAdapter);
        toggleButton = view.findViewById(R.id.fom_toggle);
        toggleButton.setOnClickListener(v -> toggleMarks());

        examTypeNames.add(getString(R.string.selectExamType));
        examTypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, examTypeNames);
        examTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = view.findViewById(R.id.fom_examType);
        spinner.setAdapter(examTypeAdapter);
        spinner.setOnItemSelectedListener(this);

        viewModel = new ViewModelProvider(this).get(MarksViewModel.class);
        // Marks are observed before any selection can ask for them, so each later load reaches
        // showMarks.
        viewModel.getObtainedMarks2().observe(getViewLifecycleOwner(), this::showMarks);
        viewModel.loadExamTypes(getStudentId()).observe(getViewLifecycleOwner(), this::populateExamTypes);
        setTitleRes(R.string.marks_sheet);
    }

    private int getStudentId() {
        return PreferenceStore.getInstance().getIntPref("student_id");
    }

    /**
     * A null list keeps the current entries; otherwise subList(1, size).clear() removes every name
     * after the prompt before the new names go in, so reloading does not duplicate them.
     */
    private void populateExamTypes(List<ExamTypeModel> types) {
        if (types == null) return;
        examTypes.clear();
        examTypes.addAll(types);
        examTypeNames.subList(1, examTypeNames.size()).clear();
        for (ExamTypeModel type : types) {
            examTypeNames.add(type.getName());
        }
        examTypeAdapter.notifyDataSetChanged();
    }

    private void toggleMarks() {
        showingMarks = !showingMarks;
        // The button names the mode a tap will switch to: grade while marks are shown, marks while
        // grades are shown.
        toggleButton.setText(showingMarks ? R.string.grade : R.string.marks);
        marksAdapter.toggleDisplayMode();
    }

    private void showMarks(ObtainedMarksPojo pojo) {
        if (pojo == null) return;
        // With success and a mark list the summary reads obtained / full, GPA and result, e.g. 450
        // / 500   GPA 3.6   Pass; anything else clears the list and shows the response message.
        if (pojo.isSuccess() && pojo.getMarkColl() != null) {
            marksAdapter.setMarks(pojo.getMarkColl());
            summaryText.setText(pojo.getObtainMark() + " / " + pojo.getFullMark() + "   GPA " + pojo.getGPA()
                    + "   " + pojo.getResult());
        } else {
            marksAdapter.setMarks(new ArrayList<>());
            summaryText.setText(pojo.getResponseMSG());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Entry 0 and any position beyond the loaded types are ignored, which also covers the
        // spinner's first automatic selection; with three types, entries 1 to 3 load examTypes 0
        // to 2.
        if (position < 1 || position > examTypes.size()) return;
        ExamTypeModel type = examTypes.get(position - 1);
        if (type.isIsGroup()) {
            viewModel.loadGroupMarks(getStudentId(), type.getId());
        } else {
            viewModel.loadObtainedMarks(getStudentId(), type.getId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
