/*
 * Holds one student's exam-wise attendance counts within a class section, mapped from capitalised
 * JSON keys by Gson.
 */
package dynamic.school.teacher.mvvm.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing keys leave zero or empty values.
 */
data class GetExamWiseAttendanceForClassResponse(
    @SerializedName("AbsentDays")
    var absentDays: Int = 0,
    @SerializedName("ClassId")
    var classId: Int = 0,
    @SerializedName("PresentDays")
    var presentDays: Int = 0,
    @SerializedName("Remarks")
    var remarks: String = "",
    @SerializedName("SectionId")
    var sectionId: Int = 0,
    @SerializedName("StudentId")
    var studentId: Int = 0,
    @SerializedName("WorkingDays")
    var workingDays: Int = 0
)
