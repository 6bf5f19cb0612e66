/*
 * Sends a teacher's remark on a student and returns a new LiveData that receives one message. The
 * message is the server's response text, the HTTP status message, or the failure's message.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.RemarksResponseModel;
import dynamic.school.teacher.mvvm.model.RemarksSendModel;
import dynamic.school.teacher.utils.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The student profile screens' actions: a teacher's remarks on the student.
public class StudentProfileViewModel extends ViewModel {

    public LiveData<String> sendRemarks(int studentId, String remarks) {
        MutableLiveData<String> result = new MutableLiveData<>();
        RemarksSendModel model = new RemarksSendModel();
        model.setStudentId(studentId);
        // The remark type is fixed at 1 for every remark sent from here.
        model.setRemarkTypeId(1);
        model.setRemarks(remarks);
        ApiClient.getService().saveRemarks("YOUR_API_KEY", model).enqueue(new Callback<RemarksResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<RemarksResponseModel> call, @NonNull Response<RemarksResponseModel> response) {
                // A reply with a body reports the server's getResponseMSG(). An error status has
                // no body in Retrofit, so the HTTP status message is posted instead.
                result.postValue(response.body() != null ? response.body().getResponseMSG() : response.message());
            }

            @Override
            public void onFailure(@NonNull Call<RemarksResponseModel> call, @NonNull Throwable t) {
                result.postValue(t.getMessage());
            }
        });
        return result;
    }
}
