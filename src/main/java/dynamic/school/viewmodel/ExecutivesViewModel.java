package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ExecutivesModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutivesViewModel extends ViewModel {
    private MutableLiveData<List<ExecutivesModel>> executives = new MutableLiveData<>();

    public LiveData<List<ExecutivesModel>> getExecutives() {
        return executives;
    }

    public ExecutivesViewModel() {

        final MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        Call<List<ExecutivesModel>> call = networkClient.getExecutivesList("YOUR_API_KEY", "json");
        call.enqueue(new Callback<List<ExecutivesModel>>() {
            @Override
            public void onResponse(Call<List<ExecutivesModel>> call, Response<List<ExecutivesModel>> response) {
                if (response.isSuccessful()) {
                    executives.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ExecutivesModel>> call, Throwable t) {

            }
        });
    }


}
