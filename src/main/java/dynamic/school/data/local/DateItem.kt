package dynamic.school.data.local

/**
 * One cell of the month grid: the Nepali day, month and year, the same day in the English calendar
 * (all empty for the blank cells before the 1st), and how an event on that day colours it.
 */
data class DateItem(
    var date: String = "",
    var month: String = "",
    var year: String = "",
    var adYear: String = "",
    var adMonth: String = "",
    var adDate: String = "",
    var isHoliday: Boolean = false,
    var bgColor: Int = 0,
    var hasEvent: Boolean = false,
)
