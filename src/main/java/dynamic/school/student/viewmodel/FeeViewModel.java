/*
 * Fetches fee details for a student through a network client that is created once in the
 * constructor and kept for the view model's lifetime. loadFeeDetails starts an asynchronous
 * request and returns the same LiveData on every call. A successful response posts its body there;
 * failures are only logged, so observers keep the previous value.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.network.MyNetworkClient;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeeViewModel extends ViewModel {
    private final MyNetworkClient networkClient;
    private final MutableLiveData<FeeDetailsModel> feeDetailsData = new MutableLiveData<>();

    public FeeViewModel() {
        Object objServiceGenerator = ApiServiceFactory.createService(MyNetworkClient.class);
        this.networkClient = (MyNetworkClient) objServiceGenerator;
    }

    public final LiveData<FeeDetailsModel> loadFeeDetails(int studentId) {
        networkClient.getFeeDetails("API_KEY_PLACEHOLDER", studentId)
                .enqueue(new Callback<FeeDetailsModel>() {
                    @Override
                    public void onFailure(Call<FeeDetailsModel> call, Throwable t) {
                        Timber.e(t, "Error while fetching fees.");
                    }

                    @Override
                    public void onResponse(Call<FeeDetailsModel> call, Response<FeeDetailsModel> response) {
                        if (response.isSuccessful())
                            getFeeDetailsData(FeeViewModel.this).postValue(response.body());
                    }
                });
        return feeDetailsData;
    }

    public static final MutableLiveData getFeeDetailsData(FeeViewModel feeDetailsViewModel) {
        return feeDetailsViewModel.feeDetailsData;
    }
}
