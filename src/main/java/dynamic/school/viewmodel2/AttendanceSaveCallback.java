/*
 * Retrofit callback for the exam attendance save request that always posts a
 * SuggestionReturnParams on the caller's LiveData. A 2xx reply posts the server's body; any other
 * outcome posts a locally built result with isSuccess false. Observers can therefore read a single
 * success flag and message instead of handling network errors themselves.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceSaveCallback implements Callback<SuggestionReturnParams> {
    final MutableLiveData liveData;

    AttendanceSaveCallback(MutableLiveData data) {
        this.liveData = data;
    }

    @Override
    public void onFailure(Call<SuggestionReturnParams> call, Throwable t) {
        MutableLiveData<SuggestionReturnParams> data = liveData;
        SuggestionReturnParams dt = new SuggestionReturnParams();
        dt.setIsSuccess(false);
        // The throwable's message is appended so the observer can show why the call failed; the
        // HTTP-error branch carries no such detail.
        dt.setResponseMSG("Failed to put new suggestion. " + t.getMessage());
        data.postValue(dt);
    }

    @Override
    public void onResponse(Call<SuggestionReturnParams> call, Response<SuggestionReturnParams> response) {
        MutableLiveData<SuggestionReturnParams> data;
        if (response.isSuccessful()) {
            data = this.liveData;
            data.postValue(response.body());
        } else {
            data = this.liveData;
            SuggestionReturnParams dt = new SuggestionReturnParams();
            dt.setIsSuccess(false);
            dt.setResponseMSG("Failed to put new suggestion.");
            data.postValue(dt);
        }

    }
}
