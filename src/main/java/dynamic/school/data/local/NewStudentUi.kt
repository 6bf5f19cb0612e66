/*
 * Models one row of a student homework table as display text, with the status labels kept as
 * constants.
 */
package dynamic.school.data.local

data class NewStudentUi(
    val sn: String = "",
    val name: String = "",
    val rollNo: String = "",
    val homeworkType: String = "",
    val submittedDate: String = "",
    val isSubmitted: Boolean = true,
    val status: String = STATUS_PENDING
) {
    companion object {
        const val STATUS_PENDING = "Late"
        const val STATUS_SUBMITTED = "On Time"
        /**
         * The header row reuses the row type, and isSubmitted keeps its default of true.
         */
        fun getHeader() = NewStudentUi("S.N.", "Student Name", "Roll No.", "Homework Type", "Submitted Date", status = "Status")
    }
}
