/*
 * Shows a student list supplied by StudentListViewModel in a RecyclerView. onViewCreated binds the
 * progress bar and the list and attaches the adapter. onActivityCreated then registers an observer
 * and calls loadStudents. The posted list reaches handleStudents, which fills the adapter and
 * swaps the progress bar for the list. There is no empty state, so whatever list arrives is shown.
 */
package dynamic.school.administrator.mvvm.view.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentListModel;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.student.list.StudentListAdapter;
import dynamic.school.eisJanNep.R;

import java.util.List;

public class StudentListFragment extends AdministratorBaseFragment {

    private StudentListViewModel viewModel;
    /**
     * Created with the fragment, so it exists before onViewCreated attaches it.
     */
    private StudentListAdapter adapter = new StudentListAdapter();
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * Hides the progress bar on every update, even when the list is empty.
     */
    private void handleStudents(List<StudentListModel> students){
        adapter.setStudents(students);
        showList();
    }

    private void showList() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(StudentListViewModel.class);

        Observer<List<StudentListModel>> observer = studentList -> handleStudents(studentList);
        // Observed with the fragment itself as the lifecycle owner. It is registered before
        // loadStudents, so the posted list is delivered to it.
        viewModel.getStudentList().observe(this, observer);

        viewModel.loadStudents();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressbar);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
