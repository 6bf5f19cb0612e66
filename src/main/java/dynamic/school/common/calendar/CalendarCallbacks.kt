package dynamic.school.common.calendar

import dynamic.school.data.local.DateItem

object CalendarCallbacks {

    /** Told which day cell was tapped, as [onCellClicked] or as [onDateClicked]. */
    interface CalendarEventListener : CalendarAdapter.OnCellClickListener {
        fun onDateClicked(dateItem: DateItem) {}

        override fun onCellClicked(dateItem: DateItem) = onDateClicked(dateItem)
    }
}
