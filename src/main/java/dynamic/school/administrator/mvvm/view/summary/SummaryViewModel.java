/*
 * Fetches the admin dashboard through the administrator API client and exposes the result as
 * LiveData that the summary screen observes. Failed calls, non-success responses and empty bodies
 * are all posted as null, so the observer has one case for no data.
 */
package dynamic.school.administrator.mvvm.view.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.summary.AdminDashboardResponse;
import dynamic.school.common.base.AdministratorViewModel;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryViewModel extends AdministratorViewModel {

    /**
     * Holds the latest dashboard, or null after any failure.
     */
    private MutableLiveData<AdminDashboardResponse> response;
    private MutableLiveData<String> title;
    private MutableLiveData<String> subtitle;

    public SummaryViewModel() {
        response = new MutableLiveData<>();
        title = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
    }

    public void loadDashboard(Bundle args) {

        Timber.i(args.toString());

        // The user id and the three dates are read from the Bundle built by the fragment; missing
        // keys give 0 or null.
        getAdministratorClient().getDashboard("YOUR_API_KEY", args.getInt("userId"),
                args.getString("fromDate"),
                args.getString("toDate"),
                args.getString("forDate"))

                .enqueue(new Callback<AdminDashboardResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AdminDashboardResponse> call, @NonNull Response<AdminDashboardResponse> r) {
                        AdminDashboardResponse body = r.body();
                        // Both non-2xx responses and a missing body become null.
                        if (!r.isSuccessful() || body == null) response.postValue(null);
                        else
                            response.postValue(body);
                    }

                    @Override
                    public void onFailure(@NonNull Call<AdminDashboardResponse> call, @NonNull Throwable t) {
                        // Network or parsing failures also become null, so the screen shows no
                        // data instead of a spinner that never ends.
                        response.postValue(null);
                    }
                });
    }

    public MutableLiveData<AdminDashboardResponse> getResponse() {
        return response;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    /**
     * postValue works from any thread and delivers the value on the main thread.
     */
    public void setTitle(String title) {
        this.title.postValue(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.postValue(subtitle);
    }
}
