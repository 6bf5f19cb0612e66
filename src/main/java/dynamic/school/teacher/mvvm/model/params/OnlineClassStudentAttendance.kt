/*
 * Gson request body recording one student's online-class attendance for a subject, with the
 * employee id, remarks and an attendanceType code. Every field has a default.
 */
package dynamic.school.teacher.mvvm.model.params

import com.google.gson.annotations.SerializedName

data class OnlineClassStudentAttendance(
    @SerializedName("AttendanceType")
    var attendanceType: Int = 0,
    @SerializedName("EmployeeId")
    var employeeId: Int = 0,
    @SerializedName("PassKey")
    var passKey: String = "",
    @SerializedName("Remarks")
    var remarks: String = "",
    @SerializedName("StudentId")
    var studentId: Int = 0,
    @SerializedName("SubjectId")
    var subjectId: Int = 0
)
