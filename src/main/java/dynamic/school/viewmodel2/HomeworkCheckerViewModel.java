/*
 * Loads the students of one class section for a subject and date, and sends their homework status
 * back through the service from ApiClient. Each call creates and returns its own LiveData, so
 * every call starts a new request and its observer sees only that call's result.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.StudentHomeWorkCheckerModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Homework checker: a class's students for one subject and day, and their status (1 complete, 2 incomplete, 3 no) sent back.
public class HomeworkCheckerViewModel extends ViewModel {

    public LiveData<List<StudentListForAttendanceModel>> getHomeworkStudents(int classId, int sectionId, int subjectId, String date) {
        MutableLiveData<List<StudentListForAttendanceModel>> data = new MutableLiveData<>();
        // The body is used whatever the HTTP status. A missing body and a failed call both post an
        // empty list, never null.
        ApiClient.getService().getHomeworkCheckerStudents("YOUR_API_KEY", classId, sectionId, subjectId, date)
                .enqueue(new Callback<List<StudentListForAttendanceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Response<List<StudentListForAttendanceModel>> response) {
                        data.postValue(response.body() != null ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Throwable t) {
                        data.postValue(new ArrayList<>());
                    }
                });
        return data;
    }

    /**
     * All ids go as strings here, unlike the int ids taken by getHomeworkStudents.
     */
    public LiveData<StudentHomeWorkCheckerModel> submitHomeworkStatus(String classId, String sectionId, String date, String userId,
                                                                      String subjectId, List<StudentListForAttendanceModel> students) {
        MutableLiveData<StudentHomeWorkCheckerModel> data = new MutableLiveData<>();
        ApiClient.getService().putHomeworkStatus("YOUR_API_KEY", classId, sectionId, date, userId, subjectId, students)
                .enqueue(new Callback<StudentHomeWorkCheckerModel>() {
                    @Override
                    public void onResponse(@NonNull Call<StudentHomeWorkCheckerModel> call, @NonNull Response<StudentHomeWorkCheckerModel> response) {
                        // Retrofit gives a null body for an error status, and a failed call also
                        // posts null, so observers must treat null as a failed submission.
                        data.postValue(response.body());
                    }

                    @Override
                    public void onFailure(@NonNull Call<StudentHomeWorkCheckerModel> call, @NonNull Throwable t) {
                        data.postValue(null);
                    }
                });
        return data;
    }
}
