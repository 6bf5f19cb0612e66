/*
 * Sends a teacher complaint to the server through a Retrofit service built by ApiServiceFactory
 * and reports the outcome through a LiveData that the screen observes. Call getComplainResult
 * before submitComplain, because the callback posts into the field that getter creates.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.mvvm.model.TeacherComplainPojo;
import dynamic.school.teacher.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainViewModel extends ViewModel {
    private MutableLiveData<ApiResponse> complainResult;

    /**
     * Creates the LiveData on the first call and returns that same instance on every later call.
     */
    public MutableLiveData<ApiResponse> getComplainResult() {
        if (complainResult == null) {
            complainResult = new MutableLiveData<>();
        }
        return complainResult;
    }

    public void submitComplain(TeacherComplainPojo complain) {
        ApiServiceFactory.createService(MyNetworkClient.class)
                .sendComplain("API_KEY_PLACEHOLDER", complain)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A successful reply posts its body. A non-2xx reply and a network failure
                        // both post null, so observers must read null as failure.
                        if (response.isSuccessful()) {
                            complainResult.postValue(response.body());
                        } else {
                            complainResult.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        complainResult.postValue(null);
                    }
                });
    }
}
