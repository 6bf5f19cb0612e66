/*
 * Comparator that ScheduleCallback uses to sort the running classes after filtering.
 */
package dynamic.school.classroom;

import dynamic.school.student.mvvm.model.OnlineClassScheduleItem;

import java.util.Comparator;

// Orders items by timestamp, newest first
public final class TimestampComparatorRunning<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // This is the same swapped comparison as TimestampComparatorAll; any element that is not
        // an OnlineClassScheduleItem makes the cast throw.
        return kotlin.comparisons.ComparisonsKt.compareValues(((OnlineClassScheduleItem) second).getTimestamp(), ((OnlineClassScheduleItem) first).getTimestamp());
    }
}
