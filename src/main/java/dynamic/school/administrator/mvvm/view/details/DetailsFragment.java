/*
 * Shows the students of one class and section. newInstance stores the request parameters in the
 * arguments, and onViewCreated binds the list, progress and empty views. onActivityCreated reads
 * the parameters back and observes the view model's result. Each result either fills the adapter
 * or swaps in the empty view.
 */
package dynamic.school.administrator.mvvm.view.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentListModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.student.ClassListModel;
import dynamic.school.administrator.mvvm.model.student.ClassListStudentResponse;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.student.list.StudentListAdapter;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The students of one class and section of a summary tile.
 */
public class DetailsFragment extends AdministratorBaseFragment {

    private AdminParam params;
    /**
     * Created once per fragment instance, so a recreated view is attached to the same adapter and
     * its rows.
     */
    private final StudentListAdapter adapter = new StudentListAdapter();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private View emptyLayout;

    /**
     * Only params goes into the arguments bundle, under the key that onActivityCreated reads. The
     * title joins the class and section names with one space: "Five" and "A" give "Five A".
     */
    public static DetailsFragment newInstance(ClassListModel classModel, AdminParam params) {
        DetailsFragment fragment = new DetailsFragment();
        fragment.title = classModel.getClassName() + " " + classModel.getSectionName();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The progress bar is hidden for every outcome. A null or empty list shows the empty layout in
     * place of the list.
     */
    private void showStudents(List<ClassListStudentResponse> students) {
        progressBar.setVisibility(View.GONE);
        if (students == null || students.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        List<StudentListModel> rows = new ArrayList<>();
        // Each response becomes one row carrying the name, contact number and father's name, with
        // null as the fourth value.
        for (ClassListStudentResponse student : students)
            rows.add(new StudentListModel(student.getName(), student.getContactNo(), student.getFatherName(), null));
        adapter.setStudents(rows);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the views that showStudents touches are bound before
        // any result can arrive. Observing with the view lifecycle owner drops the observer when
        // the view is destroyed.
        params = (AdminParam) requireArguments().getSerializable("params");
        DetailsViewModel viewModel = ViewModelProviders.of(this).get(DetailsViewModel.class);
        viewModel.fetchStudents(params).observe(getViewLifecycleOwner(), this::showStudents);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
