/*
 * Gathers one online meeting's identifiers, link, password, notes and running flag into a single
 * object that Gson maps to and from JSON through each SerializedName key.
 */
package dynamic.school.teacher.mvvm.model.params

import com.google.gson.annotations.SerializedName

/**
 * The passKey JSON key is lowercase while the others are capitalized, and SectionId stays a String
 * here, so changing an annotation or type changes the JSON exchanged.
 */
data class ZoomClassNotificationParam(
    @SerializedName("TranId")
    var tranId: Int = 0,
    @SerializedName("ClassId")
    var classId: Int = 0,
    @SerializedName("EmployeeId")
    var employeeId: Int = 0,
    @SerializedName("MeetingCreatedAt")
    var meetingCreatedAt: String = "",
    @SerializedName("MeetingId")
    var meetingId: String = "",
    @SerializedName("MeetingNumber")
    var meetingNumber: String = "",
    @SerializedName("MeetingPassword")
    var meetingPassword: String = "",
    @SerializedName("MeetingType")
    var meetingType: String = "",
    @SerializedName("MeetingUrl")
    var meetingUrl: String = "",
    @SerializedName("Notes")
    var notes: String = "",
    @SerializedName("passKey")
    var passKey: String = "",
    @SerializedName("SectionId")
    var sectionId: String = "",
    @SerializedName("IsClassRunning")
    var isClassRunning: Boolean = false,
    @SerializedName("SubjectId")
    var subjectId: Int = 0
)
