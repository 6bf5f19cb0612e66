/*
 * Fetches a teacher's homework for a date range and publishes it through one LiveData.
 * fetchHomeworkList fills the request parameters, enqueues a Retrofit call, and posts a
 * ResponseWrapper from the callback. Failures carry a message; success carries the list with each
 * item's dates rewritten for display. Callers observe getHomeworkListLiveData; there is no return
 * value. Instances come from Companion.getInstance.
 */
package dynamic.school.homework;

import androidx.lifecycle.MutableLiveData;

import app.log.Logger;

import dynamic.school.data.remote.ResponseWrapper;
import dynamic.school.teacher.mvvm.model.params.homeworklist.HomeworkParam;
import dynamic.school.teacher.mvvm.model.response.homeworklist.HomeworkResponse;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.DateHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeworkListRepository extends BaseRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * getInstance builds a new repository whenever this is null, and each such repository owns its
     * own LiveData.
     */
    private static HomeworkListRepository instance;
    private final MutableLiveData<ResponseWrapper<List<HomeworkResponse>>> homeworkListLiveData = new MutableLiveData<>();

    private HomeworkListRepository() {
    }

    /**
     * Static accessor that lets the anonymous callback reach the LiveData of the repository that
     * started the request.
     */
    public static final MutableLiveData liveDataOf(HomeworkListRepository repository) {
        return repository.homeworkListLiveData;
    }

    public static final HomeworkListRepository currentInstance() {
        return instance;
    }

    public final void fetchHomeworkList(String dateFrom, String dateTo, int empID) {
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        // The parameter object is overwritten only when both dates are non-blank and empID is not
        // -1. For example, fetchHomeworkList("", "x", 5) changes nothing, and the request goes out
        // with whatever values the object already holds.
        HomeworkParam homeworkListParam = HomeworkParam.Companion.getStatic();
        if (!StringsKt.isBlank(dateFrom)) {
            if (!StringsKt.isBlank(dateTo)) {
                if (!(empID == -1)) {
                    homeworkListParam.setDateFrom(dateFrom);
                    homeworkListParam.setDateTo(dateTo);
                    homeworkListParam.setEmployeeId(empID);
                }
            }
        }
        Call homeworkList;
        MyNetworkClient client = getClient();
        // With no client, no request is made and nothing is posted, so observers keep their
        // previous value.
        if (client != null) {
            homeworkList = client.getHomeworkList(
                    homeworkListParam.getPassKey(),
                    homeworkListParam.getEmployeeId(),
                    homeworkListParam.getDateFrom(),
                    homeworkListParam.getDateTo());
        } else {
            homeworkList = null;
        }
        if (homeworkList != null) {
            // Results are delivered with postValue, so the callback thread does not matter and
            // observers see only the latest value.
            homeworkList.enqueue(new Callback<List<HomeworkResponse>>() {
                @Override
                public void onFailure(Call<List<HomeworkResponse>> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    ResponseWrapper<List<HomeworkResponse>> failureResponse = ResponseWrapper.failure(t.getLocalizedMessage());
                    liveDataOf(HomeworkListRepository.this).postValue(failureResponse);
                }

                @Override
                public void onResponse(Call<List<HomeworkResponse>> call, Response<List<HomeworkResponse>> response) {
                    List arrayList;
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // A non-2xx reply is posted as a failure with the HTTP status message, and the
                    // body is ignored.
                    if (!response.isSuccessful()) {
                        ResponseWrapper<List<HomeworkResponse>> errorResponse = ResponseWrapper.failure(response.message());
                        liveDataOf(HomeworkListRepository.this).postValue(errorResponse);
                        return;
                    }
                    List responseBody = (List) response.body();
                    if (responseBody != null) {
                        Iterable homeworkItems = (Iterable) responseBody;
                        // The capacity equals the list size, because the response is a collection.
                        Collection mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(homeworkItems, 10));
                        for (Object next : homeworkItems) {
                            HomeworkResponse homeworkResponse = (HomeworkResponse) next;
                            // The raw server dates are captured before the setters overwrite them,
                            // so the Nepali conversions below get the original value and not the
                            // formatted one.
                            String fromDate = homeworkResponse.getFromDate();
                            String toDate = homeworkResponse.getToDate();
                            String humanReadableDate = DateHelper.formatDate(fromDate);
                            Intrinsics.checkNotNullExpressionValue(humanReadableDate, "DateHelper.humanReadableDate(f)");
                            homeworkResponse.setFromDate(humanReadableDate);
                            String humanReadableDate2 = DateHelper.formatDate(toDate);
                            Intrinsics.checkNotNullExpressionValue(humanReadableDate2, "DateHelper.humanReadableDate(t)");
                            homeworkResponse.setToDate(humanReadableDate2);
                            // BS fields hold the date converted to the Nepali calendar and then
                            // written with Nepali digits.
                            String fromDateBS = DateHelper.toNepaliDigits(DateHelper.toNepaliDate(fromDate));
                            Intrinsics.checkNotNullExpressionValue(fromDateBS, "DateHelper.toNepaliDigit…manReadableNepaliDate(f))");
                            homeworkResponse.setFromDateBS(fromDateBS);
                            String toDateBS = DateHelper.toNepaliDigits(DateHelper.toNepaliDate(toDate));
                            Intrinsics.checkNotNullExpressionValue(toDateBS, "DateHelper.toNepaliDigit…manReadableNepaliDate(t))");
                            homeworkResponse.setToDateBS(toDateBS);
                            mappedItems.add(homeworkResponse);
                        }
                        arrayList = (List) mappedItems;
                    } else {
                        // A successful reply with no body is still posted as a success, with null
                        // data.
                        arrayList = null;
                    }
                    // The value is posted before logging; the log shows the item count, or "null"
                    // when the body was missing.
                    ResponseWrapper<List<HomeworkResponse>> successResponse = ResponseWrapper.success(arrayList, response.message());
                    liveDataOf(HomeworkListRepository.this).postValue(successResponse);
                    Intrinsics.checkNotNullExpressionValue(successResponse, "successResponse");
                    List data = (List) successResponse.getData();
                    Logger.log("Got homework list: " + (data != null ? Integer.valueOf(data.size()) : null));
                }
            });
        }
    }

    public final MutableLiveData<ResponseWrapper<List<HomeworkResponse>>> getHomeworkListLiveData() {
        return this.homeworkListLiveData;
    }

    public HomeworkListRepository(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Companion.getInstance returns the stored instance when one exists; otherwise it constructs a
     * new repository.
     */
    public static final class Companion {
        private Companion() {
        }

        public static HomeworkListRepository getInstance() {
            HomeworkListRepository instance = HomeworkListRepository.currentInstance();
            if (instance == null) {
                return new HomeworkListRepository(null);
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
