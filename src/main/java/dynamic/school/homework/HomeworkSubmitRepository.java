/*
 * Fetches the submissions for one homework assignment and publishes them through one LiveData.
 * fetchHomeworkSubmitList writes the employee and assignment ids into the request parameters and
 * enqueues a Retrofit call. Its callback posts a ResponseWrapper failure with a message, or a
 * success with the body as received. Unlike the homework list repository, no fields are
 * reformatted. Callers observe getSubmitListLiveData, and instances come from
 * Companion.getInstance or the public constructor.
 */
package dynamic.school.homework;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.data.remote.ResponseWrapper;
import dynamic.school.teacher.mvvm.model.params.homeworksubmitlist.HomeworkSubmitParam;
import dynamic.school.teacher.mvvm.model.response.homeworksubmitlist.HomeworkSubmitResponse;
import dynamic.school.teacher.network.MyNetworkClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeworkSubmitRepository extends BaseRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * getInstance creates a new repository whenever this is null; each repository has its own
     * LiveData, so observers must watch the same object that fetches.
     */
    private static HomeworkSubmitRepository instance;
    private final MutableLiveData<ResponseWrapper<List<HomeworkSubmitResponse>>> submitListLiveData = new MutableLiveData<>();

    /**
     * Public, so callers can also build a repository directly with its own LiveData.
     */
    public HomeworkSubmitRepository() {
    }

    public static final MutableLiveData liveDataOf(HomeworkSubmitRepository repository) {
        return repository.submitListLiveData;
    }

    public static final HomeworkSubmitRepository currentInstance() {
        return instance;
    }

    /**
     * Both ids are written unconditionally, unlike the guarded setters in the homework list fetch,
     * so a request always reflects these arguments.
     */
    public final void fetchHomeworkSubmitList(int empID, int id) {
        HomeworkSubmitParam homeworkSubmitParam = HomeworkSubmitParam.Companion.getStatic();
        homeworkSubmitParam.setEmployeeId(empID);
        homeworkSubmitParam.setTranId(id);
        Call<List<HomeworkSubmitResponse>> homeworkSubmitList;
        MyNetworkClient client = getClient();
        // With no client, nothing is requested or posted.
        if (client != null) {
            homeworkSubmitList = client.getHomeworkSubmitList(
                    homeworkSubmitParam.getPassKey(),
                    homeworkSubmitParam.getEmployeeId(),
                    homeworkSubmitParam.getTranId());
        } else {
            homeworkSubmitList = null;
        }
        if (homeworkSubmitList != null) {
            homeworkSubmitList.enqueue(new Callback<List<HomeworkSubmitResponse>>() {
                @Override
                public void onFailure(Call<List<HomeworkSubmitResponse>> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    ResponseWrapper<List<HomeworkSubmitResponse>> failureResponse = ResponseWrapper.failure(t.getLocalizedMessage());
                    // Transport errors post the throwable's localized message as the failure text.
                    liveDataOf(HomeworkSubmitRepository.this).postValue(failureResponse);
                }

                @Override
                public void onResponse(Call<List<HomeworkSubmitResponse>> call, Response<List<HomeworkSubmitResponse>> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // A non-2xx reply posts a failure with the HTTP status message; the body is
                    // not read.
                    if (!response.isSuccessful()) {
                        ResponseWrapper<List<HomeworkSubmitResponse>> failureResponse = ResponseWrapper.failure(response.message());
                        liveDataOf(HomeworkSubmitRepository.this).postValue(failureResponse);
                        return;
                    }
                    // The body is passed unchanged and may be null for a successful reply without
                    // one.
                    ResponseWrapper<List<HomeworkSubmitResponse>> successResponse = ResponseWrapper.success(response.body(), response.message());
                    liveDataOf(HomeworkSubmitRepository.this).postValue(successResponse);
                }
            });
        }
    }

    public final MutableLiveData<ResponseWrapper<List<HomeworkSubmitResponse>>> getSubmitListLiveData() {
        return this.submitListLiveData;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the stored instance if present; otherwise it constructs a fresh repository.
         */
        public static HomeworkSubmitRepository getInstance() {
            HomeworkSubmitRepository existingInstance = HomeworkSubmitRepository.currentInstance();
            if (existingInstance == null) {
                return new HomeworkSubmitRepository();
            }
            return existingInstance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
