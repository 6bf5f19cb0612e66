/*
 * Handles the student exam attendance steps: fetching the paper type, fetching the student list,
 * and saving attendance marks. Each step uses a Retrofit call whose reply is posted into a
 * LiveData field held by the view model. The student list is requested and observed separately:
 * fetchStudentListForExamAttendance only starts the request, and getStudentList returns the field
 * it fills. Because each field is reused, repeated calls deliver new results to the same
 * observers.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ReturnPaperTypeModel;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.utils.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentExamAttendanceViewModel extends ViewModel {

    private MutableLiveData<ReturnPaperTypeModel> paperTypeData = new MutableLiveData<>();
    private MutableLiveData<List<ReturnStudentListForExamAttendanceModel>> studentListData = new MutableLiveData<>();
    private MutableLiveData<ReturnSaveStudentExamAttendanceModel> saveResultData = new MutableLiveData<>();

    public LiveData<ReturnPaperTypeModel> getPaperType2(SendPaperTypeModel paper) {

        ApiClient.getService().getPaperType("json", paper).enqueue(new Callback<ReturnPaperTypeModel>() {
            // Failures post nothing, and neither do non-2xx replies below, so observers keep the
            // previous paper type or none at all.
            @Override
            public void onFailure(Call<ReturnPaperTypeModel> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ReturnPaperTypeModel> call, Response<ReturnPaperTypeModel> response) {

                if (response.isSuccessful()) {
                    paperTypeData.postValue(response.body());
                }
            }
        });

        return paperTypeData;
    }

    /**
     * Observers may attach before or after the fetch starts; LiveData delivers the latest posted
     * list either way.
     */
    public LiveData<List<ReturnStudentListForExamAttendanceModel>> getStudentList() {
        return studentListData;
    }

    public LiveData<ReturnSaveStudentExamAttendanceModel> saveStudentExamAttendance(int paperTypeId, List<SendSaveStudentExamAttendance> arraylist) {
        ApiClient.getService().putSaveStudentExamAttendance("json", paperTypeId, "YOUR_API_KEY", arraylist).enqueue(new Callback<ReturnSaveStudentExamAttendanceModel>() {
            @Override
            public void onFailure(Call<ReturnSaveStudentExamAttendanceModel> call, Throwable t) {
                // Unlike the fetches, a failed save posts null so the observer can detect it; a
                // non-2xx reply still posts nothing.
                saveResultData.postValue(null);
            }

            @Override
            public void onResponse(Call<ReturnSaveStudentExamAttendanceModel> call, Response<ReturnSaveStudentExamAttendanceModel> response) {

                if (response.isSuccessful()) {
                    saveResultData.postValue(response.body());
                }
            }
        });

        return saveResultData;
    }

    /**
     * Returns nothing; results arrive only through getStudentList, and failures or non-2xx replies
     * leave the current list unchanged.
     */
    public void fetchStudentListForExamAttendance(SendStudentListForExamAttendanceModel studentListParam) {
        ApiClient.getService().getStudentListForExamAttendance("json", studentListParam).enqueue(new Callback<List<ReturnStudentListForExamAttendanceModel>>() {
            @Override
            public void onFailure(Call<List<ReturnStudentListForExamAttendanceModel>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<List<ReturnStudentListForExamAttendanceModel>> call, Response<List<ReturnStudentListForExamAttendanceModel>> response) {

                if (response.isSuccessful()) {
                    studentListData.postValue(response.body());
                }
            }
        });

    }
}
