/*
 * Holds one student's class-test mark entry, serialized by Gson under the JSON keys given in the
 * SerializedName annotations. Every field is mutable and has a default, so an empty instance can
 * be built and then filled in.
 */
package dynamic.school.teacher.mvvm.model.params

import com.google.gson.annotations.SerializedName

data class ClassTestMark(
    @SerializedName("FMPR")
    var fMPR: Int = 0,
    @SerializedName("FMTH")
    var fMTH: Int = 0,
    @SerializedName("IsAbsentPR")
    var isAbsentPR: Boolean = false,
    @SerializedName("IsAbsentTH")
    var isAbsentTH: Boolean = false,
    @SerializedName("OMPR")
    var oMPR: Int = 0,
    @SerializedName("OMTH")
    var oMTH: Int = 0,
    @SerializedName("Grade")
    var obtainedGrade: String = "",
    @SerializedName("PMPR")
    var pMPR: Int = 0,
    @SerializedName("PMTH")
    var pMTH: Int = 0,
    @SerializedName("StudentId")
    var studentId: Int = 0
) {
    /**
     * Builds a default instance and assigns each of the ten fields. Later edits to either object
     * leave the other unchanged. The fields are Int, Boolean or String, so this copy matches what
     * the data class copy() returns.
     */
    fun clone(): ClassTestMark {
        val cloned = ClassTestMark()
        cloned.fMPR = this@ClassTestMark.fMPR
        cloned.fMTH = this@ClassTestMark.fMTH
        cloned.isAbsentPR = this@ClassTestMark.isAbsentPR
        cloned.isAbsentTH = this@ClassTestMark.isAbsentTH
        cloned.oMPR = this@ClassTestMark.oMPR
        cloned.oMTH = this@ClassTestMark.oMTH
        cloned.obtainedGrade = this@ClassTestMark.obtainedGrade
        cloned.pMPR = this@ClassTestMark.pMPR
        cloned.pMTH = this@ClassTestMark.pMTH
        cloned.studentId = this@ClassTestMark.studentId
        return cloned
    }
}
