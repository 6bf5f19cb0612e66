/*
 * Sends a complaint to the server and reports the outcome as an ApiResponse through one LiveData.
 * getResultData creates that LiveData lazily, and it must be called before sendComplain2 because
 * the request callbacks post to the field directly. Every outcome posts one ApiResponse, so an
 * observer always learns whether sending worked.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.network.MyNetworkClient;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainViewModel extends ViewModel {

    private MutableLiveData<ApiResponse> resultData;

    public MutableLiveData<ApiResponse> getResultData() {
        if (resultData == null)
            resultData = new MutableLiveData<>();

        return resultData;
    }

    public void sendComplain2(ComplainPojo complainPojo) {
        Timber.i("Calling API for complain");
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.sendComplain("API_KEY_PLACEHOLDER", complainPojo)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Timber.i("Complain sending response.%s", response.body().getMessage());
                                // The server's object is forwarded unchanged, so its own success
                                // flag and message decide what the observer sees.
                                resultData.postValue(response.body());
                            } else {
                                // An HTTP success with an empty body is reported the same way as
                                // an HTTP error in the branch below: success is false and the
                                // message is the same.
                                ApiResponse responseObj = new ApiResponse();
                                responseObj.setSuccess(false);
                                responseObj.setMessage("Did not receive anything from server.");
                                resultData.postValue(responseObj);
                            }
                        } else {
                            ApiResponse responseObj = new ApiResponse();
                            responseObj.setSuccess(false);
                            responseObj.setMessage("Did not receive anything from server.");
                            resultData.postValue(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        Timber.e("Failure : %s", t.getLocalizedMessage());
                        // Network and conversion failures get a separate message. postValue
                        // delivers on the main thread even if this callback runs elsewhere, and
                        // when several posts land before delivery, observers see only the last.
                        ApiResponse responseObj = new ApiResponse();
                        responseObj.setSuccess(false);
                        responseObj.setMessage("There was an error sending data. Check internet connection.");
                        resultData.postValue(responseObj);
                    }
                });
    }
}
