/*
 * Carries one remark for a student: the student id, a remark type id and the remark text. The ids
 * default to 0 and the text to null until their setters are called.
 */
package dynamic.school.teacher.mvvm.model;

public class RemarksSendModel {
    private int StudentId;
    private int RemarkTypeId;
    private String Remarks;
    public int getRemarkTypeId() {
        return RemarkTypeId;
    }
    public String getRemarks() {
        return Remarks;
    }

    public int getStudentId() {
        return StudentId;
    }

    public void setRemarkTypeId(int remarkTypeId) {
        this.RemarkTypeId = remarkTypeId;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setStudentId(int studentId) {
        this.StudentId = studentId;
    }
}
