/*
 * Bridges a Retrofit class-list request back into a Kotlin coroutine. ClassListFetcher passes in
 * its continuation, and exactly one of the two callbacks resumes it with a ClassListResult. A
 * transport error resumes with Failure and code -1. An HTTP reply resumes with Success only when
 * it is successful and has a body; otherwise it resumes with Failure carrying the status code.
 */
package dynamic.school.homework;

import dynamic.school.teacher.mvvm.model.ClassListModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ClassListCallback implements Callback<List<ClassListModel>> {
    final Continuation<? super ClassListFetcher.ClassListResult> continuation;

    ClassListCallback(Continuation<? super ClassListFetcher.ClassListResult> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call<List<ClassListModel>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Continuation continuationp = this.continuation;
        // -1 separates network or transport errors from real HTTP status codes. The throwable's
        // message is passed through String.valueOf, so a missing message becomes the text "null".
        ClassListFetcher.ClassListResult.Failure result = new ClassListFetcher.ClassListResult.Failure(String.valueOf(t.getLocalizedMessage()), -1);
        continuationp.resumeWith(result);
    }

    @Override
    public void onResponse(Call<List<ClassListModel>> call, Response<List<ClassListModel>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ClassListFetcher.ClassListResult result;
        // A successful reply with no body is still a failure. For example, a 204 reply resumes
        // with Failure("204", 204).
        if (response.isSuccessful() && response.body() != null) {
            Continuation continuationp = this.continuation;
            result = new ClassListFetcher.ClassListResult.Success(response.body());
            continuationp.resumeWith(result);
            return;
        }
        Continuation continuationp2 = this.continuation;
        result = new ClassListFetcher.ClassListResult.Failure(String.valueOf(response.code()), response.code());
        continuationp2.resumeWith(result);
    }
}
