/*
 * Mutable holder for the class, section, subject and user ids of a pending-homework request. Each
 * id is set and read on its own, and stays 0 until it is set.
 */
package dynamic.school.teacher.mvvm.model.local;

// Class, section and subject chosen for the pending-homework list.
public class PendingHomeworkParams {

    /**
     * No validation: any int, including 0 or a negative value, is kept as given.
     */
    private int classId, sectionId, subjectId, userId;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
