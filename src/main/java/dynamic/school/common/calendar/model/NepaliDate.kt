package dynamic.school.common.calendar.model

import dynamic.school.utils.NepaliDateConverter

/**
 * A year/month/day triple; [toNepaliDate] reads it as an English date, [toEnglishDate] as a Nepali one.
 */
open class NepaliDate(@JvmField var year: Int, @JvmField var month: Int, @JvmField var day: Int) {

    fun toNepaliDate(): NepaliDate {
        val bs = NepaliDateConverter.toNepali(year, month, day)
        return NepaliDate(bs[0], bs[1], bs[2])
    }

    fun toEnglishDate(): NepaliDate {
        val ad = NepaliDateConverter.toEnglish(year, month, day)
        return NepaliDate(ad[0], ad[1], ad[2])
    }

    fun clone(): NepaliDate = NepaliDate(year, month, day)

    override fun toString(): String = "$year-$month-$day"
}
