package dynamic.school.common.calendar.listener

import dynamic.school.common.calendar.model.NepaliDate

/** Told the (English) date of the month the calendar moved to. */
interface DateSelectionListener {
    fun onDateSelected(date: NepaliDate?)
}
