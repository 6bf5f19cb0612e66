/*
 * Carries the request for an exam attendance student list: exam type, paper type, section, user,
 * class and subject ids, plus a pass key. Values are stored unchanged, with no checks.
 */
package dynamic.school.teacher.mvvm.model;

public class SendStudentListForExamAttendanceModel {
    private int ExamTypeId;
    private int PaperType;
    private int SectionId;
    private int UserId;
    private int ClassId;
    private int SubjectId;
    /**
     * PassKey is a string that stays null until setPassKey is called.
     */
    private String PassKey;

    public int getClassId() {
        return ClassId;
    }

    public int getExamTypeId() {
        return ExamTypeId;
    }

    /**
     * getPaperTpe and setPaperTpe are the only accessors for the PaperType field; for example,
     * setPaperTpe(2) followed by getPaperTpe() returns 2.
     */
    public int getPaperTpe() {
        return PaperType;
    }

    public String getPassKey() {
        return PassKey;
    }

    public int getSectionId() {
        return SectionId;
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

    public void setExamTypeId(int examTypeId) {
        this.ExamTypeId = examTypeId;
    }

    public void setPaperTpe(int paperTpe) {
        this.PaperType = paperTpe;
    }

    public void setPassKey(String passKey) {
        this.PassKey = passKey;
    }

    public void setSectionId(int sectionId) {
        this.SectionId = sectionId;
    }

    public void setSubjectId(int subjectId) {
        this.SubjectId = subjectId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
