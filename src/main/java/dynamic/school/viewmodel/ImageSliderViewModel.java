package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ImageSliderModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageSliderViewModel extends ViewModel {
    private MutableLiveData<List<ImageSliderModel>> imageSliders = new MutableLiveData<>();

    public ImageSliderViewModel() {
        MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        networkClient.getImageSlider("YOUR_API_KEY", "json").enqueue(new Callback<List<ImageSliderModel>>() {
            @Override
            public void onResponse(Call<List<ImageSliderModel>> call, Response<List<ImageSliderModel>> response) {
                if (response.isSuccessful()) {
                    imageSliders.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ImageSliderModel>> call, Throwable t) {

            }
        });
    }

    public LiveData<List<ImageSliderModel>> getImageSliders() {
        return imageSliders;
    }
}
