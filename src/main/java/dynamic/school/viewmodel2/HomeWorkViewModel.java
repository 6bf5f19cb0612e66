/*
 * Loads the data a homework form needs (subject lists, subject lists for a date range, and
 * homework types) and submits a homework entry with optional file attachments. Each load enqueues
 * a call on the network client created in the constructor. It posts into one LiveData field per
 * kind of data, and every call of that method reuses and returns that field. Submission reads the
 * user id from preferences, serializes the homework as JSON, and uses the multipart endpoint only
 * when files are given. getSubjectIdAt reads back the last posted subject list.
 */
package dynamic.school.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import dynamic.school.teacher.mvvm.model.HomeWorkTypeModel;
import dynamic.school.teacher.mvvm.model.PutHomeWorkModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.utils.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWorkViewModel extends AndroidViewModel {

    /**
     * Filled by loadSubjectList and read by getSubjectIdAt; it holds null until a successful
     * reply, and again after a failure.
     */
    private MutableLiveData<List<SubjectListModel>> subjectListData = new MutableLiveData<>();
    private MutableLiveData<List<SubjectListModel>> subjectListForHomeWorkData = new MutableLiveData<>();
    private MutableLiveData<List<HomeWorkTypeModel>> homeWorkTypeData = new MutableLiveData<>();
    /**
     * Updated with setValue rather than postValue, so the upload callback must run on the main
     * thread.
     */
    private MutableLiveData<Boolean> saveHomeWorkResult = new MutableLiveData<>();
    private MyNetworkClient networkClient;
    private PreferenceStore preferenceHelper;

    public HomeWorkViewModel(@NonNull Application application) {
        super(application);
        // Created once per view model and shared by every load and upload below.
        networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        preferenceHelper = new PreferenceStore(getApplication());
    }


    private LiveData<List<SubjectListModel>> loadSubjectList(int sessionId, List<Integer> classIds, List<Integer> sectionIds) {

        networkClient.getSubjectList("YOUR_API_KEY", sessionId, classIds, sectionIds)
                .enqueue(new Callback<List<SubjectListModel>>() {
                    @Override
                    public void onFailure(@NonNull Call<List<SubjectListModel>> call, @NonNull Throwable t) {
                        // A failure posts null, while an unsuccessful HTTP reply posts nothing.
                        // Observers must handle null, and a failed refresh may leave the previous
                        // list in place.
                        subjectListData.postValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull Call<List<SubjectListModel>> call, @NonNull Response<List<SubjectListModel>> response) {

                        if (response.isSuccessful()) {
                            subjectListData.postValue(response.body());
                        }
                    }
                });

        return subjectListData;
    }

    private LiveData<List<SubjectListModel>> loadSubjectListForHomeWork(int sessionId, List<Integer> classIds, List<Integer> sectionIds, String startDate, String endDate) {

        networkClient.getSubjectListForHomeWork(
                "YOUR_API_KEY", sessionId,
                startDate, endDate,
                classIds.get(0), sectionIds.get(0)
        ).enqueue(new Callback<List<SubjectListModel>>() {
            @Override
            public void onFailure(Call<List<SubjectListModel>> call, Throwable t) {
                subjectListForHomeWorkData.postValue(null);
            }

            @Override
            public void onResponse(Call<List<SubjectListModel>> call, Response<List<SubjectListModel>> response) {

                if (response.isSuccessful()) {
                    timber.log.Timber.i("YES THIS IS IT! %s", response.body().size());
                    for (SubjectListModel model :
                            response.body()) {
                        timber.log.Timber.i("Subject :: %s", model.getName());
                    }
                    subjectListForHomeWorkData.postValue(response.body());
                }
            }
        });

        return subjectListForHomeWorkData;
    }


    private LiveData<List<HomeWorkTypeModel>> loadHomeWorkTypes(int sessionId, List<Integer> classIds, List<Integer> sectionIds) {

        networkClient.getHomeWorkTypes("YOUR_API_KEY", sessionId, classIds, sectionIds)
                .enqueue(new Callback<List<HomeWorkTypeModel>>() {
                    @Override
                    public void onFailure(Call<List<HomeWorkTypeModel>> call, Throwable t) {
                        // As with the subject list, a failure posts null and a non-2xx reply posts
                        // nothing.
                        homeWorkTypeData.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<List<HomeWorkTypeModel>> call, Response<List<HomeWorkTypeModel>> response) {

                        if (response.isSuccessful()) {
                            homeWorkTypeData.postValue(response.body());
                        }
                    }
                });

        return homeWorkTypeData;
    }

    private LiveData<Boolean> uploadHomeWork(ArrayList<File> docPaths, PutHomeWorkModel homeWorkParam, CoordinatorLayout coordinatorLayout) {

        // The stored user id is written onto the model before serialization, so any id the caller
        // set is replaced.
        int userId = preferenceHelper.getIntPref("user_id");
        RequestBody apiKeyBody = RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_KEY");
        homeWorkParam.setUserId(userId);
        Gson gson = new Gson();
        // The whole model, including its class collection, travels as one JSON part next to a
        // plain-text API key part.
        RequestBody homeworkBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(homeWorkParam));
        Call<ResponseBody> netWorkCall;
        timber.log.Timber.i("putSaveHomeWork: %s", gson.toJson(homeWorkParam));
        if (docPaths != null && !docPaths.isEmpty()) {
            ArrayList<MultipartBody.Part> docParts = new ArrayList<>();
            for (int i = 0; i < docPaths.size(); i++) {
                RequestBody docReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), docPaths.get(i));
                // Part names for indices 0..9 get an extra leading zero
                MultipartBody.Part docBody = MultipartBody.Part.createFormData(i <= 9 ? ("file0" + i) : ("file" + i), docPaths.get(i).getName(), docReqBody);
                docParts.add(docBody);

            }

            timber.log.Timber.d("we will be sending these many attachments : %s", docParts.size());

            // Attachments go to the multipart endpoint; the else branch calls saveHomeWork with
            // only the key and JSON parts.
            netWorkCall = networkClient.putSaveHomeWork(apiKeyBody, homeworkBody, docParts);
        } else {
            netWorkCall = networkClient.saveHomeWork(apiKeyBody, homeworkBody);

            timber.log.Timber.i("Homework data :: subject id -> " + homeWorkParam.getSubjectId() + " class coll size -> " + homeWorkParam.getClassColl().size());
            for (PutHomeWorkModel.ClassCollBean clsColl :
                    homeWorkParam.getClassColl()) {
                timber.log.Timber.i("collbean :: class id -> " + clsColl.getClassId() + " section id -> " + clsColl.getSectionId());
            }
        }

        netWorkCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                timber.log.Timber.d("sending homework to server failed : %s", t.getLocalizedMessage());
                // A transport failure and a non-2xx reply both report false, so observers cannot
                // tell them apart.
                saveHomeWorkResult.setValue(false);
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    saveHomeWorkResult.setValue(true);
                } else {
                    saveHomeWorkResult.setValue(false);
                }
            }
        });

        // The shared field is returned, so a second submission's result replaces the first for the
        // same observers.
        return saveHomeWorkResult;
    }

    /**
     * Each public getter starts a new request and returns the same field that earlier calls
     * returned.
     */
    public LiveData<List<SubjectListModel>> getSubjectList(int sessionId, List<Integer> classIds, List<Integer> sectionIds) {
        return loadSubjectList(sessionId, classIds, sectionIds);
    }

    public LiveData<List<SubjectListModel>> getSubjectListForHomeWork(int sessionId, List<Integer> classIds, List<Integer> sectionIds, String startDate, String endDate) {
        return loadSubjectListForHomeWork(sessionId, classIds, sectionIds, startDate, endDate);
    }

    public LiveData<List<HomeWorkTypeModel>> getHomeWorkTypes(int sessionId, List<Integer> classIds, List<Integer> sectionIds) {
        return loadHomeWorkTypes(sessionId, classIds, sectionIds);
    }

    public LiveData<Boolean> submitHomeWork(ArrayList<File> docPaths,
                                            PutHomeWorkModel homeWorkParam,
                                            CoordinatorLayout coordinatorLayout) {
        return uploadHomeWork(docPaths, homeWorkParam, coordinatorLayout);
    }

    /**
     * Returns -1 when no subject list has been posted or the last load failed. Otherwise position
     * must lie within the list, or get throws IndexOutOfBoundsException.
     */
    public int getSubjectIdAt(int position) {
        if (subjectListData.getValue() == null) {
            return -1;
        } else {
            return subjectListData.getValue().get(position).getId();
        }
    }

}
