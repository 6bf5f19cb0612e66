/*
 * Holds one exam paper's schedule as strings: exam name and display name, subject, paper type,
 * exam date and English date, start and end times, and remarks. Three getters build a time range
 * from the same start and end strings in different styles. getStartEndTimeV1 falls back to the
 * plain getStartEndTime form when the times cannot be split.
 */
package dynamic.school.student.mvvm.model;

import dynamic.school.utils.DateHelper;

public class ExamScheduleModel {

    private String StartTime;
    private String EndTime;
    private String ExamDate;
    private String PaperType;
    private String SubjectName;
    private String EnglishDate;
    private String ExamName;
    private String ExamDisplayName;
    private String Remarks;

    public String getEndTime() {
        return EndTime;
    }

    public String getEnglishDate() {
        return EnglishDate;
    }

    public String getExamDate() {
        return ExamDate;
    }

    public String getExamDisplayName() {
        return ExamDisplayName;
    }

    public String getExamName() {
        return ExamName;
    }

    public String getPaperType() {
        return PaperType;
    }

    public String getRemarks() {
        return Remarks;
    }

    /**
     * Uses the raw strings as stored, so a null time appears as the text null, e.g. 'From:
     * 10:00:00 \t To: null'.
     */
    public String getStartEndTime() {
        return "From: " + getStartTime() + " \t To: " + getEndTime();
    }

    /**
     * Keeps only the first two colon-separated parts of each time, so '10:00:00' and '12:30:00'
     * give 'From: 10:00 \t To: 12:30'.
     */
    public String getStartEndTimeV1() {
        try {
            String[] st = getStartTime().split(":");
            String[] end = getEndTime().split(":");
            return "From: " + st[0] + ":" + st[1] + " \t To: " + end[0] + ":" + end[1];
        } catch (Exception e) {
            return getStartEndTime();
        }
    }

    /**
     * Hands each end to DateHelper.formatTime and joins the results with ' - ', without the From:
     * and To: labels.
     */
    public String getStartEndTimeV2() {
        return DateHelper.formatTime(getStartTime()) + " - " + DateHelper.formatTime(getEndTime());
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setEnglishDate(String EnglishDate) {
        this.EnglishDate = EnglishDate;
    }

    public void setExamDate(String ExamDate) {
        this.ExamDate = ExamDate;
    }

    public void setExamDisplayName(String ExamDisplayName) {
        this.ExamDisplayName = ExamDisplayName;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public void setPaperType(String PaperType) {
        this.PaperType = PaperType;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }
}
