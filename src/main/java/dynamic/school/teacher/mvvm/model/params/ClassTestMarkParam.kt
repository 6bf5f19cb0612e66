/*
 * Request body for entering class-test marks: class, section, subject and employee ids, plus a
 * list of ClassTestMark entries sent under the key markEntryColl. The from function seeds the ids
 * from a ClassTestDataWrapper and leaves classTestMark empty, examDate empty and paperType 0, so
 * callers must set those before sending.
 */
package dynamic.school.teacher.mvvm.model.params

import com.google.gson.annotations.SerializedName
import dynamic.school.teacher.mvvm.model.local.ClassTestDataWrapper

data class ClassTestMarkParam(
    @SerializedName("classId")
    var classId: Int = 0,
    @SerializedName("markEntryColl")
    var classTestMark: List<ClassTestMark> = listOf(),
    @SerializedName("employeeId")
    var employeeId: Int = 0,
    @SerializedName("examDate")
    var examDate: String = "",
    @SerializedName("paperType")
    var paperType: Int = 0,
    @SerializedName("passKey")
    var passKey: String = "",
    @SerializedName("sectionId")
    var sectionId: Int = 0,
    @SerializedName("subjectId")
    var subjectId: Int = 0

) {
    /**
     * Throws IndexOutOfBoundsException when classTestMark is empty, as it is right after from.
     * Call it only once at least one mark has been added.
     */
    fun getFirstClassTestMark(): ClassTestMark{
        return classTestMark[0]
    }



    companion object{
        fun from(classTestDataWrapper: ClassTestDataWrapper) : ClassTestMarkParam{
            return ClassTestMarkParam(
                classId = classTestDataWrapper.selectedClass.classId,
                sectionId = classTestDataWrapper.selectedClass.sectionId,
                subjectId = classTestDataWrapper.selectedSubject.id,
                employeeId = classTestDataWrapper.teacherId,
                passKey = "YOUR_PASS_KEY"
            )
        }
    }
}
