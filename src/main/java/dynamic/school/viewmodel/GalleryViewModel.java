package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.GalleryModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryViewModel extends ViewModel {
    private MutableLiveData<List<GalleryModel>> gallery = new MutableLiveData<>();

    public LiveData<List<GalleryModel>> getGallery2() {
        return gallery;
    }

    public GalleryViewModel() {
        final MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        networkClient.getGallery("YOUR_API_KEY", "json")
                .enqueue(new Callback<List<GalleryModel>>() {
                    @Override
                    public void onResponse(Call<List<GalleryModel>> call, Response<List<GalleryModel>> response) {
                        if (response.isSuccessful()){
                            gallery.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GalleryModel>> call, Throwable t) {

                    }
                });
    }

}
