/*
 * Holds the most recently fetched events and resolves a tapped calendar date to a single event.
 * The fragment must call addEvents before findEventForDate can return anything, and each addEvents
 * call replaces the whole list. Matching converts the event's start and end dates and the cell's
 * AD date to yyyymmdd integers and checks whether the cell's date falls within the range.
 */
package dynamic.school.common.event

import androidx.lifecycle.ViewModel
import dynamic.school.data.local.DateItem
import dynamic.school.informatics.mvvm.model.EventModel

class EventViewModel : ViewModel() {

    private val events = ArrayList<EventModel.DataBean>()

    fun addEvents(data: List<EventModel.DataBean>) {
        // An empty list leaves no events to match.
        events.clear()
        events.addAll(data)
    }

    // The last matching event with non-blank content is returned
    fun findEventForDate(dateItem: DateItem): EventModel.DataBean? {

        var found: EventModel.DataBean? = null
        for (item in events) {
            try {
                // A value such as "2023-04-28T00:00:00" becomes ["2023","04","28"].
                val start = item.startDate.split("T")[0].split("-")
                val end = item.endDate.split("T")[0].split("-")

                val dYear = dateItem.adYear.toInt()
                val dMonth = dateItem.adMonth.toInt()
                val dDate = dateItem.adDate.toInt()


                timber.log.Timber.d(
                    "looking for : ${dateItem.adYear}-${dateItem.adMonth}-${dateItem.adDate} " +
                            "start : ${start[0]}-${start[1]}-${start[2]} end : " +
                            "${end[0]}-${end[1]}-${end[2]}"
                )



                // dates compared whole (as yyyymmdd), so that an event running into the next month is found
                val day = dYear * 10000 + dMonth * 100 + dDate
                // For a start of 2023-04-28 (20230428), an end of 2023-05-02 (20230502) and a cell
                // of 2023-05-01 (20230501), the cell lies within the range, so it matches.
                if (start[0].toInt() * 10000 + start[1].toInt() * 100 + start[2].toInt() <= day
                    && end[0].toInt() * 10000 + end[1].toInt() * 100 + end[2].toInt() >= day
                ) {

                    if (item.content.trim().isNotEmpty()) {

                        found = item

                    }
                    timber.log.Timber.d("We found $item!")
                }


            } catch (e: Exception) {
                // A non-numeric part or a date with fewer than three parts skips only that event;
                // the loop goes on with the next one.
                timber.log.Timber.d(e, "Error while iterating.")
            }
        }
        return found

    }

}
