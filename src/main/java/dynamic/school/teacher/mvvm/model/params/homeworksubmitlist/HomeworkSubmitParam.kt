/*
 * Carries a transaction id, employee id and pass key for a homework submission list request.
 */
package dynamic.school.teacher.mvvm.model.params.homeworksubmitlist

data class HomeworkSubmitParam(
    var TranId: Int = 0,
    var EmployeeId: Int = 0,
    var passKey: String = ""
) {
    companion object {
        /**
         * Overwrites all three defaults with fixed values.
         */
        fun getStatic(): HomeworkSubmitParam {
            return HomeworkSubmitParam().apply {
                TranId = 1168
                EmployeeId = 2
                passKey = "YOUR_PASS_KEY"
            }
        }
    }
}
