/*
 * Plain holder of AutoNumber, StudentId, an int AttendanceType, Remarks and the three ints ATND,
 * ATNM and ATNY, each with one getter and one setter.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListSendParams {

    private int AutoNumber;
    private int StudentId;
    private int AttendanceType;
    private String Remarks;
    /**
     * ATND, ATNM and ATNY are set one at a time with no check that they fit together, and each
     * reads 0 until set.
     */
    private int ATND;
    private int ATNM;
    private int ATNY;

    public int getAutoNumber() {
        return AutoNumber;
    }

    public int getStudentId() {
        return StudentId;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public int getATND() {
        return ATND;
    }

    public int getATNM() {
        return ATNM;
    }

    public int getATNY() {
        return ATNY;
    }

    public void setAutoNumber(int autoNumber) {
        this.AutoNumber = autoNumber;
    }

    public void setStudentId(int studentId) {
        this.StudentId = studentId;
    }

    /**
     * Stores its argument in AttendanceType as given; no set of allowed codes is enforced here.
     */
    public void setAttendanceType(int attedanceType) {
        this.AttendanceType = attedanceType;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setATND(int atnd) {
        this.ATND = atnd;
    }

    public void setATNM(int ATNM) {
        this.ATNM = ATNM;
    }

    public void setATNY(int ATNY) {
        this.ATNY = ATNY;
    }
}
