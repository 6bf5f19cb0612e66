/*
 * Fetches notification logs for the kind of user given and rewrites each entry's date into display
 * text chosen by the app's calendar and language settings. fetchNotificationLogs picks the request
 * by user type: the student log by userId for type 1, the teacher log by designation id for types
 * 3 and 4, and the teacher log with id 0 for any other type. It enqueues that request and returns
 * the logs LiveData at once. On a successful response with a body, the formatted list is posted to
 * that LiveData. Other responses and failures only log.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.LogModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;
import util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogViewModel extends ViewModel {

    /**
     * Shared by every fetchNotificationLogs call, so later responses replace earlier values for
     * all observers.
     */
    private MutableLiveData<List<LogModel>> logs = new MutableLiveData<>();

    /**
     * Fetches the log from server
     * @param userId id of user, used when userTypeId is 1
     * @param teacherDesignationId teacher designation id, used when userTypeId is 3 or 4
     * @param userTypeId type of user
     * @return {@link LiveData} holding the list of {@link LogModel}
     */
    public LiveData<List<LogModel>> fetchNotificationLogs(int userId, int teacherDesignationId, int userTypeId) {
        Call<List<LogModel>> listCall = null;
        MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        // For example, user type 2 or 5 falls through to the teacher log request with id 0.
        if (userTypeId == 1)
            listCall = networkClient.getStudentNotificationLog("YOUR_API_KEY", userId);
        else if (userTypeId == 3 || userTypeId == 4)
            listCall = networkClient.getTeacherNotificationLog("YOUR_API_KEY", teacherDesignationId);
        else
            listCall = networkClient.getTeacherNotificationLog("YOUR_API_KEY", 0);
        if (listCall != null)
            listCall.enqueue(new Callback<List<LogModel>>() {
                @Override
                public void onResponse(@NonNull Call<List<LogModel>> call, @NonNull Response<List<LogModel>> response) {
                    // An unsuccessful status or a null body posts nothing, so observers keep
                    // whatever value was posted before.
                    if (response.isSuccessful() && response.body() != null) {
                        List<LogModel> tempLog = response.body();
                        ArrayList<LogModel> finalModel = new ArrayList<>();
                        String tempDate;
                        String finalDate;
                        String englishCalendar;
                        for (LogModel model : tempLog) {
                            // Four cases: English calendar and English language give a full
                            // English date, English calendar and another language give a short
                            // English date in Nepali digits, and the Nepali calendar does the same
                            // with Nepali calendar dates.
                            if (LocaleHelper.isEnglishCalendar()) {
                                //calendar is English
                                if (LocaleHelper.isEnglishLanguage()) {
                                    tempDate = DateHelper.formatEnglishDate(model.getLogDateTime(), DateHelper.DATE_FORMAT_FULL);
                                } else {
                                    englishCalendar = DateHelper.formatEnglishDate(model.getLogDateTime(), DateHelper.DATE_FORMAT_SHORT);
                                    tempDate = DateHelper.toNepaliDigits(englishCalendar);
                                }
                            } else {
                                //calendar is Nepali
                                if (LocaleHelper.isEnglishLanguage()) {
                                    tempDate = DateHelper.formatNepaliDate(model.getLogDateTime(), DateHelper.DATE_FORMAT_FULL);
                                } else {
                                    englishCalendar = DateHelper.formatNepaliDate(model.getLogDateTime(), DateHelper.DATE_FORMAT_SHORT);
                                    tempDate = DateHelper.toNepaliDigits(englishCalendar);
                                }
                            }
                            finalDate = tempDate;
                            // Overwrites the raw date on the model from the response, so the
                            // posted entries carry only the display text.
                            model.setLogDateTime(finalDate);
                            finalModel.add(model);
                        }
                        logs.postValue(finalModel);
                    }
                    // Runs for every response, including unsuccessful ones, where the body is
                    // logged as null.
                    Logger.log("response%s", response.body());
                }

                @Override
                public void onFailure(@NonNull Call<List<LogModel>> call, @NonNull Throwable t) {
                    // A failed call posts nothing, so observers are not told of the failure.
                    Logger.log("Failure%s", t.getLocalizedMessage());
                }
            });
        else {
            logs = null;
        }

        // Returned before the response arrives; observers get the formatted list later through
        // postValue.
        return logs;
    }
}
