/*
 * Requests a student's class schedule for one Nepali month and exposes it through one LiveData
 * that every call returns. Repeated calls therefore share one observer stream, and the last
 * successful response to arrive overwrites earlier ones. Unsuccessful responses and failures
 * change nothing, so observers keep the last list or, before any success, receive no value at all.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassScheduleViewModel extends ViewModel {

    private MutableLiveData<List<DailyScheduleModel>> dailyScheduleData = new MutableLiveData<>();

    public LiveData<List<DailyScheduleModel>> loadClassSchedule(int studentId, int nepMonth) {
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.getClassSchedule("API_KEY_PLACEHOLDER", studentId, nepMonth).enqueue(new Callback<List<DailyScheduleModel>>() {
            @Override
            public void onResponse(Call<List<DailyScheduleModel>> call, Response<List<DailyScheduleModel>> response) {
                if (response.isSuccessful()) {
                    dailyScheduleData.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<DailyScheduleModel>> call, Throwable t) {

            }
        });
        return dailyScheduleData;
    }
}
