/*
 * Retrofit callback that turns every result into a NewAdmissionResponse posted to the LiveData it
 * was given. Observers therefore receive one value for each completed call, including failed ones.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewAdmissionCallback implements Callback<NewAdmissionResponse> {
    final MutableLiveData data;

    NewAdmissionCallback(MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onFailure(Call<NewAdmissionResponse> call, Throwable t) {
        // A network or conversion failure is reported as an unsuccessful result with a fixed
        // message.
        data.postValue(new NewAdmissionResponse(false, "Bad Response"));
    }

    @Override
    public void onResponse(Call<NewAdmissionResponse> call, Response<NewAdmissionResponse> response) {
        // A null body gives (false, ""). A body with success true and a null message gives (true,
        // ""). For a non-2xx response Retrofit's body() is null, so it also gives (false, "").
        data.postValue(new NewAdmissionResponse(response.body() != null && response.body().isSuccess(),
                (response.body() == null || response.body().getResponseMSG() == null)
                        ? ""
                        : response.body().getResponseMSG()));
    }
}
