/*
 * Carries one student's exam attendance for saving: student, subject and exam type ids, a paper
 * type code, an attendance type code and remarks text. The paper type and attendance type are
 * plain ints with no range check, and every field is written and read through matching setters and
 * getters with no validation.
 */
package dynamic.school.teacher.mvvm.model;

public class SendSaveStudentExamAttendance {
    private int StudentId;
    private int SubjectId;
    private int ExamTypeId;
    private int PaperType;
    private int AttendanceType;
    private String Remarks;

    public int getAttendanceType() {
        return AttendanceType;
    }

    public int getExamTypeId() {
        return ExamTypeId;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public int getStudentId() {
        return StudentId;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public void setAttendanceType(int attendanceType) {
        this.AttendanceType = attendanceType;
    }

    public void setExamTypeId(int examTypeId) {
        this.ExamTypeId = examTypeId;
    }

    public void setPaperType(int paperType) {
        this.PaperType = paperType;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setStudentId(int studentId) {
        this.StudentId = studentId;
    }

    public void setSubjectId(int subjectId) {
        this.SubjectId = subjectId;
    }
}
