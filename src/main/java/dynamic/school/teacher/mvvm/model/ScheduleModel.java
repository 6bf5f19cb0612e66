/*
 * Describes one timetable slot: a day id, a period number, the subject, class and section names,
 * and start and end times. The times are kept as strings, so nothing here parses them or checks
 * that the start comes before the end. Day and period are ints that default to 0 when unset.
 */
package dynamic.school.teacher.mvvm.model;

public class ScheduleModel {
    private int DayId ;
    private int PeriodNo ;
    private String Subject ;
    private String ClassName ;
    private String Section ;
    private String StartTime ;
    private String EndTime;

    public String getClassName() {
        return ClassName;
    }

    public int getDayId() {
        return DayId;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getPeriodNo() {
        return PeriodNo;
    }

    public String getSection() {
        return Section;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getSubject() {
        return Subject;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setDayId(int dayId) {
        DayId = dayId;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setPeriodNo(int periodNo) {
        PeriodNo = periodNo;
    }

    public void setSection(String section) {
        Section = section;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
