/*
 * Orders student mark-entry models by rollNo from highest to lowest by comparing the second
 * argument first.
 */
package dynamic.school.adapter

import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

class RollNoDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as StudentListForMarkEntryModel).rollNo,(o1 as StudentListForMarkEntryModel).rollNo)
    }
}
