/*
 * Carries the request for paper types: a pass key string plus class, user and subject ids. Each
 * setter stores its value unchanged; unset ids read 0 and the pass key reads null.
 */
package dynamic.school.teacher.mvvm.model;

public class SendPaperTypeModel {
    private String PassKey;
    private int ClassId;
    private int UserId;
    private int SubjectId;

    public int getClassId() {
        return ClassId;
    }

    public String getPassKey() {
        return PassKey;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setClassId(int classId) {
        this.ClassId = classId;
    }

    public void setPassKey(String passKey) {
        this.PassKey = passKey;
    }

    public void setSubjectId(int subjectId) {
        this.SubjectId = subjectId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
