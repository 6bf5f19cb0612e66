/*
 * Orders student mark-entry models by name from Z to A, ignoring case, by swapping the arguments
 * to compareValues.
 */
package dynamic.school.adapter

import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

class NameDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as StudentListForMarkEntryModel).name.lowercase(), (o1 as StudentListForMarkEntryModel).name.lowercase())

    }
}
