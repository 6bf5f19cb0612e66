/*
 * Fetches the exam schedule for one Nepali month and rewrites each exam's date into display text.
 * The format is chosen by the current calendar (AD or BS) and language (English or Nepali), as
 * reported by LocaleHelper. The raw date is first copied into the English date field, so the
 * unformatted value survives the overwrite. Observers always get a list: the formatted one on
 * success, and an empty one when the response fails, has no body, or the request errors.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.network.MyNetworkClient;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamScheduleViewModel extends ViewModel {

    private MutableLiveData<List<ExamScheduleModel>> examScheduleData = new MutableLiveData<>();

    public LiveData<List<ExamScheduleModel>> loadExamSchedule(int nepaliMonth) {
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.getExamSchedule("API_KEY_PLACEHOLDER", nepaliMonth).enqueue(new Callback<List<ExamScheduleModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Response<List<ExamScheduleModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String formatedDate;
                    List<ExamScheduleModel> examDataList = response.body();

                    List<ExamScheduleModel> finalDataList = new ArrayList<>();
                    for (ExamScheduleModel model : examDataList) {
                        // This must run before setExamDate below. Swapping the order would store
                        // the formatted text instead of the raw value.
                        model.setEnglishDate(model.getExamDate());
                        // There are four cases. AD with English and BS with English format using
                        // englishDateFormat. AD with Nepali and BS with Nepali format using
                        // nepaliDateFormat, then pass the result through DateHelper.toNepaliText.
                        if (LocaleHelper.isEnglishCalendar()) {
                            Timber.d("Ad format");
                            if (LocaleHelper.isEnglishLanguage()) {
                                Timber.d("date format is AD, english");
                                formatedDate = DateHelper.formatAdDate(model.getExamDate(), DateHelper.englishDateFormat);
                            } else {
                                Timber.d("date format is AD, nepali");
                                formatedDate = DateHelper.formatAdDate(model.getExamDate(), DateHelper.nepaliDateFormat);
                                formatedDate = DateHelper.toNepaliText(formatedDate);
                            }
                        } else {
                            Timber.d("BS format");
                            if (LocaleHelper.isEnglishLanguage()) {
                                Timber.d("date format is BS, english");
                                formatedDate = DateHelper.formatBsDate(model.getExamDate(), DateHelper.englishDateFormat);
                            } else {
                                Timber.d("date format is BS, nepali");
                                formatedDate = DateHelper.formatBsDate(model.getExamDate(), DateHelper.nepaliDateFormat);
                                formatedDate = DateHelper.toNepaliText(formatedDate);
                            }
                        }

                        // Models are modified in place, so finalDataList holds the same objects as
                        // the response body, in the same order.
                        model.setExamDate(formatedDate);
                        finalDataList.add(model);
                    }

                    // An empty response body yields an empty list here, the same shape the error
                    // paths produce.
                    examScheduleData.setValue(finalDataList);
                } else
                    examScheduleData.setValue(new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Throwable t) {
                Timber.e(t, "Error while fetching exam list.");
                examScheduleData.setValue(new ArrayList<>());
            }
        });
        return examScheduleData;
    }
}
