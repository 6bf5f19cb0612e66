/*
 * Sends one suggestion as soon as the view model is constructed and exposes the server's reply as
 * LiveData. The constructor takes the form fields, so the default no-argument factory of
 * ViewModelProvider cannot create it. A successful reply posts its body and a network failure
 * posts null, while an error status posts nothing.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.informatics.mvvm.model.SuggestionSendParams;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class SuggestionViewModel extends ViewModel {

    private MutableLiveData<SuggestionReturnParams> suggestionResult;

    public SuggestionViewModel(String name, String email, String phoneNumber, String message) {

        suggestionResult = new MutableLiveData<>();
        // The four form fields are packed into one request object, passed as the call's only
        // argument.
        SuggestionSendParams sendParams = new SuggestionSendParams(name, email, phoneNumber, message);
        MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        networkClient.getSuggestionMessage(sendParams).enqueue(new Callback<SuggestionReturnParams>() {
            @Override
            public void onResponse(Call<SuggestionReturnParams> call, Response<SuggestionReturnParams> response) {

                if (response.isSuccessful()) {

                    suggestionResult.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<SuggestionReturnParams> call, Throwable t) {

                // Null here means the request got no response at all.
                suggestionResult.postValue(null);
            }
        });
    }

    public LiveData<SuggestionReturnParams> getSuggestionResult() {
        return suggestionResult;
    }
}
