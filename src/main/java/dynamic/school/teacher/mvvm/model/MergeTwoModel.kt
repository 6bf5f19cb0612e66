/*
 * Holds one student's exam-wise attendance row as Gson-mapped strings, merging two sources.
 * prepareFrom starts a row from a student list entry, and addDataFrom then fills in the counts
 * from an attendance response. updateAbsent and updatePresent derive one count from the working
 * days and the other count. isReadyForUpload decides whether the row is complete. Every count is a
 * string, so each check parses it again.
 */
package dynamic.school.teacher.mvvm.model

import com.google.gson.annotations.SerializedName

import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse

data class MergeTwoModel(
        @SerializedName("AbsentDays")
        var absentDays: String = "",
        @SerializedName("ClassId")
        var classId: String = "",
        @SerializedName("PresentDays")
        var presentDays: String = "",
        @SerializedName("Remarks")
        var remarks: String = "",
        @SerializedName("SectionId")
        var sectionId: String = "",
        @SerializedName("StudentId")
        var studentId: String = "",
        @SerializedName("WorkingDays")
        var workingDays: String = "",
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("RollNo")
        var rollNo: String = "",
        @SerializedName("ExamTypeId")
        var examTypeId: String = ""
) {
    companion object {
        /**
         * Copies only name, studentId and rollNo; the attendance fields and examTypeId stay empty
         * until addDataFrom or the setters run.
         */
        fun prepareFrom(teacherResultSummaryPojo: StudentListForAttendanceModel): MergeTwoModel {
            val mergeTwoModel = MergeTwoModel()

            mergeTwoModel.apply {
                name = teacherResultSummaryPojo.name
                studentId = teacherResultSummaryPojo.studentId.toString()
                rollNo = teacherResultSummaryPojo.rollNo.toString()
            }

            return mergeTwoModel
        }
    }

    /**
     * Overwrites the six attendance fields and leaves name, studentId, rollNo and examTypeId
     * untouched, so it must follow prepareFrom to keep the identity fields.
     */
    fun addDataFrom(getExamWiseAttendanceForClassResponse: GetExamWiseAttendanceForClassResponse) {
        absentDays = getExamWiseAttendanceForClassResponse.absentDays.toString()
        classId = getExamWiseAttendanceForClassResponse.classId.toString()
        presentDays = getExamWiseAttendanceForClassResponse.presentDays.toString()
        sectionId = getExamWiseAttendanceForClassResponse.sectionId.toString()
        remarks = getExamWiseAttendanceForClassResponse.remarks
        workingDays = getExamWiseAttendanceForClassResponse.workingDays.toString()
    }

    override fun toString(): String {
        return "present : $presentDays ; absent : $absentDays ; working : $workingDays"
    }

    /**
     * Blank counts are read as zero. For example, present "0", absent "" and working "20" gives
     * false because present and absent are both zero, and present "18" with working "" gives false
     * because working is zero. Any non-numeric count throws in toInt and also ends at false.
     */
    fun isReadyForUpload(): Boolean {
        try {
            val absentDay = absentDays.run { if (isBlank()) 0 else absentDays.toInt() }
            val presentDays = presentDays.run { if (isBlank()) 0 else presentDays.toInt() }
            val workingDays = workingDays.run { if (isBlank()) 0 else workingDays.toInt() }
            if (absentDay == 0 && presentDays == 0) return false
            if (workingDays == 0) return false
            return true
        } catch (ignored: Exception) {
        }
        // Unparseable day counts are not ready
        return false
    }

    /**
     * Absent becomes working minus present, so working 20 and present 18 gives "2". There is no
     * lower bound, so present 25 gives "-5". Only empty strings count as zero, and a blank or
     * non-numeric value throws, which leaves absentDays unchanged.
     */
    fun updateAbsent() {
        try {
            val present = presentDays.run { if (isEmpty()) 0 else toInt() }
            val working = workingDays.run { if (isEmpty()) 0 else workingDays.toInt() }
            val absent = working - present
            absentDays = absent.toString()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Mirrors updateAbsent with present set to working minus absent, so working 20 and absent 3
     * gives "17". If parsing fails, presentDays is left unchanged.
     */
    fun updatePresent() {
        try {
            val absent = absentDays.run { if (isEmpty()) 0 else toInt() }
            val working = workingDays.run { if (isEmpty()) 0 else workingDays.toInt() }
            val present = working - absent
            presentDays = present.toString()
        } catch (ignored: Exception) {
        }
    }
}
