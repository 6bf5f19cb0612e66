/*
 * Fetches fee detail rows for an AdminParam through the administrator client and exposes them as
 * LiveData. loadFees starts an asynchronous request and returns the same LiveData on every call.
 * That LiveData later receives the body of a successful response, or an empty list on an HTTP
 * error or a failure.
 */
package dynamic.school.administrator.mvvm.view.studentfee;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.StudentFeeModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.view.summary.SummaryViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentFeeViewModel extends SummaryViewModel {
    private MutableLiveData<List<StudentFeeModel>> feesLiveData = new MutableLiveData<>();

    public LiveData<List<StudentFeeModel>> loadFees(AdminParam adminParam) {
        getAdministratorClient().getStudentFeeDetail(adminParam).enqueue(new Callback<List<StudentFeeModel>>() {
            @Override
            public void onResponse(Call<List<StudentFeeModel>> call, Response<List<StudentFeeModel>> response) {
                // A successful response can still carry a null body, which is posted as null;
                // showFees treats null the same as an empty list.
                if (response.isSuccessful())
                    feesLiveData.postValue(response.body());
                else
                    feesLiveData.postValue(new ArrayList<StudentFeeModel>());
            }

            @Override
            public void onFailure(Call<List<StudentFeeModel>> call, Throwable t) {
                // Network or parse failures become an empty list, so observers move to the empty
                // state instead of waiting with no update.
                feesLiveData.postValue(new ArrayList<StudentFeeModel>());
            }
        });

        // Returned before the request completes; observers receive the value once postValue
        // delivers it.
        return feesLiveData;
    }
}
