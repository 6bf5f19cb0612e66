/*
 * Loads the students of a class through the administrator client and publishes them in one
 * LiveData held by the view model. Each fetchStudents call starts a new request but returns that
 * same LiveData, so observers from earlier calls also receive later results.
 */
package dynamic.school.administrator.mvvm.view.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.student.ClassListStudentResponse;
import dynamic.school.common.base.AdministratorViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DetailsViewModel extends AdministratorViewModel {

    private final MutableLiveData<List<ClassListStudentResponse>> students = new MutableLiveData<>();

    public LiveData<List<ClassListStudentResponse>> fetchStudents(AdminParam params) {
        getAdministratorClient()
                .getStudentsInClass(params)
                .enqueue(new Callback<List<ClassListStudentResponse>>() {
                    @Override
                    public void onFailure(Call<List<ClassListStudentResponse>> call, Throwable throwable) {
                        Timber.e(throwable, "Students of the class could not be loaded");
                        // A failed call and an unsuccessful response both post null, so observers
                        // have to treat null as no data.
                        students.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<List<ClassListStudentResponse>> call, Response<List<ClassListStudentResponse>> response) {
                        students.postValue(response.isSuccessful() ? response.body() : null);
                    }
                });
        return students;
    }
}
