/*
 * Loads the exam schedule for an event and reformats each entry for display before posting the
 * list on one LiveData held by the view model. For each exam the raw date is kept as the English
 * date and the shown date is localized. Start and end times are formatted and, when the app
 * language is not English, converted to Nepali digits. Failures and non-2xx replies post an empty
 * list, so observers always get a list.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.teacher.utils.ApiClient;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExamScheduleViewModel extends ViewModel {
    /**
     * One LiveData shared by every loadExamSchedule call, so a later load replaces the earlier
     * list for the same observers.
     */
    private final MutableLiveData<List<ExamScheduleResponse>> examScheduleData = new MutableLiveData<>();

    public final LiveData<List<ExamScheduleResponse>> loadExamSchedule(int eventId) {
        ApiClient.getService().getExamSchedule("YOUR_API_KEY", eventId)
                .enqueue(new Callback<List<ExamScheduleResponse>>() {
                    public void onFailure(Call call, Throwable t) {
                        timber.log.Timber.i("Error : " + t.getLocalizedMessage());
                        examScheduleData.postValue((new ArrayList()));
                    }

                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            List<ExamScheduleResponse> data = (List<ExamScheduleResponse>) response.body();
                            ArrayList list = new ArrayList<>();
                            DateHelper.isEnglishCalendar();
                            if (data != null) {
                                for (ExamScheduleResponse exam : data) {
                                    // The raw date is saved first because the next steps overwrite
                                    // examDate with localized text.
                                    exam.setEnglishDate(exam.getExamDate());
                                    String examDate = exam.getExamDate();
                                    examDate = LocaleHelper.localizeText(examDate);
                                    exam.setExamDate(examDate);
                                    String startTime = DateHelper.formatTime(exam.getStartTime());
                                    exam.setStartTime(startTime);
                                    String endTime = DateHelper.formatTime(exam.getEndTime());
                                    exam.setEndTime(endTime);
                                    // The digit conversion runs on the strings formatTime already
                                    // produced, not on the raw server times.
                                    if (!LocaleHelper.isEnglishLanguage()) {
                                        startTime = DateHelper.toNepaliDigits(exam.getStartTime());
                                        exam.setStartTime(startTime);
                                        endTime = DateHelper.toNepaliDigits(exam.getEndTime());
                                        exam.setEndTime(endTime);
                                    }

                                    // Entries are added in server order; nothing here sorts or
                                    // filters them.
                                    list.add(exam);
                                }
                            }

                            examScheduleData.postValue(list);
                        } else {
                            examScheduleData.postValue(new ArrayList<>());
                        }

                    }
                });
        // Returns the shared field rather than a new LiveData, so every caller observes the same
        // stream.
        return this.examScheduleData;
    }

    /**
     * Static accessor to the same shared field for code outside the class.
     */
    public static final MutableLiveData getExamScheduleData(ExamScheduleViewModel viewModel) {
        return viewModel.examScheduleData;
    }
}
