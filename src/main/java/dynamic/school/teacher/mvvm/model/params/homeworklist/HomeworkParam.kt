/*
 * Carries a date range, employee id and pass key for a homework list request.
 */
package dynamic.school.teacher.mvvm.model.params.homeworklist

data class HomeworkParam(
    var dateFrom: String = "",
    var dateTo: String = "",
    var EmployeeId: Int = 0,
    var passKey: String = ""
) {
    companion object {
        /**
         * Overwrites all four defaults with fixed values.
         */
        fun getStatic(): HomeworkParam {
            return HomeworkParam().apply {
                dateFrom = "2020-01-01"
                dateTo = "2020-12-12"
                EmployeeId = 2
                passKey = "YOUR_PASS_KEY"
            }
        }
    }
}
