/*
 * Mutable per-student row for a class test, with nested marks and grade.
 */
package dynamic.school.teacher.mvvm.model.local

data class ClassTestUi(
    var id: Int = 0,
    var studentName: String = "",
    var imageUrl: String = "",
    var rollNumber: Int = 0,
    var marksHolder: MarksHolder = MarksHolder()
) {
    /**
     * Every field defaults to zero or empty.
     */
    data class MarksHolder(
        var thObtained: Int = 0,
        var prObtained: Int = 0,
        var grade: String = ""
    )
}
