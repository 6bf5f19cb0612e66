/*
 * Loads a student's homework list, localizes each item's from and to dates through LocaleHelper,
 * and posts the result to a LiveData. getHomeworkData creates that LiveData lazily, and it must be
 * called before loadHomework's response arrives, because the callback posts to the field without
 * creating it. loadHomework returns nothing, so results reach callers only through that LiveData.
 */
package dynamic.school.student.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.network.MyNetworkClient;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkViewModel extends AndroidViewModel {

    private MutableLiveData<List<HomeworkModel>> homeworkData;

    public HomeworkViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadHomework(long studentId) {
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.getStudentHomeworkList("API_KEY_PLACEHOLDER",
                studentId).enqueue(new Callback<List<HomeworkModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<HomeworkModel>> call, @NonNull Response<List<HomeworkModel>> response) {
                if (response.isSuccessful()) {
                    // DateHelper.initialize runs on every successful response, ahead of the
                    // localizing loop.
                    DateHelper.initialize();
                    List<HomeworkModel> dataList = response.body();

                    List<HomeworkModel> finalDataList = new ArrayList<>();
                    for (HomeworkModel data : dataList) {
                        // Dates are overwritten in place with localized text, and the raw values
                        // are not kept anywhere, unlike the exam schedule's copy of the English
                        // date.
                        data.setFromDate(LocaleHelper.localizeText(data.getFromDate()));
                        data.setToDate(LocaleHelper.localizeText(data.getToDate()));
                        finalDataList.add(data);
                    }
                    homeworkData.postValue(finalDataList);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<HomeworkModel>> call, @NonNull Throwable t) {

            }
        });
    }

    @NonNull
    public MutableLiveData<List<HomeworkModel>> getHomeworkData() {
        // The LiveData is created lazily on the first call, and every later call returns that same
        // instance.
        if (homeworkData == null)
            homeworkData = new MutableLiveData<>();

        return homeworkData;
    }
}
