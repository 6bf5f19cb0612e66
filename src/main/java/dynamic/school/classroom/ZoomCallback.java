/*
 * Delivers the Zoom credentials response to its LiveData. It posts an empty
 * ZoomAuthenticationResponse on a failure, an error status or a missing body, so observers always
 * receive a non-null value.
 */
package dynamic.school.classroom;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZoomCallback implements Callback<ZoomAuthenticationResponse> {

    final MutableLiveData liveData;

    ZoomCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<ZoomAuthenticationResponse> call, Throwable t) {
        this.liveData.postValue(new ZoomAuthenticationResponse());
    }

    @Override
    public void onResponse(Call<ZoomAuthenticationResponse> call, Response<ZoomAuthenticationResponse> response) {
        if (!response.isSuccessful()) {
            this.liveData.postValue(new ZoomAuthenticationResponse());
        } else {
            // A successful reply without a body is handled the same way as an error.
            this.liveData.postValue(response.body() != null ? (ZoomAuthenticationResponse) response.body() : new ZoomAuthenticationResponse());
        }
    }
}
