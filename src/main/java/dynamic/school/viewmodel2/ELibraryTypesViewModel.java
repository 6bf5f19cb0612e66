/*
 * Fetches the e-library content types for a session and exposes them as UI models through a new
 * LiveData per request. The response list is mapped entry by entry into ELibraryTypesUi objects
 * that keep only id and name.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.teacher.mvvm.model.ui.ELibraryTypesUi;
import dynamic.school.teacher.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ELibraryTypesViewModel extends ViewModel {

    /**
     * A null input, which is what a non-2xx reply yields, maps to an empty list, so observers get
     * an empty list instead of null.
     */
    private final List<ELibraryTypesUi> toTypeUiModels(List<ElibraryTypesResponse> responses) {
        ArrayList elibraryTypes = new ArrayList<>();
        if (responses != null) {
            for (ElibraryTypesResponse elibraryTypesResponses : responses) {
                ELibraryTypesUi elibraryTypesUI = new ELibraryTypesUi();
                elibraryTypesUI.setId(elibraryTypesResponses.getId());
                elibraryTypesUI.setName(elibraryTypesResponses.getName());
                elibraryTypes.add(elibraryTypesUI);
            }

        }

        return elibraryTypes;
    }

    public final MutableLiveData<List<ELibraryTypesUi>> getELibraryTypes2(int sessionId) {
        // A new LiveData per call means each caller observes only its own request; calling twice
        // issues two requests.
        final MutableLiveData liveData = new MutableLiveData();
        ApiClient.getService().getELibraryTypes("YOUR_API_KEY", sessionId)
                .enqueue(new Callback<List<ElibraryTypesResponse>>() {
                    // A transport failure only logs, so the returned LiveData never receives a
                    // value.
                    public void onFailure(Call call, Throwable t) {
                        timber.log.Timber.d("onFailure " + t.getLocalizedMessage());
                    }

                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            timber.log.Timber.d(response.message());
                        }

                        // Unsuccessful replies are posted too: their null body becomes an empty
                        // list through toTypeUiModels.
                        liveData.postValue(ELibraryTypesViewModel.this.toTypeUiModels((List) response.body()));
                    }

                });
        return liveData;
    }


}
