/*
 * Starts the new-admission request and hands back LiveData that NewAdmissionCallback fills when
 * the call completes.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;

public final class NewAdmissionViewModel extends ViewModel{
    /**
     * Each call creates new LiveData and sends a new request, and nothing is cached, so calling it
     * again repeats the network call.
     */
    public final LiveData<NewAdmissionResponse> fetchNewAdmission(){
        MutableLiveData<NewAdmissionResponse> data = new MutableLiveData<>();
        Call<NewAdmissionResponse> call = ApiServiceFactory.createService(
                MyNetworkClient.class)
                .getURLForNewAdmission("YOUR_API_KEY");
        call.enqueue(new NewAdmissionCallback(data));
        return data;
    }
}
