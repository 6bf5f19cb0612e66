/*
 * Requests the contact list once, when the ViewModel is constructed, and publishes it through the
 * read-only LiveData returned by getContacts. A successful status posts the response body, which
 * may be null if the server sent none. An unsuccessful status or a failed call posts nothing, so
 * observers are never called in those cases.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ContactsModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsViewModel extends ViewModel {

    private MutableLiveData<List<ContactsModel>> contacts = new MutableLiveData<>();

    public LiveData<List<ContactsModel>> getContacts() {
        return contacts;
    }

    public ContactsViewModel() {
        MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        Call<List<ContactsModel>> call = networkClient.getContactsList("YOUR_API_KEY", "json");
        call.enqueue(new Callback<List<ContactsModel>>() {
            @Override
            public void onResponse(Call<List<ContactsModel>> call, Response<List<ContactsModel>> response) {
                if (response.isSuccessful()) {
                    contacts.postValue(response.body());
                }
            }

            // Empty, so a network failure leaves the LiveData unset and no request is retried.
            @Override
            public void onFailure(Call<List<ContactsModel>> call, Throwable t) {

            }
        });

    }


}
