/*
 * Turns the schedule response into the list of online classes running now and posts it to the
 * LiveData it was built with. Every path posts a non-null schedule. Failures, error codes and a
 * missing body all produce an empty one, so observers cannot tell an error apart from having no
 * running classes.
 */
package dynamic.school.classroom;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.mvvm.model.OnlineClassScheduleItem;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleCallback implements Callback<OnlineClassSchedule> {

    final MutableLiveData liveData;

    ScheduleCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<OnlineClassSchedule> call, Throwable t) {
        // A network or parsing failure produces an empty schedule rather than null.
        this.liveData.postValue(new OnlineClassSchedule());
    }

    @Override
    public void onResponse(Call<OnlineClassSchedule> call, Response<OnlineClassSchedule> response) {
        timber.log.Timber.e("----- response for online class ");
        StringBuilder builder = new StringBuilder();
        timber.log.Timber.e(builder.append("----- code: ").append(response.code()).append(" isSuccessful: ").append(response.isSuccessful()).toString());

        // Logging of the body size is wrapped so that an error while logging cannot stop the
        // result from being posted.
        try {
            OnlineClassSchedule body = (OnlineClassSchedule) response.body();
            timber.log.Timber.e("----- we have total size : " + (body != null ? body.size() : null));
        } catch (Exception e) {
            timber.log.Timber.e("----- " + e.getLocalizedMessage());
        }

        if (!response.isSuccessful()) {
            this.liveData.postValue(new OnlineClassSchedule());
        } else {
            if (response.body() != null) {
                OnlineClassSchedule body = (OnlineClassSchedule) response.body();
                // Sorts the response body in place, newest timestamp first; a list of zero or one
                // item is left as it is.
                if (body != null && body.size() > 1) {
                    CollectionsKt.sortWith((List) body, new TimestampComparatorAll());
                }

                // Keep only the classes that are running now
                OnlineClassSchedule runningList = new OnlineClassSchedule();
                runningList.clear();
                // Items are copied in the sorted order, so runningList already starts with the
                // newest item.
                Iterable iterable = (Iterable) ((OnlineClassSchedule) response.body());
                Iterator iterator;
                if (iterable != null) {
                    iterator = iterable.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        OnlineClassScheduleItem item = (OnlineClassScheduleItem) element;
                        if (item.isRunning()) {
                            runningList.add(item);
                        }
                    }
                }

                // Example: running items with timestamps 3, 8 and 5 end up in the order 8, 5, 3.
                if (runningList.size() > 1) {
                    CollectionsKt.sortWith((List) runningList, new TimestampComparatorRunning());
                }

                // postValue can be called from any thread; it delivers the list to observers on
                // the main thread.
                this.liveData.postValue(runningList);
            } else {
                this.liveData.postValue(new OnlineClassSchedule());
            }
        }
    }
}
