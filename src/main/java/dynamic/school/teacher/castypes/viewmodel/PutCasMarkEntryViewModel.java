/*
 * Sends one CAS mark entry to the API and gives the caller a LiveData that the request's callback,
 * PutCasMarkCallback, is handed.
 */
package dynamic.school.teacher.castypes.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.castypes.model.PutCasMarkEntryParam;
import dynamic.school.teacher.castypes.model.PutCasMarkEntryResponse;
import dynamic.school.teacher.utils.ApiClient;

public final class PutCasMarkEntryViewModel extends ViewModel {

    public final MutableLiveData<PutCasMarkEntryResponse> submitMarkEntry(PutCasMarkEntryParam putCasMarkEntryParam) {

        // A new holder for each submission, so an observer sees only the reply to its own entry.
        MutableLiveData<PutCasMarkEntryResponse> data = new MutableLiveData<>();

        ApiClient.getService()
                .putCasMarkEntry(putCasMarkEntryParam)
                .enqueue(new PutCasMarkCallback(data));

        return data;
    }
}
