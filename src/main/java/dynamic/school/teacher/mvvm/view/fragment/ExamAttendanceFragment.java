/*
 * Lets the user pick an exam through ExamAttendanceChooser, asks StudentExamAttendanceViewModel
 * for that exam's students, shows them in a RecyclerView and submits the edited attendance
 * together with the stored user_id. The chosen exam is kept in examModel; at submit time
 * buildAttendanceList copies its exam type, paper type and subject into every row, and
 * pull-to-refresh reuses the same exam. showExamList renders whatever getStudentList's LiveData
 * delivers and shows the radio group and submit button only for a non-empty list.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.adapter.ExamAttendanceAdapter;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.view.fragment.dialog.ExamAttendanceChooser;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.SnackbarUtils;
import dynamic.school.viewmodel2.StudentExamAttendanceViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExamAttendanceFragment extends TeacherBaseFragment {

    private StudentExamAttendanceViewModel viewModel;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private RadioGroup radioGroup;
    /**
     * The last exam chosen in the chooser; it stays null until a choice is made, and while it is
     * null buildAttendanceList returns an empty list.
     */
    private SendStudentListForExamAttendanceModel examModel;
    private FloatingActionButton submitButton;
    private ExamAttendanceAdapter adapter = new ExamAttendanceAdapter();
    private SwipeRefreshLayout swipeRefresh;


    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    /**
     * Runs after onViewCreated's bindViews, so swipeRefresh is already bound here. The empty
     * layout starts visible. The first refresh listener only stops the spinner, because there is
     * no exam to reload yet; onExamSelected replaces it with a listener that fetches again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        if (view!=null) {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }

        viewModel = ViewModelProviders.of(this).get(StudentExamAttendanceViewModel.class);

        observeExams();

        swipeRefresh.setOnRefreshListener(this::stopRefreshing);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exam_attendance_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

    }

    /**
     * Returns without binding anything if getView is null. It ends with hideList then
     * showRecycler, so the radio group and submit button start hidden while the recycler is
     * visible and the progress bar is gone.
     */
    private void bindViews(){
        View view = getView();

        if (view==null) {
            return;
        }

        recyclerView=view.findViewById(R.id.recycler_view);
        progressBar=view.findViewById(R.id.progressbar);
        radioGroup=view.findViewById(R.id.radioGroup);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        FloatingActionButton showChooser = view.findViewById(R.id.eafShowChooser);
        showChooser.setOnClickListener(this::openChooser);

        //instatiate submit button
        submitButton = view.findViewById(R.id.eafSubmitAttendance);
        submitButton.setOnClickListener(this::confirmSubmit);

        radioGroup.setOnCheckedChangeListener(this::onTypeChecked);

        hideList();
        showRecycler();

    }

    private void openChooser(View view) {

        ExamAttendanceChooser examAttendanceChooser = ExamAttendanceChooser.newInstance();
            examAttendanceChooser.setCancelable(false);
            examAttendanceChooser.show(getChildFragmentManager(), examAttendanceChooser.getTag());

            examAttendanceChooser.setListener(model -> {
                onExamSelected(model);
            });

    }


    private void confirmSubmit(View view) {
        new AlertDialog.Builder(view.getContext())
                .setTitle(getString(R.string.confirm))
                .setMessage(getString(R.string.do_you_want_to_submit_attendance))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> submitAttendance(dialog, which))
                .setNegativeButton(getString(R.string.action_cancel),
                        (dialogInterface, i) -> {

                        }).create().show();
    }

    public static ExamAttendanceFragment newInstance() {
        return new ExamAttendanceFragment();
    }

    /**
     * A non-null, non-empty list replaces the adapter items and attaches a new LinearLayoutManager
     * and the adapter on every call. A null or empty list clears the adapter and shows the empty
     * layout. When getView is null the view lookups are skipped, and in the empty case hideList is
     * skipped as well.
     */
    private void showExamList(List<ReturnStudentListForExamAttendanceModel> examList) {
        if (examList!=null && examList.size() > 0) {

            showRecycler();
            showList();

            if (getView()!=null) {
                View emptyLayout = getView().findViewById(R.id.empty_layout);
                emptyLayout.setVisibility(View.GONE);
            }

            adapter.setItems(examList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clear();

            if (getView()!=null) {

                View emptyLayout = getView().findViewById(R.id.empty_layout);
                emptyLayout.setVisibility(View.VISIBLE);

                hideList();

            }

        }
    }

    private void showRecycler(){
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void showList() {
        radioGroup.setVisibility(View.VISIBLE);
        submitButton.show();
    }

    private void hideList(){
        radioGroup.setVisibility(View.INVISIBLE);
        submitButton.hide();
    }

    /**
     * Sets one attendance type on every row: TH gives 1, PR 2, Both 3 and Grading 4. With no rows,
     * or with any other id, nothing changes.
     */
    private void onTypeChecked(RadioGroup group, int checkedId) {

        if (adapter.getItemCount() == 0) {
            return;
        }

        switch (checkedId){
            case R.id.radioBtnTH:
                adapter.setAllAttendance(1);
                break;

            case R.id.radioBtnPR:
                adapter.setAllAttendance(2);
                break;

            case R.id.radioBtnBoth:
                adapter.setAllAttendance(3);
                break;


            case R.id.radioBtnGrading:
                adapter.setAllAttendance(4);
                break;
        }

    }


    /**
     * Sends the user_id preference together with the rows built from adapter.getItems, and
     * observes the returned LiveData with the fragment as owner; each confirmation starts a new
     * observation.
     */
    private void submitAttendance(DialogInterface dialog, int which) {

        PreferenceStore store = PreferenceStore.getInstance();

        viewModel.saveStudentExamAttendance(store.getIntPref("user_id"),buildAttendanceList(adapter.getItems()))
                .observe(this, model -> showSaveResult(model));

    }

    /**
     * A submit made before any exam is chosen sends no rows. Each row combines the per-student
     * attendance type, student id and remarks from the adapter with the chosen exam's type id,
     * paper type and subject id; for example, three students under one exam give three entries
     * that share the same exam fields.
     */
    private List<SendSaveStudentExamAttendance> buildAttendanceList(List<ReturnStudentListForExamAttendanceModel> list) {

        List<SendSaveStudentExamAttendance> attendanceList = new ArrayList<>();

        if (examModel == null) {
            return attendanceList;
        }

        for (ReturnStudentListForExamAttendanceModel model: list){

            SendSaveStudentExamAttendance studentExamAttendance = new SendSaveStudentExamAttendance();
            studentExamAttendance.setAttendanceType(model.getAttendanceType());
            studentExamAttendance.setStudentId(model.getStudentId());
            studentExamAttendance.setRemarks(model.getRemarks());

            studentExamAttendance.setExamTypeId(examModel.getExamTypeId());
            studentExamAttendance.setPaperType(examModel.getPaperTpe());
            studentExamAttendance.setSubjectId(examModel.getSubjectId());

            attendanceList.add(studentExamAttendance);
        }

        return attendanceList;

    }

    /**
     * A null result shows a fixed error snackbar; otherwise the model's response message is shown
     * as it is.
     */
    private void showSaveResult(ReturnSaveStudentExamAttendanceModel model){
        if (model==null) {
            SnackbarUtils.showSnackbar(this, "There was an error attendance could not be completed.");
            return;
        }

        //show result
        SnackbarUtils.showSnackbar(this, model.getResponseMSG());
    }

    /**
     * Ignores a null selection. It stores the exam for buildAttendanceList, requests that exam's
     * student list, and replaces the refresh listener with one that stops the spinner and fetches
     * again for the same exam object.
     */
    private void onExamSelected(SendStudentListForExamAttendanceModel examModel) {

        if (examModel == null) {
            return;
        }

        this.examModel = examModel;

        viewModel.fetchStudentListForExamAttendance(examModel);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                viewModel.fetchStudentListForExamAttendance(examModel);
            }
        });

    }

    /**
     * Observing with the view lifecycle owner stops updates once the view is destroyed.
     */
    private void observeExams(){
        viewModel.getStudentList().observe(getViewLifecycleOwner(), this::showExamList);
    }

    private void stopRefreshing(){
        swipeRefresh.setRefreshing(false);
    }

}
