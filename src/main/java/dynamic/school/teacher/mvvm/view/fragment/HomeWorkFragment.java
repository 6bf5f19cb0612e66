/*
 * Lets a teacher build and submit a homework assignment: classes and sections picked in a
 * multi-selection spinner trigger loading of subjects and homework types for that selection, whose
 * spinners then record the chosen ids. Dates, chapter, page, title, content, notes and file
 * attachments are gathered into fields, and the attachments accumulate in a shared list fed by
 * activity results and EventBus events. The send button runs validate(), which also copies the
 * text inputs into fields, and then shows a confirmation alert. Submission itself starts only when
 * a FlagHolder event with a true flag arrives; it builds a PutHomeWorkModel from those fields and
 * hands it to the homework view model. onSubmitResult then clears the attachments and, on success,
 * resets the form; EventBus delivery works only between onStart and onStop.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hornet.dateconverter.d;

import dynamic.school.ui.camera.photo.PhotoCapture;
import dynamic.school.common.media.files.FilePicker;
import dynamic.school.viewmodel2.AttendanceViewModel;
import dynamic.school.viewmodel2.HomeWorkViewModel;
import dynamic.school.customview.ConfirmationAlert;
import dynamic.school.customview.LoadingAlertDialog;
import dynamic.school.customview.ProgressBarAlertDialog;
import dynamic.school.customview.VoiceRecordFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.holders.FlagHolder;
import dynamic.school.holders.StringHolder;
import dynamic.school.library.nepcal.NepaliDatePicker;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.HomeWorkTypeModel;
import dynamic.school.teacher.mvvm.model.PutHomeWorkModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.view.fragment.dialog.DocumentSelfiChooser;
import dynamic.school.utils.FilePathUtils;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.MultiSelectionSpinner;
import dynamic.school.utils.NepaliCalendarNames;
import dynamic.school.utils.NepaliDateConverter;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.ViewTextSetter;
import dynamic.school.utils.permission.PermissionCallback;
import dynamic.school.utils.permission.PermissionRequester;
import dynamic.school.utils.picker.FileImporter;
import dynamic.school.utils.picker.ImportCallback;
import dynamic.school.utils.picker.PickedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment screen for assigning homework; it is its own click listener, but only the send button
 * is routed through onClick.
 */
