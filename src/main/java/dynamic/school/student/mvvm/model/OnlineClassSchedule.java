/*
 * An ArrayList of OnlineClassScheduleItem whose Object-taking contains, indexOf, lastIndexOf and
 * remove accept only that item type and report absence for anything else without scanning the
 * list. Each typed overload passes straight to the ArrayList version. size, getSize, removeByIndex
 * and removeAt likewise chain down to the inherited methods.
 */
package dynamic.school.student.mvvm.model;

import java.util.ArrayList;

public final class OnlineClassSchedule extends ArrayList<OnlineClassScheduleItem> {
    public boolean contains(OnlineClassScheduleItem item) {
        return super.contains(item);
    }

    /**
     * Any other type, null included, returns false at once, so contains(null) is false even when
     * the list holds a null entry. The cast makes Java pick the typed overload, so this method
     * does not call itself again.
     */
    @Override
    public final boolean contains(Object item) {
        if (item instanceof OnlineClassScheduleItem)
            return this.contains((OnlineClassScheduleItem) item);
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(OnlineClassScheduleItem item) {
        return super.indexOf(item);
    }

    /**
     * As with contains, a null or an object of another type gives -1 without searching, and the
     * cast routes the call to the typed overload.
     */
    @Override
    public final int indexOf(Object item) {
        if (item instanceof OnlineClassScheduleItem)
            return this.indexOf((OnlineClassScheduleItem) item);
        return -1;
    }

    public int lastIndexOf(OnlineClassScheduleItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int lastIndexOf(Object item) {
        if (item instanceof OnlineClassScheduleItem)
            return this.lastIndexOf((OnlineClassScheduleItem) item);
        return -1;
    }

    /**
     * Calls removeAt, which calls ArrayList.remove(int); an index outside 0 to size()-1 throws
     * IndexOutOfBoundsException.
     */
    public final OnlineClassScheduleItem removeByIndex(int i) {
        return this.removeAt(i);
    }

    public boolean remove(OnlineClassScheduleItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object item) {
        if (item instanceof OnlineClassScheduleItem)
            return this.remove((OnlineClassScheduleItem) item);
        return false;
    }

    public OnlineClassScheduleItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * Returns getSize(), which returns super.size(), so both methods always report the same count.
     */
    @Override
    public final int size() {
        return this.getSize();
    }
}
