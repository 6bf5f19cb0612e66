/*
 * Loads one student's results for the class, section and exam type in a TeacherResultSummaryParam.
 * The results are posted to one LiveData kept by the view model. Repeated calls reuse it, so a
 * later student's results replace an earlier one's for every observer.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleStudentResultViewModel extends ViewModel {

    private final MutableLiveData<List<SingleStudentResultModel>> results = new MutableLiveData<>();

    public LiveData<List<SingleStudentResultModel>> getResults(TeacherResultSummaryParam param, int studentId) {
        // The pass key comes from the param itself, and a null param throws before any request is
        // made.
        ApiClient.getService().getSingleStudentResult(param.getPassKey(), param.getClassId(), param.getSectionId(),
                param.getExamTypeId(), studentId).enqueue(new Callback<List<SingleStudentResultModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<SingleStudentResultModel>> call, @NonNull Response<List<SingleStudentResultModel>> response) {
                // An error status, a missing body or a failure all post an empty list, never null.
                results.postValue(response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<SingleStudentResultModel>> call, @NonNull Throwable t) {
                results.postValue(new ArrayList<>());
            }
        });
        return results;
    }
}
