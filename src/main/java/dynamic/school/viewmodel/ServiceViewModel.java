/*
 * Loads three groups of service items from one list endpoint, told apart only by the integer
 * argument: 3 for facilities, 5 for academic programs and 4 for services and facilities.
 * Facilities are requested as soon as the view model is built. Academic programs load only after
 * loadAcademicPrograms is called, and the result lands in the holder from getAcademicPrograms2.
 * Services and facilities get a new holder per call. Failures and error statuses post an empty
 * list instead of null.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class ServiceViewModel extends ViewModel {

    /**
     * Receives the category 3 list requested from the constructor.
     */
    private MutableLiveData<List<ServiceModel>> facilities = new MutableLiveData<>();
    /**
     * Has no value until loadAcademicPrograms completes, so observe getAcademicPrograms2 before or
     * after calling the loader.
     */
    private MutableLiveData<List<ServiceModel>> academicPrograms = new MutableLiveData<>();
    private MyNetworkClient networkClient;

    public ServiceViewModel() {
        networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        loadFacilities();
    }

    private void loadFacilities() {
        networkClient.getFacilitiesList("API_KEY_PLACEHOLDER", 3, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                // The body is checked for null because the loop below walks it; a successful
                // response without content takes the else branch and posts an empty list.
                if (response.isSuccessful() && response.body() != null) {
                    facilities.postValue(response.body());

                    for (ServiceModel s: response.body()) {
                        Logger.error("onResponse: %s", s);
                    }
                } else
                    facilities.postValue(new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                facilities.postValue(new ArrayList<>());
                Logger.error("onFailure: %s", t.getMessage());
            }
        });
    }

    public void loadAcademicPrograms() {
        networkClient.getFacilitiesList("API_KEY_PLACEHOLDER", 5, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                // Only the status is checked here, so a successful response without a body posts
                // null rather than an empty list.
                if (response.isSuccessful()) {
                    academicPrograms.postValue(response.body());
                    Logger.error("onResponse: getAcademicPrograms()");

                } else
                    academicPrograms.postValue(new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {

                Logger.error("onFailure: %s", t.getMessage());
                academicPrograms.postValue(new ArrayList<>());
            }
        });
    }

    public MutableLiveData<List<ServiceModel>> getAcademicPrograms2() {
        return academicPrograms;
    }

    /**
     * Each call returns a holder tied to its own request, so observers of an earlier call never
     * receive later results.
     */
    public MutableLiveData<List<ServiceModel>> getServicesAndFacilities() {
        final MutableLiveData<List<ServiceModel>> data = new MutableLiveData<>();
        networkClient.getFacilitiesList("API_KEY_PLACEHOLDER", 4, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                    Logger.debug("response body: %s", response.body());
                    Logger.error("onResponse: getServicesAndFacilitiesOnly()");

                } else
                    data.postValue(new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {

                Logger.error("onFailure: getServicesAndFacilitiesOnly() %s", t.getMessage());
                data.postValue(new ArrayList<>());
            }
        });

        return data;
    }
}