public class HomeWorkFragment
        extends TeacherBaseFragment
        implements View.OnClickListener {

    /*
     * Section: Constants
     * */
    private static final Drawable NO_DRAWABLE = null;
    /**
     * Static, so every instance of this fragment shares it; set by the permission callback in
     * onCreateView and read to allow the voice and video attachment options; nothing here sets it
     * back to false.
     */
    private static boolean permissionsGranted;


    /*
     * Section: Variables
     * */
    private String fromDateText,
            toDateText;
    /**
     * Written only by the spinner listeners; employeeId is read from the "employee_id" preference
     * at the moment a homework type at position 1 or higher is chosen.
     */
    private int
            employeeId,
            subjectId,
            homeWorkTypeId;
    /**
     * Parallel lists where index i is one class/section pair; they are assigned as references to
     * cls1 and sec, so later changes to those lists show through here.
     */
    private List<Integer>
            classIds,
            sectionIds;
    /**
     * Start out set from today's date in setupViews and are replaced by the date pickers;
     * validate() reads d(), c() and a() from them to build the date texts and check their order.
     */
    private d
            from,
            to;
    /**
     * Created lazily when the first submission starts, and dismissed by onSubmitResult.
     */
    private LoadingAlertDialog loadingDialog;
    private View rootView;
    /**
     * Class/section picker; its selection listener, set in onClassesLoaded, drives the loading of
     * subjects and homework types.
     */
    private MultiSelectionSpinner mspClassNames;
    private Spinner
            spinnerHomeWorkType,
            spinnerSubjects;
    /**
     * edit is the notes field; its text goes into the model's notes directly at submit time rather
     * than through validate().
     */
    private EditText
            editTextFromDate,
            editTextToDate,
            editTextChapterName,
            editTextPageNumber,
            editTextTitle,
            editTextContent,
            edit;
    private Button btnSend;
    private TextView txtPath;
    private ProgressBarAlertDialog progressDialog;
    private HomeWorkViewModel homeWorkVM;
    private AttendanceViewModel attendanceVM;
    /**
     * Taken once when the fragment is built; it gives the starting year, month and day of the
     * Gregorian date dialog.
     */
    private final Calendar c
            = Calendar.getInstance();
    /**
     * Copied from the inputs by validate(), so the submit handler sends whatever they held at the
     * last validation.
     */
    private String chapterName,
            pageNumber,
            title,
            content;
    /**
     * Attachment queue sent with the homework; duplicates are removed at submit time and it is
     * emptied after every submit result.
     */
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Requested together once per onCreateView; a grant sets permissionsGranted.
     */
    private String[] permissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Class and section ids of the current multi-selection, kept in the same order; rebuilt from
     * scratch on every selection change.
     */
    private List<Integer> cls1 = new ArrayList<>(),
                    sec = new ArrayList<>();


/*-------------------------------------------------- LIVE DATA OBSERVERS -------------------------------------------------------------*/


    private Observer<List<HomeWorkTypeModel>> myHomeWorkTypesObserver =
            this::onHomeWorkTypesLoaded;

    /**
     * Method references bound when the fragment is constructed, so the same observer objects are
     * reused each time the lists are requested.
     */
    private Observer<List<SubjectListModel>> myTypeSubjectNamesObserver =
            this::onSubjectsLoaded;

    private Observer<Boolean> submitHomeWorkObserver =
            this::onSubmitResult;

/*-------------------------------------------------- OVERRIDDEN METHODS -------------------------------------------------------------*/

    @Override
    public TeacherBaseFragment.FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(TeacherBaseFragment.FragmentMode mode) {
        super.setMode(mode);
    }

    /**
     * Handles the results of the file picker, the camera and video capture, picking the branch by
     * request code; each branch either replaces the attachment list or hands URIs to FileImporter,
     * which fills it asynchronously.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled result keeps the current attachments; any successful one, a photo included,
        // starts a fresh list.
        if (resultCode == Activity.RESULT_OK)
            files.clear();

        File cacheFile = new File(FileImporter.Companion.getCacheDirPath(requireContext()));
        // The outcome of deleting the importer's cache path is only logged; nothing depends on it.
        boolean isDeleted = cacheFile.delete();
        timber.log.Timber.d("we have these many files in queue : %s and cache has been cleared : %s", files.size(), isDeleted);

        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {

          // The callback updates txtPath through runOnUiThread and shows errors through a
          // main-looper Handler, so the code does not assume it is called on the main thread; the
          // File entries are appended on whatever thread delivers the result.
          FileImporter fileImporter = new FileImporter(requireContext(), new ImportCallback() {
              @Override
              public void onFilesPicked(@NonNull ArrayList<PickedFile> pickedFiles) {

                requireActivity().runOnUiThread(() -> {
                    updateSelectionText(pickedFiles);
                });

                for (PickedFile file : pickedFiles)
                    files.add(new File(file.getPath()));

              }

              @Override
              public void onError(@NonNull String message) {
                  Handler h = new Handler(Looper.getMainLooper());
                  h.post(() -> showToast(message));
              }

              // Chooses the label by count: 0 picked gives the no-file text, 1 gives the
              // single-attachment text, and 3 picked formats the plural string with "3".
              private void updateSelectionText(ArrayList<PickedFile> pickedFiles) {
                  if (pickedFiles.isEmpty()) {
                      txtPath.setText(R.string.no_file_selected);
                  } else if (pickedFiles.size() == 1) {
                      txtPath.setText(R.string.hw_selected_attachment);
                  } else {
                      ViewTextSetter.INSTANCE.setTextSafely(
                              txtPath,
                              getString(R.string.hw_select_attachments, String.valueOf(pickedFiles.size())));
                  }
              }

              private void showToast(String message) {
                  Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                  timber.log.Timber.e("Selection aborted because of %s", message);
              }

          });


          // A non-null data URI means a single selection; otherwise the picks are read from the
          // clip data; data itself is dereferenced without a check on this path.
          Uri uri = data.getData();
          boolean hasSingleSelectedFile = uri != null;

          if (hasSingleSelectedFile) {

              ArrayList<Uri> uris = new ArrayList<>();
              uris.add(uri);

              fileImporter.importUris(uris);
              return;

          } else {

              // With neither a data URI nor clip data there is nothing to import, so the method
              // returns and files stays empty after the earlier clear.
              ClipData pickedData = data.getClipData();


              if (pickedData == null) {
                  timber.log.Timber.d("pickedData is null.");
                  return;
              }

              int totalCount = pickedData.getItemCount();

              ArrayList<Uri> uris = new ArrayList<>();

              // Collects every clip item's URI in order so all of them go to the importer in a
              // single importUris call.
              for (int i = 0; i < totalCount; i ++) {
                  uris.add(pickedData.getItemAt(i).getUri());
                  timber.log.Timber.d("%s uri added", i);
              }

              fileImporter.importUris(uris);

              timber.log.Timber.d("Total uri are %s" ,uris.size());
          }


        } else if (resultCode == Activity.RESULT_OK && requestCode == 6325) {

            // Builds the attachment from the path held in PhotoCapture.currentPhotoPath and has it
            // scanned before it is queued.
            File file = new File(PhotoCapture.currentPhotoPath);
            PhotoCapture.scanFile(requireContext(), file);
            ViewTextSetter.INSTANCE.setTextSafely(txtPath, file.getName());
            files.add(file);



        } else if (resultCode == Activity.RESULT_OK && requestCode == 10) {

            // Request code 10 is the one captureVideo starts with; the returned content URI is
            // turned into a file path through FilePathUtils before it is queued.
            Uri path = data.getData();
            String path2= FilePathUtils.getPath(getContext(), path);
            File file  = new File( path2 );

            ViewTextSetter.INSTANCE.setTextSafely(txtPath, file.getName());
            files.add(file);
        }

        timber.log.Timber.e("we have files after adding uri(s) : %s", files.size());
    }

    /**
     * A click submits nothing directly: validate() must pass, which also captures the form values,
     * and then the confirmation alert is shown.
     */
    @Override
    public void onClick(final View v) {
        Context context = getContext();
        if (context == null)
            return;
        if (v.getId() == R.id.fragment_home_work_btnSend && validate()) {
            showAlert();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        String language = String.valueOf(LocaleHelper.getSavedLanguage(getContext()));

        // rootView has to be set before setupViews(), which finds every widget through it.
        rootView = inflater.inflate(R.layout.fragment_home_work, container, false);
        setupViews();

        // Asks for all four permissions up front; only the grant callback is handled, so on denial
        // permissionsGranted keeps its previous value.
        PermissionRequester.request(
                getContext(),
                permissions,
                null,
                null,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        permissionsGranted = true;
                    }
                });
        long twentyMinute = TimeUnit.MINUTES.toMillis(10);
        updateTitle(getString(R.string.assign_homework));

        return rootView;
    }

    /**
     * Runs on an EventBus background thread and replaces the attachment list with the single file
     * named by the event's value.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(StringHolder file) {
        File f = new File(file.getValue());
        ViewTextSetter.INSTANCE.setTextSafely(txtPath, f.getName());
        files.clear();
        files.add(f);
    }

    /**
     * A true flag starts submission on the main thread; a false flag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder event) {
        timber.log.Timber.d("===> onMessageEvent()");
        if (event.getFlag()) {
            timber.log.Timber.d("===> onMessageEvent() { if(event.isFlag()) { execute; } }");

            if (loadingDialog == null)
                loadingDialog = new LoadingAlertDialog();

            List<PutHomeWorkModel.ClassCollBean> list = new ArrayList<>();

            // Pairs entries by index, e.g. classIds [5, 7] with sectionIds [1, 2] gives beans (5,
            // 1) and (7, 2); classIds is set only after a homework type is chosen, and sectionIds
            // needs at least as many entries.
            for (int i = 0; i < this.classIds.size(); i ++) {
                PutHomeWorkModel.ClassCollBean classListModel = new PutHomeWorkModel.ClassCollBean();
                classListModel.setClassId(this.classIds.get(i));
                classListModel.setSectionId(this.sectionIds.get(i));
                list.add(classListModel);

                timber.log.Timber.d("we will be sending homework to : %s ", classListModel.toString());
            }

            PutHomeWorkModel model = new PutHomeWorkModel();
            model.setHomeWorkTypeId(homeWorkTypeId);
            model.setEmployeeId(employeeId);
            model.setClassColl(list);
            model.setSubjectId(subjectId);
            model.setChapter(chapterName);
            model.setPageNumber(pageNumber);
            model.setTitle(title);
            model.setNotes(edit.getText().toString());
            model.setFromDate(fromDateText);
            model.setToDate(toDateText);
            model.setContent(content);

            loadingDialog.setCancelable(false);
            loadingDialog.show(getChildFragmentManager(), "loading");

            timber.log.Timber.d("we have these files : %s", files.size());
            // A HashSet drops File entries with equal paths, such as the same file delivered
            // twice, but does not keep the list's order.
            HashSet set = new HashSet(files);
            timber.log.Timber.d("Oh SET #lol : %s", set.size());

            // Observed with the fragment itself as lifecycle owner; the result reaches
            // onSubmitResult.
            homeWorkVM.submitHomeWork(new ArrayList<>(set),
                    model,
                    rootView.findViewById(R.id.fragment_home_work_coordinatorLayout)).observe(this, submitHomeWorkObserver);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {

        // Request code 1002 matches the storage request made for attachment option 0; the picker
        // opens only when the first permission was granted.
        if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            pickFile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register in onStart and unregister in onStop as a pair; events posted while the fragment
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


/*-------------------------------------------------- CALLBACKS -------------------------------------------------------------*/

    private void onSubmitResult(
            Boolean result
    ) {
        // Runs for every result: attachments and the label are cleared even when the upload
        // failed, while the form fields are kept for a retry unless the result is true.
        files.clear();

        File cacheFile = new File(FileImporter.Companion.getCacheDirPath(requireContext()));
        boolean isDeleted = cacheFile.delete();
        timber.log.Timber.d("cache cleared after uploading file : %s", isDeleted);
        ViewTextSetter.INSTANCE.setTextSafely(txtPath, "No file selected.");


        if (result != null && result) {

            // classIds and sectionIds refer to these same lists, so clearing them empties those
            // too.
            cls1.clear();
            sec.clear();
            spinnerHomeWorkType.setSelection(0);
            mspClassNames.setSelection(0);
            spinnerSubjects.setSelection(0);
            editTextChapterName.getText().clear();
            edit.getText().clear();
            editTextPageNumber.getText().clear();
            editTextTitle.getText().clear();
            editTextContent.getText().clear();
            txtPath.setText(getString(R.string.no_file_selected));
            Toast.makeText(getContext(), "Homework Assigned Successfully", Toast.LENGTH_SHORT).show();
        }

        // loadingDialog is non-null here because the submit handler creates it before it starts
        // observing.
        loadingDialog.dismissDialog();
    }

    private void onHomeWorkTypesLoaded(
            final List homeWorkList
    ) {

        // Builds the type spinner with a placeholder at index 0, so spinner position p maps to
        // homeWorkList entry p − 1, e.g. position 3 gives entry 2; a null or empty list leaves the
        // old adapter in place.
        Context context = getContext();
        if (context == null)
            return;

        final List<String> list = new ArrayList<>();

        list.add(getResources().getString(R.string.selectHomeWorkType));
        // Dismisses the progress dialog shown when classes were selected; the subject observer
        // dismisses it as well.
        progressDialog.dismissDialog();


        if (homeWorkList != null && homeWorkList.size() > 0) {
            for (HomeWorkTypeModel item :
                    (List<HomeWorkTypeModel>) homeWorkList) {
                list.add(item.getName());
            }
            final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                    getContext(),
                    android.R.layout.simple_spinner_item,
                    list
            );
            dataAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item
            );
            spinnerHomeWorkType.setAdapter(dataAdapter);


            PreferenceStore prefs = PreferenceStore.getInstance();
            spinnerHomeWorkType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent,
                                           final View view,
                                           final int position,
                                           final long id
                ) {

                    // Position 0 is the placeholder and is ignored; any real choice also snapshots
                    // the employee id and the current class/section lists for the submission.
                    if (position >= 1) {
                        employeeId = prefs.getIntPref("employee_id");
                        classIds = cls1;
                        sectionIds = sec;
                        homeWorkTypeId = ((HomeWorkTypeModel) homeWorkList
                                .get(position - 1)).getId();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                }
            });
        }
    }

    private void onSubjectsLoaded(
            final List subjectList
    ) {
        // Same placeholder scheme as the type spinner: spinner position p picks subjectList entry
        // p − 1, and a null or empty list leaves the old adapter untouched.
        Context context = getContext();
        if (context == null)
            return;

        final List<String> list = new ArrayList<>();

        list.add(getResources().getString(R.string.selectSubject));
        progressDialog.dismissDialog();

        if (subjectList != null && subjectList.size() > 0) {
            for (SubjectListModel item :
                    (List<SubjectListModel>) subjectList) {
                list.add(item.getName());
            }
            final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                    getContext(),
                    android.R.layout.simple_spinner_item,
                    list
            );
            dataAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item
            );
            spinnerSubjects.setAdapter(dataAdapter);

            //spinner on item click listener
            spinnerSubjects
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(final AdapterView<?> parent,
                                                   final View view,
                                                   final int position,
                                                   final long id
                        ) {

                            // Position 0 is the placeholder, so picking it again keeps the
                            // previous subjectId.
                            if (position >= 1)
                                subjectId = ((SubjectListModel) subjectList
                                        .get(position - 1)).getId();


                        }

                        @Override
                        public void onNothingSelected(final AdapterView<?> arg0) {
                        }
                    });
        }
    }

    /**
     * Callback for the Nepali date picker: the picked parts are parsed to ints, which throws
     * NumberFormatException if they are not numeric, passed to converter.d, and the result is
     * stored in from.
     */
    private void setFromDate(com.hornet.dateconverter.a converter, NepaliDateConverter.NepaliDate nepaliDate) {
        from = converter.d(Integer.parseInt(nepaliDate.getYear()),
                Integer.parseInt(nepaliDate
                        .getMonth()),Integer.parseInt(nepaliDate.getDay()));
        String fromDateText;


        // Non-English text uses localized digits and the default Nepali month names; English text
        // is the day, the English name of the month number and the year, e.g. day "5" and month
        // "3" give "5 " plus month 3's name, a comma and the year.
        if (!LocaleHelper.isEnglishLanguage()) {
            fromDateText = LocaleHelper.localizeText(nepaliDate.getDay()) + " "
                    + NepaliCalendarNames.getNepaliMonthNameDefault(Integer.parseInt(nepaliDate.getMonth()))
                    + ", "
                    + LocaleHelper.localizeText(nepaliDate.getYear());
        } else {
            fromDateText = nepaliDate.getDay() + " "
                    + NepaliCalendarNames.getEnglishMonthName(Integer.parseInt(nepaliDate.getMonth()))
                    + ", "
                    + nepaliDate.getYear();
        }

        editTextFromDate.setText(fromDateText);
    }

    /**
     * Mirror of setFromDate for the end date: it stores converter.d's result in to and writes the
     * display text into the to-date field.
     */
    private void setToDate(com.hornet.dateconverter.a converter, NepaliDateConverter.NepaliDate nepaliDate) {
        to = converter.d(Integer.parseInt(nepaliDate.getYear()),
                Integer.parseInt(nepaliDate.getMonth()),Integer.parseInt(nepaliDate.getDay()));
        String toDateText;

        if (!LocaleHelper.isEnglishLanguage()) {
            toDateText = LocaleHelper.localizeText(nepaliDate.getDay()) + " "
                    + NepaliCalendarNames.getNepaliMonthNameDefault(Integer.parseInt(nepaliDate.getMonth()))
                    + ", "
                    + LocaleHelper.localizeText(nepaliDate.getYear());
        } else {
            toDateText = nepaliDate.getDay() + " "
                    + NepaliCalendarNames.getEnglishMonthName(Integer.parseInt(nepaliDate.getMonth()))
                    + ", "
                    + nepaliDate.getYear();
        }
        editTextToDate.setText(toDateText);
    }

    /**
     * Positions follow the chooser's items: 0 picks a file, 1 takes a photo, 2 records voice and 3
     * captures video.
     */
    private void onAttachmentOptionSelected(int position) {

        switch (position) {

            case 0: {

                // On API 23 and later, the file picker opens only from onRequestPermissionsResult
                // after the storage grant; older versions open it at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                            new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            1002);
                    break;
                }

                pickFile();

                break;
            }

            case 1: {
                requestCameraPermission();
                break;
            }

            case 2: {

                // Without the earlier grant, options 2 and 3 do nothing and show no message.
                if (permissionsGranted)
                    recordVoice();

                break;
            }

            case 3: {

                if (permissionsGranted)
                    captureVideo();

                break;
            }
        }
    }

    /**
     * Callback of the Gregorian date dialog, whose month is 0-based: display text adds 1, so a
     * 0-based month 2 shows as "-3-", while g() receives the raw 2; the edit text's id decides
     * whether from or to is replaced.
     */
    private void onDatePicked(
        EditText fromDateEditText,
        DatePicker datePicker,
        int year,
        int month, int dayOfMonth
    ) {
        String MyDefaultFormat =  (year + "-" + (month + 1) + "-"+ dayOfMonth);
        String formatted = LocaleHelper.localizeText(MyDefaultFormat);
        timber.log.Timber.d("formated date is " +formatted);
        fromDateEditText.setText(formatted);

        d toValue = new d();
        toValue.h(year);
        toValue.g(month);
        toValue.e(dayOfMonth);

        if(fromDateEditText.getId() == R.id.fragment_home_work_editTextFromDate){
            from = toValue;
            timber.log.Timber.d("selected from date is " + from);
        }else{
            to = toValue;
            timber.log.Timber.d("selected to Date is " + to);
        }
    }

    /**
     * Fills the multi-selection spinner with "className section" labels in classList order, so a
     * selected index is also a classList index; an empty list returns without setting items or a
     * listener.
     */
    private void onClassesLoaded(
            final List classList
    ) {
        timber.log.Timber.d("There are %s items in the response.", classList.size());

        final List<String> list = new ArrayList<>();

        if (classList.isEmpty()) {
            return;
        }

        for (ClassListModel item :
                (List<ClassListModel>) classList) {
            list.add(item.getClassName() + " " + item.getSection());
        }

        mspClassNames.setItems(list);
        final PreferenceStore prefs = PreferenceStore.getInstance();
        final int emplId = prefs.getIntPref("employee_id");

        mspClassNames.setListener(new MultiSelectionSpinner.SelectionListener() {
            @Override
            public void onIndicesSelected(List<Integer> list) {

                timber.log.Timber.d("We have these : %s", list.size());
                cls1.clear();
                sec.clear();
                Context context = HomeWorkFragment.this.getContext();
                if (context == null)
                    return;

                // Both strings start with "0" and append each id followed by a comma, e.g. class
                // ids 4 and 6 give "04,6,"; they go to the subject request alongside the id lists.
                StringBuilder classIds = new StringBuilder("0");
                StringBuilder sectionIds = new StringBuilder("0");

                for (int position : list) {
                    int classId = ((ClassListModel) classList.get(position)).getClassId();
                    int sectionId = ((ClassListModel) classList.get(position)).getSectionId();

                    timber.log.Timber.i("test id  : %s", classId);
                    timber.log.Timber.i("test id  : %s" , sectionId);
                    timber.log.Timber.i("position : %s", list);

                    classIds.append(classId);
                    classIds.append(",");

                    sectionIds.append(sectionId);
                    sectionIds.append(",");
                    cls1.add(classId);
                    sec.add(sectionId);

                    timber.log.Timber.i("classListModels.get( %s ) = cls %s sec %s", position, classId, sectionId);
                }

                // An empty selection leaves cls1 and sec cleared and loads nothing; any other
                // selection shows the progress dialog and requests subjects and types.
                if (list.isEmpty()) {
                    Toast.makeText(context, "Please select valid classes", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is non-cancelable and closes when either list arrives, through
                    // the observers' dismissDialog calls.
                    progressDialog.show(getChildFragmentManager(), "Dialog");
                    progressDialog.setCancelable(false);
                    homeWorkVM.getSubjectListForHomeWork(emplId, cls1, sec, classIds.toString(), sectionIds.toString())
                            .observe(getViewLifecycleOwner(), myTypeSubjectNamesObserver);
                    homeWorkVM.getHomeWorkTypes(emplId, cls1, sec)
                            .observe(getViewLifecycleOwner(), myHomeWorkTypesObserver);
                    spinnerSubjects.setVisibility(View.VISIBLE);
                    spinnerHomeWorkType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemsSelected(List<String> list) {
            }
        });
    }
/*-------------------------------------------------- USER DEFINED FUNCTIONS -------------------------------------------------------------*/

    private void requestCameraPermission() {

        // The camera intent is sent only from the grant callback; its result comes back through
        // onActivityResult.
        PhotoCapture cameraHelper = new PhotoCapture(this);
        String[] permissions = { Manifest.permission.CAMERA };

        PermissionRequester.request(getContext(),
                permissions,
                null,
                null,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        cameraHelper.dispatchTakePictureIntent();
                    }
                }
        );
    }

    /**
     * Wires every widget, the view models, the date fields and the attachment chooser, then loads
     * classes; without a context it returns early and every widget field stays null.
     */
    private void setupViews() {

        Context context = getContext();

        if (context == null)
            return;

        mspClassNames = rootView.findViewById(R.id.fragment_home_work_spinnerClass);
        spinnerHomeWorkType = rootView.findViewById(R.id.fragment_home_work_spinnerHomeWorkType);
        editTextFromDate = rootView.findViewById(R.id.fragment_home_work_editTextFromDate);
        Drawable calender_drawable = AppCompatResources.getDrawable(context, R.drawable.ic_calendar);
        editTextFromDate.setCompoundDrawablesWithIntrinsicBounds(calender_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        editTextToDate = rootView.findViewById(R.id.fragment_home_work_editTextTODate);
        editTextToDate.setCompoundDrawablesWithIntrinsicBounds(calender_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        spinnerSubjects = rootView.findViewById(R.id.fragment_home_work_spinnerSubjectName);
        editTextChapterName = rootView.findViewById(R.id.fragment_home_work_editTextChapterName);
        Drawable book_drawable = AppCompatResources.getDrawable(context, R.drawable.ic_books);
        editTextChapterName.setCompoundDrawablesWithIntrinsicBounds(book_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        editTextPageNumber = rootView.findViewById(R.id.fragment_home_work_editTextPageNumber);
        editTextPageNumber.setCompoundDrawablesWithIntrinsicBounds(book_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        editTextTitle = rootView.findViewById(R.id.fragment_home_work_editTextTitle);
        editTextTitle.setCompoundDrawablesWithIntrinsicBounds(book_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        edit = rootView.findViewById(R.id.fragment_home_work_editTextNotes);
        edit.setCompoundDrawables(book_drawable, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        editTextContent = rootView.findViewById(R.id.fragment_home_work_editContent);
        btnSend = rootView.findViewById(R.id.fragment_home_work_btnSend);
        txtPath = rootView.findViewById(R.id.fragment_home_work_txtPath);

        // Both view models are scoped to this fragment, so they survive configuration changes
        // together with it.
        homeWorkVM = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        attendanceVM = ViewModelProviders.of(this).get(AttendanceViewModel.class);

        btnSend.setOnClickListener(this);

        progressDialog = new ProgressBarAlertDialog();
        Calendar calendert = Calendar.getInstance();
        int day, month, year;
        year = calendert.get(Calendar.YEAR);
        month = calendert.get(Calendar.MONTH);
        month = month + 1;
        day = calendert.get(Calendar.DATE);

        String dateNow = "";
        NepaliDateConverter.ConvertedDate nepaliDate;
        if (LocaleHelper.isEnglishCalendar()) {
            dateNow = year + "-" + month + "-" + day;
        } else {
            nepaliDate = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI).convert(year, month, day);
            dateNow = nepaliDate.year + "-" + nepaliDate.month + "-" + nepaliDate.day;
        }

        dateNow =  year + "-" + month + "-" + day;
        // g() receives month − 1, the same base onDatePicked passes on from the date dialog;
        // validate() adds 1 back to c() when it formats the text.
        from = new d();
        from.e(day);
        from.g(month - 1);
        from.h(year);

        to = new d();
        to.e(day);
        to.g(month - 1);
        to.h(year);

        dateNow = LocaleHelper.localizeText(dateNow);

        editTextFromDate.setText(dateNow);
        editTextToDate.setText(dateNow);

        // One converter instance is shared by the from and to pickers.
        final com.hornet.dateconverter.a converter = new com.hornet.dateconverter.a();

        editTextFromDate.setOnClickListener((View v) -> openFromDatePicker(converter, v));

        editTextToDate.setOnClickListener((View v) -> openToDatePicker(converter, v));

        Button chooser = rootView.findViewById(R.id.fhwOptionChooser);
        chooser.setOnClickListener(v -> showAttachmentOptions(v));


        // Called last, since the class observer writes to widgets found above.
        loadClasses();
    }

    /**
     * A listener is needed only for the Nepali picker; the Gregorian dialog reports through
     * onDatePicked instead.
     */
    private void openFromDatePicker(com.hornet.dateconverter.a converter, View v) {

        NepaliDatePicker.DateChosenListener listener = null;

        if (!LocaleHelper.isEnglishCalendar())
            listener = nepaliDate -> setFromDate(converter, nepaliDate);

        showDatePicker(editTextFromDate, listener);

    }

    private void openToDatePicker(com.hornet.dateconverter.a converter, View v) {

        NepaliDatePicker.DateChosenListener listener = null;

        if (!LocaleHelper.isEnglishCalendar())
            listener = nepaliDate -> setToDate(converter, nepaliDate);

        showDatePicker(editTextToDate, listener);

    }

    /**
     * The chooser cannot be dismissed by tapping outside; its listener is set right after show and
     * maps the picked item to onAttachmentOptionSelected.
     */
    private void showAttachmentOptions(View v) {
        DocumentSelfiChooser attachmentChooser = new DocumentSelfiChooser();

        attachmentChooser.setCancelable(false);
        attachmentChooser.show(getChildFragmentManager(), attachmentChooser.getTag());

        attachmentChooser.setListener(item -> onAttachmentOptionSelected(item));
    }

    private void pickFile() {
        FilePicker filePicker = new FilePicker(this);
        filePicker.open();
    }

    /**
     * Works only when the selected item's view is a TextView: that label is turned into a red
     * error message, and the dropdown is opened so the user can choose again.
     */
    private void showSpinnerError(Spinner spinner) {
        View view = spinner.getSelectedView();
        if (view instanceof TextView) {
            spinner.requestFocus();
            TextView errorText = (TextView) view;
            errorText.setError("error");
            errorText.setTextColor(Color.RED);
            errorText.setText(getString(R.string.error_message));
            spinner.performClick(); // to open the spinner list if error is found.

        }
    }

    /**
     * The alert is only shown here; the submission itself runs in the FlagHolder event handler.
     */
    private void showAlert() {

        ConfirmationAlert alert =
                new ConfirmationAlert(
                        requireContext(),
                        getString(R.string.homework),
                        getString(R.string.alert_message));

        alert.show();
    }


    /**
     * With the English calendar it opens a DatePickerDialog starting at the fragment's creation
     * date; otherwise it shows the Nepali bottom sheet on the activity's fragment manager and
     * gives it the listener passed in.
     */
    private void showDatePicker(
            EditText edit,
            NepaliDatePicker.DateChosenListener listener
    ) {
        if (LocaleHelper.isEnglishCalendar()) {
            new DatePickerDialog(edit.getContext(),
                    (datePicker, year, month, dayOfMonth) ->
                            onDatePicked(edit,
                                    datePicker,
                                    year,
                                    month,
                                    dayOfMonth
                        ),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH))
                    .show();

        } else {
            // The bottom sheet needs the activity's fragment manager, so a detached fragment shows
            // no picker.
            if (getActivity() == null)
                return;

            NepaliDatePicker addressBottomSheet = NepaliDatePicker.newInstance();
            addressBottomSheet.setCancelable(false);
            addressBottomSheet.show(getActivity().getSupportFragmentManager(), addressBottomSheet.getTag());


            addressBottomSheet.setListener(listener);
        }
    }

    /**
     * Observed with the view lifecycle owner, so callbacks stop once the view is destroyed.
     */
    private void loadClasses() {
        attendanceVM
                .getClassList2(1)
                .observe(
                        getViewLifecycleOwner(), classModels ->
                                onClassesLoaded(classModels));
    }

    /**
     * Has side effects: it copies the inputs into the fields the submit handler sends, then
     * returns false at the first failing rule, in order: classes, subject, type, chapter or title,
     * description for a title, page for a chapter, dates, date order.
     */
    private boolean validate() {
        boolean valid = true;
        chapterName = editTextChapterName.getText().toString();
        pageNumber = editTextPageNumber.getText().toString();
        title = editTextTitle.getText().toString();
        String path = txtPath.getText().toString();
        content = editTextContent.getText().toString();
        // Each text is d(), then c() + 1, then a(), joined with "-".
        fromDateText =  from.d() + "-" + (from.c() + 1)+ "-" + from.a();
        toDateText = to.d() + "-" + (to.c()+ 1 ) + "-" + to.a();

        timber.log.Timber.d("submitted from date of hw fromDateis= %s",from);
        timber.log.Timber.d("submitted to date of hw toDateis= %s",to);
        timber.log.Timber.d("submitted from date of hw fromDate="+fromDateText);
        timber.log.Timber.d("submitted to date of hw toDateValue="+toDateText);

        if (mspClassNames.getSelectedIndices().isEmpty()) {
            showSpinnerError(spinnerSubjects);
            return false;
        } else if (spinnerSubjects.getSelectedItemPosition() == 0) {
            showSpinnerError(spinnerSubjects);
            return false;
        } else if (spinnerHomeWorkType.getSelectedItemPosition() == 0) {
            showSpinnerError(spinnerHomeWorkType);
            return false;
        } else if (chapterName.isEmpty() && title.isEmpty()) {
            timber.log.Timber.d("chapter and title empty");

            Toast.makeText(getContext(), "Please provide the chapter or title", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!title.isEmpty() && content.isEmpty()) {
            timber.log.Timber.d("title empty");

            Toast.makeText(getContext(), "Please provide the description", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!chapterName.isEmpty() && pageNumber.isEmpty()) {
            Toast.makeText(getContext(), "Please provide the page number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (fromDateText.isEmpty()) {
            editTextFromDate.setError(getString(R.string.error_message));
            return false;
        } else if (toDateText.isEmpty()) {
            editTextToDate.setError(getString(R.string.error_message));
            return false;


        }else if(from.d() > to.d() || (from.d() == to.d() && from.c() > to.c()) || (from.d() == to.d() && from.c() == to.c() && from.a() > to.a())){
            Toast.makeText(getContext(), getString(R.string.to_date_cant_be_more_than_from_date), Toast.LENGTH_SHORT).show();
            return  false;

    }
  else {


            return valid;
        }
    }

    /**
     * When no app can handle video capture, nothing happens; otherwise the result returns to
     * onActivityResult with request code 10.
     */
    private void captureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        }
    }

    /**
     * Shown as a child dialog of this fragment, and only after permissionsGranted is set.
     */
    private void recordVoice() {
        VoiceRecordFragment fragment = VoiceRecordFragment.newInstance();
        fragment.show(getChildFragmentManager(), "voice recording");
    }
}
