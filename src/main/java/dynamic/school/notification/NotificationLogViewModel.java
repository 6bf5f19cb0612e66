package dynamic.school.notification;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.mvvm.model.RetrofitResponseWrapper;
import dynamic.school.informatics.mvvm.model.LogModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationLogViewModel extends ViewModel {
   private final MutableLiveData<RetrofitResponseWrapper<LogModel>> logLiveData;
    public NotificationLogViewModel() {
        logLiveData = new MutableLiveData<>();
    }


    public void fetchNotificationLog(int userType,int userId) {
        o.a.a.e("Fetching for :: "+userType+" "+userId);
        RetrofitResponseWrapper<LogModel> wrapper=new RetrofitResponseWrapper<>();

        Call<List<LogModel>> retrofitService;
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
            retrofitService.enqueue(new Callback<List<LogModel>>() {
                @Override
                public void onResponse(@NonNull Call<List<LogModel>> call, @NonNull Response<List<LogModel>> response) {
                    if (response.isSuccessful()) {
                        wrapper.setSuccessful(true);
                        DateHelper.getDateFormat();
                        List<LogModel> notificationLogResponse = response.body();
                        List<LogModel> notificationLogResponseList=new ArrayList<>();
                        for (LogModel logResponse : notificationLogResponse) {
                            logResponse.setLogDateTime(LocaleHelper.localizeText(logResponse.getLogDateTime()));
                            notificationLogResponseList.add(logResponse);
                        }
                        wrapper.setResponseBody(notificationLogResponseList);
                    } else {
                        wrapper.setSuccessful(false);
                        wrapper.setErrorMessage("Server error occurred!");
                    }
                    logLiveData.postValue(wrapper);
                }
                @Override
                public void onFailure(@NonNull Call<List<LogModel>> call, @NonNull Throwable t) {
                    wrapper.setSuccessful(false);
                    wrapper.setErrorMessage(t.getLocalizedMessage());
                    logLiveData.postValue(wrapper);
                }
            });
        }


    public MutableLiveData<RetrofitResponseWrapper<LogModel>> getNotificationLogs() {
         return logLiveData;
    }
}
