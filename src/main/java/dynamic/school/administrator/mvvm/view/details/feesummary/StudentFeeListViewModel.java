/*
 * Loads a student fee list through the administrator client into one LiveData held by the view
 * model. Each fetchFees call enqueues a new request and returns that same LiveData, so with
 * overlapping calls the response that arrives last is the one that stays.
 */
package dynamic.school.administrator.mvvm.view.details.feesummary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.detail.StudentFeeResponse;
import dynamic.school.common.base.AdministratorViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class StudentFeeListViewModel extends AdministratorViewModel {

    private final MutableLiveData<List<StudentFeeResponse>> fees = new MutableLiveData<>();

    public LiveData<List<StudentFeeResponse>> fetchFees(AdminParam params) {
        getAdministratorClient()
                .getStudentFeeList(params)
                .enqueue(new Callback<List<StudentFeeResponse>>() {
                    @Override
                    public void onFailure(Call<List<StudentFeeResponse>> call, Throwable throwable) {
                        Timber.e(throwable, "Student fees could not be loaded");
                        // Null is posted on a network failure and on an unsuccessful HTTP status
                        // alike. A successful response with no body also yields null.
                        fees.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<List<StudentFeeResponse>> call, Response<List<StudentFeeResponse>> response) {
                        fees.postValue(response.isSuccessful() ? response.body() : null);
                    }
                });
        return fees;
    }
}
