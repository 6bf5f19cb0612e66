/*
 * Loads a teacher's result summary for a class, section and exam type and exposes it through one
 * LiveData that getResultSummary creates on first use.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryPojo;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultSummaryViewModel extends ViewModel {

    private MutableLiveData<List<TeacherResultSummaryPojo>> resultSummaryLiveData;

    public void loadResultSummary(TeacherResultSummaryParam param, int classType) {
        MyNetworkClient apiClient = ApiServiceFactory.createService(MyNetworkClient.class);
        // The pass key, class, section and exam type come from param, while classType is passed
        // separately.
        apiClient.getStudentResultSummary(param.getPassKey(), param.getClassId(), param.getSectionId(),
                param.getExamTypeId(), classType).enqueue(new Callback<List<TeacherResultSummaryPojo>>() {
            @Override
            public void onResponse(Call<List<TeacherResultSummaryPojo>> call,
                                   Response<List<TeacherResultSummaryPojo>> response) {
                if (response.isSuccessful()) {
                    // Writes to the field without creating it, so getResultSummary must have been
                    // called before the response arrives. setValue relies on Retrofit delivering
                    // this callback on the main thread.
                    resultSummaryLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TeacherResultSummaryPojo>> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards.
     */
    public MutableLiveData<List<TeacherResultSummaryPojo>> getResultSummary() {
        if (resultSummaryLiveData == null) {
            resultSummaryLiveData = new MutableLiveData<>();
        }
        return resultSummaryLiveData;
    }
}
