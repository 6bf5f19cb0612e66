/*
 * Holds four string values (a pass key plus class, section and exam type identifiers) in one
 * serializable object, filled either through the four-argument constructor or through the setters
 * and read back through the matching getters.
 */
package dynamic.school.teacher.mvvm.model;

public class TeacherResultSummaryParam implements java.io.Serializable {

    private String passKey, classId, sectionId, examTypeId;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public TeacherResultSummaryParam() {
    }

    /**
     * All four parameters are Strings, so swapped arguments still compile; callers must keep this
     * exact order.
     */
    public TeacherResultSummaryParam(String passKey, String classId, String sectionId, String examTypeId) {
        this.passKey = passKey;
        this.classId = classId;
        this.sectionId = sectionId;
        this.examTypeId = examTypeId;
    }

    public String getClassId() {
        return classId;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public String getPassKey() {
        return passKey;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
