/*
 * Suspends a coroutine until the class list for the stored pass key and school id arrives.
 * requestClassList enqueues the Retrofit call with a ClassListCallback wrapped around a
 * SafeContinuation. It then returns either the already-delivered ClassListResult or the suspension
 * marker. ClassListResult is a closed hierarchy with two cases: Success holds the list, and
 * Failure is built from a message and code.
 */
package dynamic.school.homework;

import dynamic.school.teacher.network.MyNetworkClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClassListFetcher {
    private final MyNetworkClient client;
    private final String passKey;
    private final int schoolId;

    public ClassListFetcher(MyNetworkClient mClient, String mPassKey, int schoolId) {
        Intrinsics.checkNotNullParameter(mClient, "mClient");
        Intrinsics.checkNotNullParameter(mPassKey, "mPassKey");
        this.client = mClient;
        this.passKey = mPassKey;
        this.schoolId = schoolId;
    }

    /**
     * SafeContinuation makes the result reach the caller exactly once. If the callback has already
     * fired, getOrThrow returns the result directly. Otherwise it returns COROUTINE_SUSPENDED and
     * the later callback resumes the coroutine.
     */
    final Object requestClassList(int i, Continuation<? super ClassListResult> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        this.client.getClassList(this.passKey, this.schoolId, i).enqueue(new ClassListCallback(safeContinuation));
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return orThrow;
    }

    public final Object fetchClassList(Continuation<? super ClassListResult> continuation) {
        // The public entry point always sends 1 as the request's integer argument.
        return requestClassList(1, continuation);
    }

    /**
     * The private constructor, reached by nested subclasses through the marker overload, keeps the
     * result cases to Success and Failure.
     */
    public static abstract class ClassListResult {
        private ClassListResult() {
        }

        public static final class Success<T> extends ClassListResult {
            private final T data;

            public Success(T t) {
                super(null);
                this.data = t;
            }

            public final T getData() {
                return this.data;
            }
        }

        public static final class Failure extends ClassListResult {
            public Failure(String message, int code) {
                super(null);
                Intrinsics.checkNotNullParameter(message, "message");
            }
        }

        public ClassListResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
