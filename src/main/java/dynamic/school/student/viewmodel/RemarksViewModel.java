/*
 * Loads a student's remarks, rewrites each remark date through LocaleHelper.localizeText, and
 * publishes the list into a shared LiveData. Failures leave the previous value in place.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.network.MyNetworkClient;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksViewModel extends ViewModel {
    private MutableLiveData<List<RemarksReceivedModel>> remarks = new MutableLiveData<>();

    public LiveData<List<RemarksReceivedModel>> loadRemarks(int studentId){
        // The student id and the literal 0 are passed to getRemarksList as given.
        Call<List<RemarksReceivedModel>> call = ApiServiceFactory.createService(MyNetworkClient.class).getRemarksList("YOUR_API_KEY", studentId, 0);
        call.enqueue(new Callback<List<RemarksReceivedModel>>() {
            @Override
            public void onResponse(Call<List<RemarksReceivedModel>> call, Response<List<RemarksReceivedModel>> response)
            {

                // The loop reads the body without a null check, so a successful response needs a
                // non-null list here.
                if (response.isSuccessful()){
                    List<RemarksReceivedModel> remarksReceivedModelList = response.body();
                    List<RemarksReceivedModel> remarksReceivedModelList2 = new ArrayList<>();
                    // Each remark object is changed in place and added to a new list. The new list
                    // holds the same objects as the response body, not copies.
                    for(RemarksReceivedModel remarksReceivedModel : remarksReceivedModelList){
                        String date=LocaleHelper.localizeText(remarksReceivedModel.getRemarkDate());
                        Timber.d("%s ",date);
                        remarksReceivedModel.setRemarkDate(date);
                        remarksReceivedModelList2.add(remarksReceivedModel);
                    }
                    // setValue is only allowed on the main thread. It replaces the whole list
                    // rather than adding to it.
                    remarks.setValue(remarksReceivedModelList2);
                }
            }

            @Override
            public void onFailure(Call<List<RemarksReceivedModel>> call, Throwable t) {

            }
        });
        // Returns the shared field at once. Every call to loadRemarks targets this same instance,
        // and a later response overwrites an earlier one.
        return remarks;
    }
}
