/*
 * Drives mark entry: it loads exam types, loads students for a chosen class, section, exam type
 * and subject, and saves their marks. getStudentsForMarkEntry stores those four ids in fields and
 * saveMarks reuses them, so students must be loaded before saving or the request goes out with ids
 * of 0. Each kind of request posts into its own shared LiveData, which every call returns again.
 */
package dynamic.school.viewmodel2;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.PutTeacherMarksEntryReturn;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.utils.PreferenceStore;

import app.logging.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksEntryViewModel extends AndroidViewModel {

    /**
     * These three LiveData objects live as long as the ViewModel; repeated loads overwrite their
     * values instead of creating new holders.
     */
    private MutableLiveData<List<ExamTypeModel>> examTypesLiveData = new MutableLiveData<>();
    private MutableLiveData<List<StudentListForMarkEntryModel>> studentsLiveData = new MutableLiveData<>();
    private MutableLiveData<PutTeacherMarksEntryReturn> saveResultLiveData = new MutableLiveData<>();
    private MyNetworkClient apiService;

    /**
     * Set only by getStudentsForMarkEntry and read by saveMarkEntries; they stay 0 until the first
     * load.
     */
    private int classId, sectionId, examTypeId, subjectId;

    public MarksEntryViewModel(Application application) {
        super(application);
        // One client is built per ViewModel and shared by all three requests.
        apiService = ApiServiceFactory.createService(MyNetworkClient.class);
    }

    private LiveData<PutTeacherMarksEntryReturn> saveMarkEntries(List<StudentListForMarkEntryModel> studentInfo) {
        // The user id comes from the PreferenceStore singleton under the key user_id.
        int userId = PreferenceStore.getInstance().getIntPref("user_id");
        apiService.putSaveMarkEntry("YOUR_API_PASS_KEY",
                userId,
                classId,
                sectionId,
                examTypeId,
                subjectId,
                studentInfo).enqueue(new Callback<PutTeacherMarksEntryReturn>() {
            @Override
            public void onResponse(@NonNull Call<PutTeacherMarksEntryReturn> call, @NonNull Response<PutTeacherMarksEntryReturn> response) {
                // Posts the body without checking for success. Retrofit gives a null body for
                // non-2xx responses, so observers get null for HTTP errors as well as for the
                // failure below.
                saveResultLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<PutTeacherMarksEntryReturn> call, @NonNull Throwable t) {
                Logger.errorWithThrowable(t, "onFailure: %s", t.getLocalizedMessage());
                // Posting null on failure tells observers the save ended, as in the HTTP-error
                // case above.
                saveResultLiveData.postValue(null);
            }
        });
        return saveResultLiveData;
    }

    private LiveData<List<ExamTypeModel>> loadExamTypes() {
        apiService.getExamTypes("YOUR_API_PASS_KEY")
                .enqueue(new Callback<List<ExamTypeModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ExamTypeModel>> call, @NonNull Response<List<ExamTypeModel>> response) {
                        // A failed response leaves the previous exam types in place, and the
                        // failure callback posts nothing, so observers get no signal of an error.
                        if (response.isSuccessful()) {
                            examTypesLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ExamTypeModel>> call, @NonNull Throwable t) {

                    }
                });
        return examTypesLiveData;
    }

    private LiveData<List<StudentListForMarkEntryModel>> loadStudentsForMarkEntry(String appId, int classId,
                                                                                  int sectionId, int examTypeId,
                                                                                  int subjectId) {
        apiService.getStudentListForMarkEntry(appId, classId, sectionId, examTypeId, subjectId)
                .enqueue(new Callback<List<StudentListForMarkEntryModel>>() {
                    @Override
                    public void onResponse(Call<List<StudentListForMarkEntryModel>> call, Response<List<StudentListForMarkEntryModel>> response) {
                        if (response.isSuccessful()){
                            studentsLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StudentListForMarkEntryModel>> call, Throwable t) {
                        // Only logs the failure; the students LiveData keeps its last list, which
                        // may belong to an earlier selection.
                        Log.i("TeacherMarksEntryViewMo", "onFailure: " + t.getLocalizedMessage());
                    }
                });

        return studentsLiveData;
    }

    public LiveData<List<ExamTypeModel>> getExamTypes() {
        return loadExamTypes();
    }

    public LiveData<List<StudentListForMarkEntryModel>> getStudentsForMarkEntry(int classId,
                                                                                int sectionId,
                                                                                int examTypeId,
                                                                                int subjectId){
        // The ids are stored before the request, so a later saveMarks targets this selection even
        // if the load fails.
        this.classId = classId;
        this.sectionId = sectionId;
        this.examTypeId = examTypeId;
        this.subjectId = subjectId;

        return loadStudentsForMarkEntry("YOUR_API_PASS_KEY", classId, sectionId, examTypeId, subjectId);
    }

    /**
     * Returns the shared result LiveData; a new observer receives its previous value before this
     * save answers.
     */
    public LiveData<PutTeacherMarksEntryReturn> saveMarks(List<StudentListForMarkEntryModel> model){
        return saveMarkEntries(model);
    }
}
