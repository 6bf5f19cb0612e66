/*
 * Retrofit callback for a class-wise exam attendance request that posts the result onto a LiveData
 * the caller supplies. Network failures and non-2xx replies both post an empty list, so observers
 * get a value on every outcome.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceFetchCallback implements Callback {
    final MutableLiveData liveData;

    AttendanceFetchCallback(MutableLiveData data) {
        this.liveData = data;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        liveData.postValue(new ArrayList<>());
        timber.log.Timber.e(t, "we have an error while doing getClasswiseExamAttendance()");
    }

    @Override
    public void onResponse(Call call, Response response) {
        List body = (List) response.body();
        timber.log.Timber.d("response is successful :: " + response.isSuccessful() + " size: " + (body != null ? Integer.valueOf(body.size()) : null));
        if (response.isSuccessful()) {

            this.liveData.postValue(response.body());
            List result = (List) response.body();
            timber.log.Timber.d(" how many size : " + (result != null ? Integer.valueOf(result.size()) : null));
        }else
        {
            // A non-2xx reply is handled like a network failure, so this branch never hands
            // observers a null.
            liveData.postValue(new ArrayList<>());
        }
    }
}
