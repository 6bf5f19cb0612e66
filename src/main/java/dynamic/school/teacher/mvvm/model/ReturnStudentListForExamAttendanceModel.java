/*
 * Describes one student row in an exam attendance list: auto number, name, registration number,
 * student id, roll number, symbol number, remarks and an attendance type code. RollNo is an int
 * while RegdNo and SymbolNo are strings, so those two can hold non-numeric text. Every setter
 * stores its argument unchanged.
 */
package dynamic.school.teacher.mvvm.model;

public class ReturnStudentListForExamAttendanceModel {
    private int AutoNumber;
    private String Name;
    private String RegdNo;
    private int StudentId;
    private int RollNo;
    private String SymbolNo;
    private String Remarks;
    /**
     * Kept as a raw int with no range check, so any value set is returned as is; when unset it
     * reads 0.
     */
    private int AttendanceType;

    public int getAttendanceType() {
        return AttendanceType;
    }

    public int getAutoNumber() {
        return AutoNumber;
    }

    public String getName() {
        return Name;
    }

    public String getRegdNo() {
        return RegdNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public int getRollNo() {
        return RollNo;
    }

    public int getStudentId() {
        return StudentId;
    }

    public String getSymbolNo() {
        return SymbolNo;
    }

    public void setAttendanceType(int attendanceType) {
        this.AttendanceType = attendanceType;
    }

    public void setAutoNumber(int autoNumber) {
        this.AutoNumber = autoNumber;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setRegdNo(String regdNo) {
        this.RegdNo = regdNo;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setRollNo(int rollNo) {
        this.RollNo = rollNo;
    }

    public void setStudentId(int studentId) {
        this.StudentId = studentId;
    }

    public void setSymbolNo(String symbolNo) {
        this.SymbolNo = symbolNo;
    }
}
