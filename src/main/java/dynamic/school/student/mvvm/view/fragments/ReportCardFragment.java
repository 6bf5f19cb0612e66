/*
 * Lets a student pick an exam type from a spinner and view that exam's marksheet. Exam types come
 * through MarksViewModel into two parallel lists that follow the spinner's order, with a
 * placeholder at spinner position 0, so spinner position p maps to examTypes index p-1. Tapping
 * the button asks ReportCardViewModel for a group or an individual marksheet, depending on the
 * chosen type, and the observer either opens the result in ViewPdfActivity or shows a message in
 * the empty layout. Pull-to-refresh repeats the last request, and temporary report card files are
 * deleted when the fragment is destroyed.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.customview.ProgressBarAlertDialog;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.viewmodel.MarksViewModel;
import dynamic.school.student.viewmodel.ReportCardViewModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.activities.ViewPdfActivity;
import dynamic.school.utils.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ReportCardFragment extends Fragment implements AdapterView.OnItemSelectedListener{

    private SwipeRefreshLayout swipeRefresh;
    private Button viewPdfButton;
    private MarksViewModel examTypeViewModel;
    private ReportCardViewModel reportCardViewModel;
    private Spinner examTypeSpinner;
    private ProgressBarAlertDialog progressDialog;
    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;
    private TextView emptyText;
    /**
     * Holds the spinner position last chosen; it is null until onItemSelected first runs, and 0
     * means the placeholder entry.
     */
    private MutableLiveData<Integer> selectedExamType = new MutableLiveData<>();

    /**
     * Shared by the group path in onViewPdfClick and by reloadGroupReport, so both register the
     * same observer instance.
     */
    private Observer<ReportCardModel> reportObserver = responseModel -> handleGroupReport(responseModel);
    /**
     * examTypeNames has one more entry than examTypes, because the placeholder added in
     * onViewCreated sits at index 0, so name i+1 belongs to examTypes.get(i).
     */
    private List<String> examTypeNames = new ArrayList<>();
    private List<ExamTypeModel> examTypes = new ArrayList<>();
    private ArrayAdapter<String> examTypeAdapter;
    /**
     * After an extension in this set, handleIndividualReport hides the status views instead of
     * showing an error toast; the comparison ignores case.
     */
    private  final String[] imageExtensions = {"jpg", "png", "gif","jpeg"};

    private void stopRefreshing(){
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Appends to both lists in step and then refreshes the spinner; a null or empty list leaves
     * them unchanged. The lists are cleared only in onViewCreated, so entries appended here follow
     * the placeholder.
     */
    private void populateExamTypes(List<ExamTypeModel> modelList) {
        if (modelList != null && modelList.size() > 0) {
            for (ExamTypeModel examType : modelList) {
                examTypeNames.add(examType.getName());
                examTypes.add(examType);
            }
            examTypeAdapter.notifyDataSetChanged();
        }
    }

    public static ReportCardFragment newInstance() {
        return new ReportCardFragment();
    }

    private void openPdfViewer(String uri) {
        /*Load the saved marksheet pdf in PdfViewer*/
        Intent intent = new Intent(getActivity(), ViewPdfActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("actionbar_title", getString(R.string.report_card));
        startActivity(intent);
    }

    /**
     * Deletes the entries directly inside the temporary report card folder on external storage.
     * Subfolders that are not empty stay, because File.delete does not remove a non-empty
     * directory; list returns null on an I/O error, and that case is skipped.
     */
    private void clearTempCache(){
        /*Get Path to the Temporary Cache*/
        String path = Environment.getExternalStorageDirectory() + "/Android/data/dynamic.school.eisJanNep/.temp/report_card";
        Timber.d("Path -> %s", path);
        File pathToCache = new File(path);
        if (pathToCache.isDirectory()) {
            String[] cacheContents = pathToCache.list();
            if (cacheContents != null) {
                for (String c: cacheContents) {
                    File child = new File(pathToCache, c);
                    child.delete();
                    Timber.d("Cache contents deleted");
                }
            }
        }
    }

    /**
     * Only a jpg marksheet is opened here: its URI is rewritten to the pdf beside it, so
     * ".../term1.jpg" opens ".../term1.pdf" in the viewer. Any other extension, pdf included, only
     * gets a toast.
     */
    private void showMarksheet(String uri){
        String extension = getFileExtension(uri);
        Timber.d("Extension -> %s", extension);
        if(extension.equalsIgnoreCase("jpg")){
            String pdfUri = uri.replace(".jpg", ".pdf");
            Timber.d("PDF URI -> %s",pdfUri);
            openPdfViewer(pdfUri);
        }else{
            Toast.makeText(getContext(), "PDF version of this marksheet is not available",Toast.LENGTH_SHORT).show();

        }
    }

    private void setupPdfButton() {
        viewPdfButton.setOnClickListener(v -> onViewPdfClick(v));
    }

    /**
     * Returns the text after the last dot anywhere in the string, so "files/a.b/sheet.JPG" gives
     * "JPG". A string without a dot gives an empty string, which handleIndividualReport treats as
     * an invalid URI.
     */
    private String getFileExtension(String uri){
        if (uri.contains(".")){
            return uri.substring(uri.lastIndexOf(".") +1);
        }
        return "";
    }

    private boolean isImageExtension(String extension){
        for (String imageExtension: imageExtensions) {
            if (extension.equalsIgnoreCase(imageExtension)){
                return true;
            }
        }
        return false;
    }

    private void onViewPdfClick(View view) {

        // A null value means nothing has been selected yet, so the click is ignored without
        // feedback.
        if (selectedExamType.getValue() == null) return;
        /*Show the error message if exam spinner
         * is not selected*/
        int typeId = selectedExamType.getValue();
        if (typeId == 0) {
            Toast.makeText(getContext(), "Please select exam type", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the request; each branch of the two handle methods dismisses it.
        progressDialog.show(getChildFragmentManager(), "ReportCardFragment");
        // The spinner position is one ahead of the list index, so position 2 loads
        // examTypes.get(1).
        if (typeId >= 1) {
            if (examTypes != null && examTypes.size() > 0) {
                PreferenceStore prefs = PreferenceStore.getInstance();
                if (examTypes.get(typeId - 1).isIsGroup()) {
                    // The refresh listener is replaced on every request, so a pull repeats the
                    // last exam type chosen; before the first request it only stops the refresh
                    // indicator.
                    swipeRefresh.setOnRefreshListener(() -> reloadGroupReport(prefs, typeId));
                    reportCardViewModel.loadGroupMarkSheet(prefs.getIntPref("student_id"), examTypes.get(typeId - 1).getId()).observe(getViewLifecycleOwner(), reportObserver);
                } else {
                    // A new observer is created here and handed to the refresh lambda, so a reload
                    // delivers to the same instance as this first load.
                    Observer<ReportCardModel> reportObserver = responseModel -> handleIndividualReport(responseModel);
                    swipeRefresh.setOnRefreshListener(() -> reloadIndividualReport(prefs, typeId, reportObserver));
                    reportCardViewModel.loadMarkSheet(prefs.getIntPref("student_id"), examTypes.get(typeId - 1).getId()).observe(getViewLifecycleOwner(), reportObserver);
                }
            }
        }

    }

    /**
     * A null model shows the empty layout. A successful model carries the marksheet URI in its
     * message text. A failed one has its message text shown in the empty layout.
     */
    private void handleGroupReport(ReportCardModel groupReportCardModel) {
        if (groupReportCardModel == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressDialog.dismissDialog();
            return;
        }
        if (groupReportCardModel.isIsSuccess()) {

            String marksheetUri = groupReportCardModel.getResponseMSG().trim();
            progressDialog.dismissDialog();
            showMarksheet(marksheetUri);
            // A Handler built with no arguments posts to the current thread's looper, here the
            // main thread, so the views are hidden 500 ms later.
            new Handler().postDelayed(() -> hideStatusViews(), 500); // Hide the status views after half second
        } else{
            progressBar.setVisibility(View.GONE);
            progressDialog.dismissDialog();
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(groupReportCardModel.getResponseMSG());

        }

    }

    private void hideStatusViews(){
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void reloadGroupReport(PreferenceStore prefs, int typeId) {
        swipeRefresh.setRefreshing(false);
        reportCardViewModel.loadGroupMarkSheet(prefs.getIntPref("student_id"), examTypes.get(typeId - 1).getId()).observe(getViewLifecycleOwner(), reportObserver);
    }

    private void hideStatusViewsDelayed() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * A null model shows the empty layout. On success, showMarksheet is called only if the URI is
     * non-empty and has an extension. On failure the button is hidden and the response message is
     * shown. Example: a successful "…/r.png" yields "png", so showMarksheet toasts that no pdf
     * exists, and because png is in imageExtensions the status views are hidden after 500 ms.
     */
    private void handleIndividualReport(ReportCardModel reportCardModel) {
        if (reportCardModel != null) {
            Timber.d("is Success %s", reportCardModel.isIsSuccess());
        }
        if (reportCardModel == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressDialog.dismissDialog();
        } else if (reportCardModel.isIsSuccess()) {
            String uri = reportCardModel.getResponseMSG().trim();
            if (!uri.isEmpty() && uri != null) {
                String fileExtension = getFileExtension(uri);
                if(fileExtension.isEmpty()){
                    progressDialog.dismissDialog();
                    Toast.makeText(getContext(), "Invalid URI"+fileExtension, Toast.LENGTH_SHORT).show();
                }else{
                    progressDialog.dismissDialog();
                    Timber.d("Marksheet is of type: %s", fileExtension);
                    showMarksheet(uri);

                    // An extension outside imageExtensions, such as "pdf", still reaches
                    // showMarksheet above and then also gets this error toast.
                    if(isImageExtension(fileExtension)){
                        new Handler().postDelayed(() -> hideStatusViewsDelayed(), 500);
                    }else{
                        Toast.makeText(getContext(),"Error while displaying Marksheet",Toast.LENGTH_SHORT).show();
                    }
                }


            } else {
                progressDialog.dismissDialog();
                Toast.makeText(getContext(), "Invalid URL", Toast.LENGTH_SHORT).show();
            }


        } else {
            Timber.d("isSuccess %s", reportCardModel.isIsSuccess());
            progressBar.setVisibility(View.GONE);
            // The button stays hidden until onItemSelected makes it visible again.
            viewPdfButton.setVisibility(View.GONE);
            progressDialog.dismissDialog();
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(reportCardModel.getResponseMSG());
        }
    }


    /**
     * Takes the observer from onViewPdfClick rather than the field, because the field routes to
     * handleGroupReport.
     */
    private void reloadIndividualReport(PreferenceStore prefs, int typeId, Observer<ReportCardModel> reportObserver) {
        swipeRefresh.setRefreshing(false);
        reportCardViewModel.loadMarkSheet(prefs.getIntPref("student_id"), examTypes.get(typeId - 1).getId()).observe(getViewLifecycleOwner(), reportObserver);

    }

    /**
     * Runs after onViewCreated, so the views and view models used here are already assigned. The
     * default refresh listener only stops the indicator until a report has been requested.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        swipeRefresh.setOnRefreshListener(()-> stopRefreshing());

        progressDialog = new ProgressBarAlertDialog();
        // Not cancelable, so the dialog closes only through dismissDialog in the report handlers.
        progressDialog.setCancelable(false);
        PreferenceStore prefs = PreferenceStore.getInstance();
        /*Observe the ExamType */
        examTypeViewModel.loadExamTypes(prefs.getIntPref("student_id")).observe(getViewLifecycleOwner(), examType -> populateExamTypes(examType));

        setupPdfButton();
        // Registered after onViewCreated has set the adapter; position 0 from this listener means
        // the placeholder, which onViewPdfClick rejects with a toast.
        examTypeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_report_card_fragment, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_report_card, container, false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Temporary marksheet files are deleted each time the fragment is destroyed.
        clearTempCache();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the raw spinner position; onViewPdfClick maps it to an examTypes index.
        selectedExamType.setValue(position);
        emptyLayout.setVisibility(View.GONE);
        viewPdfButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The direct cast requires the host to be StudentDashBoardActivity; only a missing host is
        // tolerated.
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getActivity();
        if (activity == null) return;
        activity.getSupportActionBar().setTitle(getString(R.string.report_card));

    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        swipeRefresh = v.findViewById(R.id.swipe_refresh);
        viewPdfButton = v.findViewById(R.id.btn_view_pdf_report_card);
        examTypeViewModel = ViewModelProviders.of(this).get(MarksViewModel.class);
        reportCardViewModel = ViewModelProviders.of(this).get(ReportCardViewModel.class);
        examTypeSpinner = v.findViewById(R.id.frc_examType);
        progressBar = v.findViewById(R.id.frc_progressBar);
        emptyLayout =  v.findViewById(R.id.empty_layout);
        emptyText =  emptyLayout.findViewById(R.id.textView6);
        emptyLayout.setVisibility(View.GONE);
        // Cleared on each view creation because the fragment instance, and with it these lists,
        // can outlive its view; the placeholder is then put back at index 0.
        examTypeNames.clear();
        examTypes.clear();
        examTypeNames.add(getString(R.string.selectExamType));
        // Without a context no adapter is created and the spinner stays empty.
        if (getContext() == null) return;
        examTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, examTypeNames);
        examTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        examTypeSpinner.setAdapter(examTypeAdapter);

    }
}
