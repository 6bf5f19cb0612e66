/*
 * Requests the school's about entries once, when the ViewModel is constructed, and publishes the
 * result through a LiveData that getAboutList2 exposes read-only. Observers receive the list
 * whenever the asynchronous call completes. A successful status posts the response body, which
 * Retrofit leaves null when there is no body. An unsuccessful status or a failed call posts
 * nothing and only logs, so the LiveData keeps no value.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.AboutSchoolModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import util.log.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutSchoolViewModel extends ViewModel {


    /**
     * Written only by the callback below; a MutableLiveData starts with no value, so observers are
     * not called until a response arrives.
     */
    private MutableLiveData<List<AboutSchoolModel>> aboutList = new MutableLiveData<>();


    public LiveData<List<AboutSchoolModel>> getAboutList2() {
        return aboutList;
    }

    public AboutSchoolViewModel() {

        final MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        Call<List<AboutSchoolModel>> call = networkClient.getAboutList("YOUR_API_KEY", "json");
        call.enqueue(new Callback<List<AboutSchoolModel>>() {
            @Override
            public void onResponse(Call<List<AboutSchoolModel>> call, Response<List<AboutSchoolModel>> response) {
                if (response.isSuccessful()) {
                    // postValue may be called from any thread and delivers the value to observers
                    // on the main thread.
                    aboutList.postValue(response.body());
                    Logger.log("onResponse: ");
                }
            }

            @Override
            public void onFailure(Call<List<AboutSchoolModel>> call, Throwable t) {
                Logger.warn("onFailure: %s", t.getMessage());
            }
        });
    }


}
