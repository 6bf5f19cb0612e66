/*
 * Loads a report card for either a class or a single student into new LiveData for each call.
 * Every outcome sets a value: the body on success, and null on an HTTP error or failure. Observers
 * can therefore tell a finished but empty load from one still pending. Both loaders also write the
 * shared responseMessage field, so it holds the message of whichever request finished last.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardViewModel extends ViewModel {
    /**
     * Set to the body's message, or to "" when there is no body, the response is not successful,
     * or the call fails.
     */
    private String responseMessage;

    /**
     * Requests the mark sheet by class id and exam id. The LiveData is local, so each call gets
     * its own stream, and a stale response cannot overwrite a newer screen's data.
     */
    public LiveData<ReportCardModel> loadGroupMarkSheet(int classId, int examId) {
        MutableLiveData<ReportCardModel> liveData = new MutableLiveData<>();
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getGroupMarkSheet("YOUR_API_KEY", classId, examId)
                .enqueue(new Callback<ReportCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportCardModel> call,
                                           @NonNull Response<ReportCardModel> response) {
                        // A successful response can still have a null body. In that case the
                        // LiveData gets null and responseMessage gets "".
                        if (response.isSuccessful()) {
                            liveData.setValue(response.body());
                            if (response.body() != null) {
                                responseMessage = response.body().getResponseMSG();
                            } else {
                                responseMessage = "";
                            }
                        } else {
                            responseMessage = "";
                            liveData.setValue(null);
                        }
                    }

                    // Publishes null so observers waiting on this load are still notified.
                    @Override
                    public void onFailure(@NonNull Call<ReportCardModel> call, @NonNull Throwable t) {
                        responseMessage = "";
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * Works the same way as loadGroupMarkSheet but requests by student id. It writes the same
     * responseMessage field, so running both loaders at once leaves the message from whichever
     * finishes last.
     */
    public LiveData<ReportCardModel> loadMarkSheet(int studentId, int examId) {
        MutableLiveData<ReportCardModel> liveData = new MutableLiveData<>();
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getMarkSheet("YOUR_API_KEY", studentId, examId)
                .enqueue(new Callback<ReportCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportCardModel> call,
                                           @NonNull Response<ReportCardModel> response) {
                        if (response.isSuccessful()) {
                            liveData.setValue(response.body());
                            if (response.body() != null) {
                                responseMessage = response.body().getResponseMSG();
                            } else {
                                responseMessage = "";
                            }
                        } else {
                            // The order differs from loadGroupMarkSheet, but both values are set
                            // within the same callback, so observers end up with the same result
                            // either way.
                            liveData.setValue(null);
                            responseMessage = "";
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportCardModel> call, @NonNull Throwable t) {
                        responseMessage = "";
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }
}
