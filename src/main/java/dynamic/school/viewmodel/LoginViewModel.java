/*
 * Runs username-and-password login requests through the network client and hands each result back
 * as LiveData. Every public login method starts one asynchronous Retrofit call and returns its
 * holder at once. That holder stays empty until the callback fires. A successful response posts
 * the response body, while an error status or a transport failure posts null, so observers should
 * read null as a failed login. The one client built in the constructor serves all four request
 * paths, and each call gets its own new holder, so results from separate attempts never mix.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import app.log.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {

    /**
     * Retrofit service created once per view model and reused by every login request below.
     */
    private MyNetworkClient networkClient;

    public LoginViewModel() {

        networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
    }

    private LiveData<List<LoginModel>> fetchLogin(String username, String password) {

        // A new holder per call, returned before the request finishes; postValue is used because
        // it may be called from any thread.
        final MutableLiveData<List<LoginModel>> data = new MutableLiveData<>();
        networkClient.getLogin("API_KEY_PLACEHOLDER", username, password).enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {

                if (response.isSuccessful()) {

                    // The body of a successful response can itself be null when the server sends
                    // no content, so null is possible here too.
                    data.postValue(response.body());
                } else {
                    // An error status such as 401 is reported exactly like a network failure, as
                    // null.
                    data.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {

                data.postValue(null);
            }
        });

        return data;
    }

    private LiveData<List<ParentLoginModel>> fetchParentLogin(String username, String password) {

        final MutableLiveData<List<ParentLoginModel>> data = new MutableLiveData<>();
        networkClient.parentLogin("API_KEY_PLACEHOLDER", username, password).enqueue(new Callback<List<ParentLoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ParentLoginModel>> call, @NonNull Response<List<ParentLoginModel>> response) {

                if (response.isSuccessful()) {
                    data.postValue(response.body());
                } else {
                    data.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ParentLoginModel>> call, @NonNull Throwable t) {

                data.postValue(null);
            }
        });

        return data;
    }

    private LiveData<List<StudentLogin>> fetchStudentLogin(String username, String password) {

        final MutableLiveData<List<StudentLogin>> data = new MutableLiveData<>();
        networkClient.getStudentLogin("API_KEY_PLACEHOLDER", username, password).enqueue(new Callback<List<StudentLogin>>() {
            @Override
            public void onResponse(@NonNull Call<List<StudentLogin>> call, @NonNull Response<List<StudentLogin>> response) {

                // Logs only the success flag, not the body, before the result is posted.
                Logger.debug("response was successful :: %s", response.isSuccessful());
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                } else {
                    data.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StudentLogin>> call, @NonNull Throwable t) {
                data.postValue(null);
            }
        });

        return data;
    }

    /**
     * Admin login takes a user id rather than a username and exposes the mutable holder directly;
     * otherwise it follows the same success, null-on-error rules.
     */
    public MutableLiveData<List<LoginModel>> adminLogin(String userId, String password) {

        final MutableLiveData<List<LoginModel>> data = new MutableLiveData<>();
        networkClient.adminLogin("API_KEY_PLACEHOLDER", userId, password).enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {

                if (response.isSuccessful()) {
                    data.postValue(response.body());
                } else {
                    data.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {

                data.postValue(null);
            }
        });

        return data;
    }
    /**
     * Each call sends a new request, so calling this again, for example after a rotation, repeats
     * the login.
     */
    public LiveData<List<LoginModel>> getLogin(String username, String password) {

        return fetchLogin(username, password);
    }
    public LiveData<List<ParentLoginModel>> getParentLogin(String username, String password) {

        return fetchParentLogin(username, password);
    }
    public LiveData<List<StudentLogin>> getStudentLogin(String username, String password) {

        return fetchStudentLogin(username, password);
    }

}
