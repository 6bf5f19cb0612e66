/*
 * Fetches the news list once, when the view model is created, and exposes it as LiveData. Only a
 * successful response updates the holder, so after an error status or a network error observers
 * receive no value at all rather than an empty list.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsViewModel extends ViewModel {

    private MutableLiveData<List<NewsModel>> news;

    public NewsViewModel() {

        news = new MutableLiveData<>();
        // Because the request runs in the constructor, it is sent once per view model instance,
        // not once per observer.
        fetchNews();
    }

    private void fetchNews() {

        MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        networkClient.getNewsList("API_KEY_PLACEHOLDER", "json").enqueue(new Callback<List<NewsModel>>() {
            @Override
            public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {

                if (response.isSuccessful()) {

                    news.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<NewsModel>> call, Throwable t) {

            }
        });
    }

    public LiveData<List<NewsModel>> getNews() {
        return news;
    }
}
