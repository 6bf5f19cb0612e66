/*
 * Loads a teacher's class schedule for one day into a single LiveData held by the view model.
 * Every call reuses that LiveData, so observers of an earlier call also get later results. An
 * error status, a missing body or a failed call posts an empty list.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.teacher.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleViewModel extends ViewModel {

    private final MutableLiveData<List<ScheduleModel>> schedules = new MutableLiveData<>();

    // dayId 0 = the whole week, else Calendar.DAY_OF_WEEK
    public LiveData<List<ScheduleModel>> getSchedules(int employeeId, int dayId) {
        // getSchedules returns at once and the list arrives later. Until the first reply, the
        // LiveData holds no value.
        ApiClient.getService().getClassSchedule("YOUR_API_KEY", employeeId, dayId)
                .enqueue(new Callback<List<ScheduleModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ScheduleModel>> call, @NonNull Response<List<ScheduleModel>> response) {
                        schedules.postValue(response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ScheduleModel>> call, @NonNull Throwable t) {
                        schedules.postValue(new ArrayList<>());
                    }
                });
        return schedules;
    }
}
