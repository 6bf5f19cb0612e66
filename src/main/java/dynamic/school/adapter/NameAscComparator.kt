/*
 * Orders student mark-entry models by name from A to Z, ignoring case; any other element type
 * throws ClassCastException.
 */
package dynamic.school.adapter

import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

class NameAscComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StudentListForMarkEntryModel).name.lowercase(), (o2 as StudentListForMarkEntryModel).name.lowercase())
    }
}
