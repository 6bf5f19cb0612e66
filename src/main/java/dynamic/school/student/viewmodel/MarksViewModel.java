/*
 * Loads exam types and obtained marks through asynchronous Retrofit calls and publishes the
 * results into LiveData fields. examTypes is created eagerly and handed back by loadExamTypes.
 * obtainedMarks is created lazily by getObtainedMarks2 and written by both loadGroupMarks and
 * loadObtainedMarks, so the two loaders share one stream. getObtainedMarks2 must run before either
 * loader's response arrives, because the callbacks write to the field directly. A failure or an
 * unsuccessful response leaves the LiveData unchanged.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksViewModel extends ViewModel {

    private MutableLiveData<List<ExamTypeModel>> examTypes = new MutableLiveData<>();
    /**
     * Stays null until getObtainedMarks2 is called.
     */
    private MutableLiveData<ObtainedMarksPojo> obtainedMarks;

    /**
     * Group marks for a student and class test are written into the same obtainedMarks stream as
     * loadObtainedMarks. Whichever response arrives last decides the value observers see.
     */
    public void loadGroupMarks(int studentId, int classTestId) {
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getGroupObtainedMarks("YOUR_API_KEY", studentId, classTestId)
                .enqueue(new Callback<ObtainedMarksPojo>() {
                    @Override
                    public void onResponse(@NonNull Call<ObtainedMarksPojo> call,
                                           @NonNull Response<ObtainedMarksPojo> response) {
                        // A successful response with an empty body publishes null.
                        if (response.isSuccessful()) {
                            obtainedMarks.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * setValue is only allowed on the main thread, whereas loadExamTypes uses postValue, which
     * works from any thread.
     */
    public void loadObtainedMarks(int studentId, int examType) {
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getObtainedMarks("YOUR_API_KEY", studentId, examType)
                .enqueue(new Callback<ObtainedMarksPojo>() {
                    @Override
                    public void onResponse(@NonNull Call<ObtainedMarksPojo> call,
                                           @NonNull Response<ObtainedMarksPojo> response) {
                        if (response.isSuccessful()) {
                            obtainedMarks.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Returns the same examTypes instance on every call, before the response arrives. postValue
     * can merge several quick updates, so observers may see only the latest list.
     */
    public LiveData<List<ExamTypeModel>> loadExamTypes(int studentId) {
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getExamType("YOUR_API_KEY", studentId)
                .enqueue(new Callback<List<ExamTypeModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ExamTypeModel>> call,
                                           @NonNull Response<List<ExamTypeModel>> response) {
                        if (response.isSuccessful()) {
                            examTypes.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ExamTypeModel>> call, @NonNull Throwable t) {

                    }
                });
        return examTypes;
    }

    /**
     * Creates the LiveData on the first call and returns that same instance on every later call.
     */
    public MutableLiveData<ObtainedMarksPojo> getObtainedMarks2() {
        if (obtainedMarks == null) {
            obtainedMarks = new MutableLiveData<>();
        }
        return obtainedMarks;
    }
}
