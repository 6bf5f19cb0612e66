/*
 * Fetches the schedule of a single online class by transaction id and student id, returning a new
 * LiveData from each call. Observers always receive a value: the response body when there is one,
 * and otherwise an empty OnlineClassSchedule, including on failure.
 */
package dynamic.school.classroom.instant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.network.MyNetworkClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The one online class that a push notification names (its transaction id), for the student to join. */
public final class InstantClassroomViewModel extends ViewModel {
    public final MutableLiveData<OnlineClassSchedule> fetchOnlineClassSchedule(int tranId, int studentId) {
        final MutableLiveData<OnlineClassSchedule> liveData = new MutableLiveData<>();
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getOnlineClassSchedule("YOUR_SCHOOL_ID", studentId, tranId)
                .enqueue(new Callback<OnlineClassSchedule>() {
                    @Override
                    public void onResponse(Call<OnlineClassSchedule> call, Response<OnlineClassSchedule> response) {
                        // A null body, which Retrofit gives for non-2xx responses, becomes an
                        // empty schedule. Callers therefore have to look inside the schedule to
                        // tell a missing class from a failed request.
                        liveData.postValue(response.body() != null ? response.body() : new OnlineClassSchedule());
                    }

                    @Override
                    public void onFailure(Call<OnlineClassSchedule> call, Throwable t) {
                        liveData.postValue(new OnlineClassSchedule());
                    }
                });
        return liveData;
    }
}
