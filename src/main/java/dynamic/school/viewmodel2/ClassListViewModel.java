/*
 * Fetches the teacher's class list and the exam types through Retrofit. Each is exposed as
 * LiveData, plus a plain cached copy for position lookups. Both requests share one callback
 * factory, which stores the body in the matching field before posting it and sends any failure's
 * message to a single error LiveData. The members from fetchData down are second names that
 * delegate to the ones above.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Class list and exam types for the teacher's choosers; the dialogs call the same members under two names.
public class ClassListViewModel extends ViewModel {

    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ClassListModel>> classListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ExamTypeModel>> examTypeLiveData = new MutableLiveData<>();
    private List<ClassListModel> classList;
    private List<ExamTypeModel> examTypes;

    /**
     * The flag picks the cache field, because the erased generic list type cannot tell the two
     * lists apart at run time. A class-list call must pass true together with classListLiveData.
     */
    private <T> Callback<List<T>> callback(MutableLiveData<List<T>> target, boolean classes) {
        return new Callback<List<T>>() {
            @Override
            public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
                // An HTTP error or an empty body posts the response message as the error and
                // leaves the cache and the list LiveData unchanged.
                if (!response.isSuccessful() || response.body() == null) {
                    errorLiveData.postValue(response.message());
                    return;
                }
                if (classes) classList = (List<ClassListModel>) response.body();
                else examTypes = (List<ExamTypeModel>) response.body();
                // The cache is set before posting, so an observer of the list LiveData already
                // finds getClassList() filled.
                target.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
                // A network or conversion failure posts its message, and the data LiveData keep
                // their last value.
                errorLiveData.postValue(t.getMessage());
            }
        };
    }

    public void fetchExamTypes() {
        ApiServiceFactory.createService(MyNetworkClient.class).getExamTypes("YOUR_API_PASS_KEY")
                .enqueue(callback(examTypeLiveData, false));
    }

    public void fetchClassList(int employeeId, int uType) {
        ApiServiceFactory.createService(MyNetworkClient.class).getClassList("YOUR_API_PASS_KEY", employeeId, uType)
                .enqueue(callback(classListLiveData, true));
    }

    public LiveData<String> getErrorMessage() {
        return errorLiveData;
    }

    public LiveData<List<ClassListModel>> getClassListLiveData() {
        return classListLiveData;
    }

    public LiveData<List<ExamTypeModel>> getExamTypeLiveData() {
        return examTypeLiveData;
    }

    public List<ClassListModel> getClassList() {
        return classList;
    }

    public List<ExamTypeModel> getExamTypes() {
        return examTypes;
    }

    /**
     * Positions index the last successful class list. Before one arrives, classList is null, so
     * call this only after classListLiveData has emitted.
     */
    public int getClassId(int position) {
        return classList.get(position).getClassId();
    }

    public int getSectionId(int position) {
        return classList.get(position).getSectionId();
    }

    public void fetchData() { fetchExamTypes(); }
    public void loadClasses(int employeeId, int uType) { fetchClassList(employeeId, uType); }
    public LiveData<String> errorLiveData() { return errorLiveData; }
    public LiveData<String> getErrorLiveData() { return errorLiveData; }
    public LiveData<List<ClassListModel>> classListLiveData() { return classListLiveData; }
    public LiveData<List<ExamTypeModel>> examTypeLiveData() { return examTypeLiveData; }
    public List<ClassListModel> getClasses() { return classList; }
    public List<ExamTypeModel> getExamTypeList() { return examTypes; }
    public int getClassIdAt(int position) { return getClassId(position); }
    public int getSectionIdAt(int position) { return getSectionId(position); }
}
