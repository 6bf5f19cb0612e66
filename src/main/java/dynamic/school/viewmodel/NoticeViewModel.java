/*
 * Fetches the notice list on demand and returns LiveData that receives a single result. Errors
 * become an empty list instead of null, so observers can bind the value directly, while a
 * successful response passes its body through unchanged. Each getNotices call builds a new client
 * and a new holder, so each call sends a new request.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeViewModel extends ViewModel {

    public LiveData<List<NoticeModel>> getNotices() {

        final MutableLiveData<List<NoticeModel>> data = new MutableLiveData<>();
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.getNoticeList("API_KEY_PLACEHOLDER", "json").enqueue(new Callback<List<NoticeModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<NoticeModel>> call, @NonNull Response<List<NoticeModel>> response) {

                if (response.isSuccessful()) {

                    data.postValue(response.body());
                } else {

                    data.postValue(new ArrayList<NoticeModel>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<NoticeModel>> call, @NonNull Throwable t) {

                // The failure message is logged before the empty list replaces it, so the cause is
                // not lost.
                Logger.error("onFailure: %s", t.getMessage());
                data.postValue(new ArrayList<NoticeModel>());
            }
        });

        return data;
    }
}
