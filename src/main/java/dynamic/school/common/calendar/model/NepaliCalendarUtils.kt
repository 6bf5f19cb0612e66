/*
 * Makes NepaliCalendarNames.getMonthName callable as a static method from Java.
 */
package dynamic.school.common.calendar.model

import dynamic.school.utils.NepaliCalendarNames

object NepaliCalendarUtils {

    @JvmStatic
    fun getMonthName(month: Int): String = NepaliCalendarNames.getMonthName(month)
}
