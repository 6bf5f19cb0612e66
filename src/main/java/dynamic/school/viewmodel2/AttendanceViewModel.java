/*
 * Holds attendance state for a screen. It loads the class list for the logged-in employee, fetches
 * students of a class and section for a chosen date, and posts their attendance back. A date
 * stored by setDate or fetchStudentsForDate is shared by the fetch and the save; when none is set,
 * both use today's date from CurrentDateProvider. The network client is created only by the two
 * load methods, so one of them must run before saveAttendance.
 */
package dynamic.school.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListReturnParams;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.utils.CurrentDateProvider;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.SnackbarUtils;

import app.logging.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceViewModel extends AndroidViewModel {
    /**
     * Assigned in loadClassList, and on first use in getStudentsForAttendance; saveAttendance only
     * reads it.
     */
    private MyNetworkClient apiService;
    private PreferenceStore prefs;
    /**
     * Null means no date was chosen, and requests then use today's date.
     */
    private String selectedDate;
    /**
     * Shared across every class-list request, so observers see whichever response was posted last.
     */
    private MutableLiveData<List<ClassListModel>> classListLiveData = new MutableLiveData<>();
    private CurrentDateProvider dateHelper;

    public AttendanceViewModel(@NonNull Application application) {
        super(application);
        prefs = new PreferenceStore(getApplication().getApplicationContext());
    }

    private LiveData<List<ClassListModel>> loadClassList(int uType){
        // Reads the employee id saved under employee_id; what comes back when the key is absent
        // depends on PreferenceStore.
        int empId = prefs.getIntPref("employee_id");
        apiService = ApiServiceFactory.createService(MyNetworkClient.class);
        apiService.getClassList("YOUR_API_PASS_KEY", empId, uType).enqueue(new Callback<List<ClassListModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClassListModel>> call, @NonNull Response<List<ClassListModel>> response) {
                // Only successful HTTP responses update the LiveData; errors and network failures
                // leave the previous list in place.
                if (response.isSuccessful()){
                    Logger.debug("Received response %s total. For flag %s.", response.body().size(), uType);
                    response.body();
                    // postValue hands the list to the main thread later, and back-to-back posts
                    // may deliver only the newest.
                    classListLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClassListModel>> call, @NonNull Throwable t) {

            }
        });

        return classListLiveData;
    }

    /**
     * Each call fires a fresh request but returns the same LiveData instance, so observing it once
     * is enough.
     */
    public LiveData<List<ClassListModel>> getClassList2(int uType){
        if (classListLiveData == null){
            classListLiveData = new MutableLiveData<>();
        }
        return loadClassList(uType);
    }

    @Deprecated
    public MutableLiveData<List<StudentListForAttendanceModel>> fetchStudentsForDate(String date){
        MutableLiveData<List<StudentListForAttendanceModel>> data = new MutableLiveData<>();
        Logger.debug("we are fetching from : fetchStudents");
        setDate(date);
        return data;
    }

    /**
     * Method for fetching students list for the selected date, or today when none is set.
     */
    public MutableLiveData<List<StudentListForAttendanceModel>> getStudentsForAttendance(int classId, int sectionId){
        // A new LiveData is created for each call, so callers must observe the instance this call
        // returns to get its result.
        MutableLiveData<List<StudentListForAttendanceModel>> data = new MutableLiveData<>();
        Logger.debug("we are fetching from : fetchStudents");
        Logger.debug("day is :: %s", selectedDate);

        dateHelper = new CurrentDateProvider();

        if (apiService == null) apiService = ApiServiceFactory.createService(MyNetworkClient.class);

        // Falls back to today's date without storing it, so selectedDate stays null and the log
        // lines show null.
        String date = selectedDate;
        if (date == null){
            date = dateHelper.getTodayDate();
        }

        apiService.getStudentListForAttendance("YOUR_API_PASS_KEY", classId, sectionId, date)
                .enqueue(new Callback<List<StudentListForAttendanceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Response<List<StudentListForAttendanceModel>> response) {
                        if (response.isSuccessful()){
                            data.postValue(response.body());
                            Logger.error("received student attendance list for day %s total %s", selectedDate, response.body().size());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Throwable t) {
                        Logger.error("onFailure: %s", t.getMessage());
                    }
                });

        return data;
    }

    /**
     * Method for posting the student attendance to the server.
     */
    public void saveAttendance(String classId, String sectionId,
                               List<StudentListSendParams> studentInfo,
                               CoordinatorLayout layout){
        Logger.debug("doing attendance for :: %s", selectedDate);

        // Uses the same date rule as the fetch, so a save sends the date the list was loaded for,
        // provided setDate was not called in between.
        apiService.getSaveStudentAttendnance("YOUR_API_PASS_KEY",
                classId,
                sectionId,
                selectedDate != null ? selectedDate : new CurrentDateProvider().getTodayDate(),
                String.valueOf(prefs.getIntPref("user_id")),
                studentInfo).enqueue(new Callback<StudentListReturnParams>() {
            @Override
            public void onResponse(@NonNull Call<StudentListReturnParams> call, @NonNull Response<StudentListReturnParams> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        // String.valueOf turns a null server message into the text null instead of
                        // failing; non-success HTTP responses show nothing.
                        SnackbarUtils.showLongSnackbar(layout, String.valueOf(response.body().getResponseMSG()));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StudentListReturnParams> call, @NonNull Throwable t) {
                Logger.warn("onFailure: %s", t.getLocalizedMessage());
                SnackbarUtils.showLongSnackbar(layout, "Failed to save attendance");
            }
        });
    }

    /**
     * Passing null sends both the fetch and the save back to today's date.
     */
    public void setDate(String date){
        this.selectedDate = date;
        Logger.debug("Date has been set :: %s", date);
    }
}
