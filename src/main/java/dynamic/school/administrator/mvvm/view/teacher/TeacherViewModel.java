/*
 * View model that fetches the teacher list for given admin parameters and exposes the result as
 * LiveData. Each fetchTeachers call starts an asynchronous request and returns the same LiveData
 * object, which later receives the server list or an empty list on error.
 */
package dynamic.school.administrator.mvvm.view.teacher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.TeacherListModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.common.base.AdministratorViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherViewModel extends AdministratorViewModel {
    private MutableLiveData<List<TeacherListModel>> teachers;
    {
        // Created once per view model, so every fetch reports through the same LiveData.
        teachers = new MutableLiveData<>();
    }

    public LiveData<List<TeacherListModel>> fetchTeachers(AdminParam param) {
        // enqueue runs the request asynchronously; the method returns before any response.
        getAdministratorClient().getTeacherDetail(param).enqueue(new Callback<List<TeacherListModel>>() {
            @Override
            public void onResponse(Call<List<TeacherListModel>> call,
                                   Response<List<TeacherListModel>> response) {
                if (response.isSuccessful()) {
                    // body() can be null for a successful response with no content; the fragment
                    // treats null as empty.
                    teachers.postValue(response.body());
                } else {
                    // HTTP error responses are reported as an empty list, just like network
                    // failures.
                    teachers.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<List<TeacherListModel>> call, Throwable t) {
                // Failures post an empty list, so observers see the empty state instead of stale
                // data.
                teachers.postValue(new ArrayList<>());
            }
        });
        // Until the response arrives, observers still see whatever value was posted before.
        return teachers;
    }
}
