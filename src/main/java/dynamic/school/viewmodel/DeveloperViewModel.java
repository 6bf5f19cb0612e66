/*
 * Requests the developer list once, when the ViewModel is constructed, and exposes it through the
 * read-only LiveData returned by getDevelopers. A successful status posts the response body, which
 * may be null, while an unsuccessful status or a failed call posts nothing and only writes to the
 * Android log.
 */
package dynamic.school.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.DeveloperModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeveloperViewModel extends ViewModel {
    private MutableLiveData<List<DeveloperModel>> developers = new MutableLiveData<>();

    public LiveData<List<DeveloperModel>> getDevelopers() {
        return developers;
    }

    public DeveloperViewModel() {

        final MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        Call<List<DeveloperModel>> call = networkClient.getDeveloperList("YOUR_API_KEY", "json");
        call.enqueue(new Callback<List<DeveloperModel>>() {
            @Override
            public void onResponse(Call<List<DeveloperModel>> call, Response<List<DeveloperModel>> response) {
                if (response.isSuccessful()) {
                    developers.postValue(response.body());
                    // Messages here use the tag "AboutSchoolViewModel", so they appear under that
                    // tag in logcat, not under this class's name.
                    Log.i("AboutSchoolViewModel", "onResponse: ");
                }
            }

            @Override
            public void onFailure(Call<List<DeveloperModel>> call, Throwable t) {
                Log.i("AboutSchoolViewModel", "onFailure: " + t.getMessage());
            }
        });
    }


}
