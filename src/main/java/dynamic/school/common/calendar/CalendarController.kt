/*
 * Tracks the Nepali year and month on screen, starting from the month that holds today, and builds
 * the day cells for it. The month changes only through moveBy, which keeps it within the
 * converter's year range before rebuilding the cells.
 */
package dynamic.school.common.calendar

import dynamic.school.common.calendar.model.NepaliCalendarUtils
import dynamic.school.common.calendar.model.NepaliDate
import dynamic.school.data.local.DateItem
import dynamic.school.utils.NepaliDateConverter
import java.util.Calendar

/**
 * Keeps the Nepali month shown by the calendar (today's at first) and builds its day cells.
 */
class CalendarController {

    class Meta(val month: String, val year: String)

    private var year: Int
    private var month: Int

    init {
        val today = Calendar.getInstance()
        // Today's English date is put into a NepaliDate and converted, because toNepaliDate reads
        // its fields as an English date.
        val bs = NepaliDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).toNepaliDate()
        year = bs.year
        month = bs.month
    }

    fun getMeta(): Meta = Meta(NepaliCalendarUtils.getMonthName(month), year.toString())

    /** The English date of the 1st of the shown month. */
    fun getSelectedDate(): NepaliDate? = NepaliDate(year, month, 1).toEnglishDate()

    fun getCurrentMonthDates(): MutableList<DateItem> {
        val dates = ArrayList<DateItem>()
        // One blank DateItem for each weekday before the 1st: a start value of 3 gives 2 blank
        // cells.
        repeat(NepaliDateConverter.weekdayOfMonthStart(year, month) - 1) { dates.add(DateItem()) }
        val ad = NepaliDate(year, month, 1).toEnglishDate()
        // An English Calendar set to the 1st's English date is stepped one day per Nepali day, so
        // month ends fall in place.
        val cal = Calendar.getInstance().apply { clear(); set(ad.year, ad.month - 1, ad.day) }
        for (day in 1..NepaliDateConverter.daysInMonth(year, month)) {
            dates.add(
                DateItem(
                    day.toString(), month.toString(), year.toString(),
                    cal.get(Calendar.YEAR).toString(), (cal.get(Calendar.MONTH) + 1).toString(),
                    cal.get(Calendar.DAY_OF_MONTH).toString()
                )
            )
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    private fun moveBy(months: Int): List<DateItem> {
        // The month becomes one index, year*12 + month-1, so carries across years come from
        // division. Year 2080, month 12, plus 1 gives index 2081*12, which is year 2081, month 1.
        // The index is then clamped between the first month of MIN_YEAR and the last month of
        // MAX_YEAR.
        val index = (year * 12 + month - 1 + months)
            .coerceIn(NepaliDateConverter.MIN_YEAR * 12, NepaliDateConverter.MAX_YEAR * 12 + 11)
        year = index / 12
        month = index % 12 + 1
        return getCurrentMonthDates()
    }

    fun nextMonth(): List<DateItem> = moveBy(1)

    fun prevMonth(): List<DateItem> = moveBy(-1)

    fun nextYear(): List<DateItem> = moveBy(12)

    fun prevYear(): List<DateItem> = moveBy(-12)
}
