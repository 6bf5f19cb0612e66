/*
 * Wraps three administrator API calls behind LiveData: fetching fee-reminder entries, and pushing
 * a chosen list of those entries out as notifications or as SMS. Each method enqueues an
 * asynchronous Retrofit call and returns a LiveData field straight away; the callback fills that
 * field later with postValue. The two push methods share one result LiveData, so an observer of
 * either one also receives the results of the other. Failed or unsuccessful calls post nothing, so
 * any earlier value stays in place.
 */
package dynamic.school.administrator.mvvm.view.feeReminder;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderRequest;
import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderResponse;
import dynamic.school.common.base.AdministratorViewModel;
import dynamic.school.customview.pwchange.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeeReminderViewModel extends AdministratorViewModel {

    /**
     * Every fetchFeeReminder call returns this same instance, so repeated fetches update one
     * observed stream rather than creating new ones.
     */
    private final MutableLiveData<List<FeeReminderResponse>> feeReminderList = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> actionResult = new MutableLiveData<>();


    /**
     * Returns before the request finishes, and the list arrives later through the LiveData. A
     * successful response posts its body as it is, which may be null. A network failure is only
     * logged.
     */
    public final LiveData<List<FeeReminderResponse>> fetchFeeReminder(FeeReminderRequest request) {
        this.getAdministratorClient().getFeeReminder(request)
                .enqueue(new Callback<List<FeeReminderResponse>>() {
                    @Override
                    public void onFailure(Call<List<FeeReminderResponse>> call, Throwable t) {
                        Log.i("test_info", "Error::"+t.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(Call<List<FeeReminderResponse>> call, Response<List<FeeReminderResponse>> response) {
                        if (response.isSuccessful()) {
                            feeReminderList.postValue(response.body());
                        }

                        Log.i("test_info", "Response::"+response.body());
                    }
                });

        return this.feeReminderList;
    }

    /**
     * Sends the given entries as push notifications. The bounded wildcard lets callers pass lists
     * of FeeReminderResponse subtypes, and the list is cast back to the exact element type the
     * client method takes.
     */
    public final LiveData<ApiResponse> sendNotification(List<? extends FeeReminderResponse> feeReminderResponse) {
        this.getAdministratorClient().pushNotification("YOUR_PASS_KEY", (List<FeeReminderResponse>) feeReminderResponse)
                .enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.i("test_info", "Error"+t.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if(response.isSuccessful()){
                    actionResult.postValue(response.body());
                }
                Log.i("test_info", "Response"+response.body());
            }
        });
        return this.actionResult;
    }

    /**
     * Follows the same flow as sendNotification but uses the SMS endpoint and logs nothing on
     * failure. Both methods post into actionResult, so an observer cannot tell from the value
     * alone which send produced it.
     */
    public final LiveData<ApiResponse> sendSms(List<? extends FeeReminderResponse> feeReminderResponse) {

        this.getAdministratorClient().pushSMS("YOUR_PASS_KEY", (List<FeeReminderResponse>) feeReminderResponse)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if(response.isSuccessful()){
                            actionResult.postValue(response.body());
                        }
                    }
                });
        return this.actionResult;
    }
}
