/*
 * Holds one attendance entry as a plain mutable bean: an integer attendance type, an integer day
 * id and a free-text remark, each read and written through its own getter and setter.
 */
package dynamic.school.student.mvvm.model;

public class AttendanceModel {

    private int AttendanceType;
    private int DayId;
    private String Remarks;

    public int getAttendanceType() {
        return AttendanceType;
    }

    public int getDayId() {
        return DayId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setAttendanceType(int AttendanceType) {
        this.AttendanceType = AttendanceType;
    }

    public void setDayId(int DayId) {
        this.DayId = DayId;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }
}
