/*
 * Requests the administrator dashboard with Retrofit's asynchronous enqueue and posts either the
 * response body or null into one MutableLiveData. The same LiveData is returned from every call,
 * so each response, including each refresh, reaches the existing observers.
 */
package dynamic.school.administrator.mvvm.view.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.ReturnAdminDashboardModel;
import dynamic.school.administrator.mvvm.model.SendAdminDashboardModel;
import dynamic.school.common.base.AdministratorViewModel;

import logging.log.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminDashboardViewModel extends AdministratorViewModel {

  /**
   * A single instance is kept for the view model's lifetime so repeated calls reuse it.
   */
  private MutableLiveData<ReturnAdminDashboardModel> dashboardLiveData = new MutableLiveData<>();

  /**
   * Returns immediately, before the response arrives; the value is delivered later through
   * postValue, which may be called from any thread.
   */
  public LiveData<ReturnAdminDashboardModel> loadDashboard(int userId) {
    SendAdminDashboardModel sendAdminDashboardModel = new SendAdminDashboardModel();
    sendAdminDashboardModel.setPassKey("YOUR_PASS_KEY");
    sendAdminDashboardModel.setUserId(userId);
    Logger.log("user id : " + userId);
    getAdministratorClient().getDashboardDetails(sendAdminDashboardModel)
        .enqueue(new Callback<ReturnAdminDashboardModel>() {
          @Override
          public void onResponse(Call<ReturnAdminDashboardModel> call, Response<ReturnAdminDashboardModel> response) {
            // A non-2xx response and a network failure both post null, which the fragment treats
            // as no data.
            if (response.isSuccessful()) {
              dashboardLiveData.postValue(response.body());
            } else {
              dashboardLiveData.postValue(null);
            }
          }

          @Override
          public void onFailure(Call<ReturnAdminDashboardModel> call, Throwable t) {
            dashboardLiveData.postValue(null);
          }
        });
    return dashboardLiveData;
  }
}
