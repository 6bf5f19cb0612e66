/*
 * Turns a Retrofit call's outcome into one string posted to a MutableLiveData. HTTP errors and
 * transport failures get an "ERR: " prefix and successful responses get "SUC: ", so observers can
 * tell them apart.
 */
package dynamic.school.student.mvvm.view.fragments.homework;

import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeworkSubmitCallback implements Callback<ResponseBody> {
    final MutableLiveData<String> liveData;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        MutableLiveData<String> data;
        StringBuilder builder;
        String text;
        if (!response.isSuccessful()) {
            data = this.liveData;
            builder = new StringBuilder();
            // For example, a 404 with the message Not Found posts "ERR: 404 Not Found".
            text = "ERR: " + response.code() + ' ' + response.message();
            data.postValue(builder.append(text).toString());
        } else {
            data = this.liveData;
            builder = new StringBuilder();
            // String.valueOf yields "null" when the response has no body, rather than throwing.
            text = "SUC: " + String.valueOf(response.body());
            data.postValue(builder.append(text).toString());
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        this.liveData.postValue("ERR: There was an error submitting data.");
    }

    HomeworkSubmitCallback(MutableLiveData<String> liveData) {
        this.liveData = liveData;
    }
}
