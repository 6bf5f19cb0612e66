/*
 * Holds one exam schedule entry; with no SerializedName annotations, JSON keys must match the
 * property names exactly.
 */
package dynamic.school.teacher.mvvm.model.response

data class ExamScheduleResponse (
    var ClassName: String,
    var EndTime: String,
    var ExamDate: String,
    var ExamDisplayName: String,
    var ExamName: String,
    var PaperType: String,
    var Remarks: String,
    var StartTime: String,
    var SubjectName: String,
    var englishDate: String
)
