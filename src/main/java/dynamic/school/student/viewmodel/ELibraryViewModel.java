/*
 * Loads e-library entries in two independent ways: by year and month, or by type id. Each way has
 * its own LiveData, which is returned from every call and refilled when a successful response
 * arrives. The two streams never touch each other, so one screen can observe both. Failures and
 * unsuccessful responses are ignored, which leaves the last delivered list in place.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.student.helpers.NetworkClientProvider;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.student.mvvm.model.GetELibraryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELibraryViewModel extends ViewModel {

    private MutableLiveData<List<ElibraryTypesResponse>> elibraryTypeData = new MutableLiveData<>();
    private MutableLiveData<List<GetELibraryModel>> elibraryData = new MutableLiveData<>();

    public LiveData<List<GetELibraryModel>> loadELibrary(int pYear, int pMonth) {
        // A client is obtained from NetworkClientProvider on each call rather than held in a
        // field.
        NetworkClientProvider.getNetworkClient().getELibrary("API_KEY_PLACEHOLDER", pYear, pMonth)
                .enqueue(new Callback<List<GetELibraryModel>>() {
                    @Override
                    public void onResponse(Call<List<GetELibraryModel>> call, Response<List<GetELibraryModel>> response) {

                        if (response.isSuccessful()) {
                            // postValue hands the list to the main thread. If two responses land
                            // before that runs, observers see only the later one, and a successful
                            // response with no body posts null.
                            elibraryData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetELibraryModel>> call, Throwable t) {
                    }
                });
        return elibraryData;
    }

    public LiveData<List<ElibraryTypesResponse>> loadELibraryByType(int pTypeId) {
        NetworkClientProvider.getNetworkClient().getELibraryType("API_KEY_PLACEHOLDER", pTypeId)
                .enqueue(new Callback<List<ElibraryTypesResponse>>() {
                    @Override
                    public void onResponse(Call<List<ElibraryTypesResponse>> call, Response<List<ElibraryTypesResponse>> response) {

                        if (response.isSuccessful()) {
                            // Delivery here follows the same postValue rules as loadELibrary, but
                            // into the separate type stream.
                            elibraryTypeData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ElibraryTypesResponse>> call, Throwable t) {
                    }
                });
        return elibraryTypeData;
    }
}
