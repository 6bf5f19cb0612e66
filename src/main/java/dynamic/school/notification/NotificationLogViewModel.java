/*
 * Loads a user's notification log over the network and publishes the outcome as LiveData for a
 * screen to observe. fetchNotificationLog picks the teacher or student API interface by user type
 * and enqueues the call. On a successful reply it localizes each entry's date text before wrapping
 * the list; a failure or non-2xx reply is wrapped with an error message instead. Observers read
 * results through the single LiveData returned by getNotificationLogs.
 */
package dynamic.school.notification;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.mvvm.model.RetrofitResponseWrapper;
import dynamic.school.teacher.mvvm.model.response.NotificationLogResponse;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationLogViewModel extends ViewModel {
   /**
    * postValue is used to publish, which works from any thread.
    */
   private final MutableLiveData<RetrofitResponseWrapper<NotificationLogResponse>> logLiveData;
    public NotificationLogViewModel() {
        logLiveData = new MutableLiveData<>();
    }


    public void fetchNotificationLog(int userType,int userId) {
        timber.log.Timber.i("Fetching for :: "+userType+" "+userId);
        // Each fetch gets a new wrapper, so a result already posted to observers is not changed by
        // a later fetch.
        RetrofitResponseWrapper<NotificationLogResponse> wrapper=new RetrofitResponseWrapper<>();

        Call<List<NotificationLogResponse>> retrofitService;
        // User type 2 uses the teacher package's client and 1 uses the student package's. Any
        // other type returns without posting, so observers keep the previous value.
        if (userType==2) {
            retrofitService= ApiServiceFactory.createService(MyNetworkClient.class)
                    .getNotificationLog("YOUR_MASTER_API_KEY", userId);
        }
        else if(userType==1){
            retrofitService= ApiServiceFactory.createService(dynamic.school.student.network.MyNetworkClient.class)
                    .getNotificationLog("YOUR_MASTER_API_KEY", userId);
        }
        else {
            return;
        }
            retrofitService.enqueue(new Callback<List<NotificationLogResponse>>() {
                @Override
                public void onResponse(@NonNull Call<List<NotificationLogResponse>> call, @NonNull Response<List<NotificationLogResponse>> response) {
                    if (response.isSuccessful()) {
                        wrapper.setSuccessful(true);
                        DateHelper.getDateFormat();
                        List<NotificationLogResponse> notificationLogResponse = response.body();
                        List<NotificationLogResponse> notificationLogResponseList=new ArrayList<>();
                        // The entries are changed in place and collected into a new list. An empty
                        // array posts a successful, empty list.
                        for (NotificationLogResponse logResponse : notificationLogResponse) {
                            // The date string is replaced by LocaleHelper's localized text, and
                            // the adapter later shows this value unchanged.
                            logResponse.setLogDateTime(LocaleHelper.localizeText(logResponse.getLogDateTime()));
                            notificationLogResponseList.add(logResponse);
                        }
                        wrapper.setResponseBody(notificationLogResponseList);
                    } else {
                        wrapper.setSuccessful(false);
                        // Non-2xx replies get a fixed message, and the HTTP status and error body
                        // are not passed on.
                        wrapper.setErrorMessage("Server error occurred!");
                    }
                    logLiveData.postValue(wrapper);
                }
                @Override
                public void onFailure(@NonNull Call<List<NotificationLogResponse>> call, @NonNull Throwable t) {
                    wrapper.setSuccessful(false);
                    // getLocalizedMessage can be null for a throwable created without a message.
                    wrapper.setErrorMessage(t.getLocalizedMessage());
                    logLiveData.postValue(wrapper);
                }
            });
        }


    public MutableLiveData<RetrofitResponseWrapper<NotificationLogResponse>> getNotificationLogs() {
         return logLiveData;
    }
}
