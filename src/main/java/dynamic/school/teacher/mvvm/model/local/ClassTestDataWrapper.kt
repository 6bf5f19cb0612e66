/*
 * Holds the state of one class test mark entry for a teacher: the class and subject lists, the
 * current selections, the mark parameters, a timestamp that defaults to creation time, and a
 * validity flag. replace lets an existing instance take over another wrapper's full state in
 * place.
 */
package dynamic.school.teacher.mvvm.model.local

import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.SubjectListModel
import dynamic.school.teacher.mvvm.model.params.ClassTestMarkParam

data class ClassTestDataWrapper(
    var teacherId: Int = -1,
    var forTimestamp: Long = System.currentTimeMillis(),
    var classTestMark: ClassTestMarkParam = ClassTestMarkParam(),
    var classList: ArrayList<ClassListModel> = arrayListOf(),
    var selectedClass: ClassListModel = ClassListModel(),
    var subjectList: ArrayList<SubjectListModel> = arrayListOf(),
    var selectedSubject: SubjectListModel = SubjectListModel(),
    var areAllDataValid: Boolean = true
) {

    /**
     * Sets only the subject, and does not check that it belongs to subjectList or matches
     * selectedClass.
     */
    fun assignSubject(selectedSubject: SubjectListModel){
        this.selectedSubject = selectedSubject
    }
    /**
     * Assigns references rather than copying contents. The lists and models are then shared with
     * the source, so later changes to a list through either wrapper are seen by both.
     */
    fun replace(classTestDataWrapper: ClassTestDataWrapper){
        teacherId = classTestDataWrapper.teacherId
        forTimestamp = classTestDataWrapper.forTimestamp
        classTestMark = classTestDataWrapper.classTestMark
        classList = classTestDataWrapper.classList
        subjectList = classTestDataWrapper.subjectList
        areAllDataValid = classTestDataWrapper.areAllDataValid
        selectedClass = classTestDataWrapper.selectedClass
        selectedSubject = classTestDataWrapper.selectedSubject
    }

    /**
     * Prints the whole class and subject lists, so the output grows with their size.
     */
    override fun toString(): String {
        return "ClassTestDataWrapper(teacherId=$teacherId, forTimestamp=$forTimestamp, classTestMark=$classTestMark, classList=$classList, selectedClass=$selectedClass, subjectList=$subjectList, selectedSubject=$selectedSubject, areAllDataValid=$areAllDataValid)"
    }

}
