/*
 * Holds the fields of an attendance request; Gson writes and reads it as JSON under each
 * SerializedName key, so renaming a Kotlin property leaves the JSON unchanged.
 */
package dynamic.school.teacher.mvvm.model.params

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so callers can build it empty and fill fields later.
 */
data class OnlineClassTeacherAttendanceParam(
    @SerializedName("AttendanceType")
    var attendanceType: Int = 0,
    @SerializedName("ClassId")
    var classId: Int = 0,
    @SerializedName("EmployeeId")
    var employeeId: Int = 0,
    @SerializedName("PassKey")
    var passKey: String = "",
    @SerializedName("Remarks")
    var remarks: String = "",
    @SerializedName("SectionId")
    var sectionId: String = "",
    @SerializedName("SubjectId")
    var subjectId: Int = 0
)
