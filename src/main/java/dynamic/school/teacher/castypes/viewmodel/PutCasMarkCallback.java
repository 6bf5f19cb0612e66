/*
 * Hands the result of a Retrofit mark-entry request to a LiveData: the response body on reply,
 * null on failure.
 */
package dynamic.school.teacher.castypes.viewmodel;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.teacher.castypes.model.PutCasMarkEntryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PutCasMarkCallback implements Callback<PutCasMarkEntryResponse> {

    final MutableLiveData data;

    PutCasMarkCallback(MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onFailure(Call<PutCasMarkEntryResponse> call, Throwable t) {
        // postValue can be called from any thread, not just the main thread.
        data.postValue(null);
    }

    @Override
    public void onResponse(Call<PutCasMarkEntryResponse> call, Response<PutCasMarkEntryResponse> response) {

        // Retrofit gives a null body for non-success HTTP codes, so observers also see null then.
        data.postValue(response.body());
    }
}
