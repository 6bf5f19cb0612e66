/*
 * Holds one row of a student's result sheet: serial number, subject name and code, FM, PM,
 * obtained mark, obtained grade and grade point. Every value, marks included, is kept as a string,
 * so nothing here computes or compares them. toString joins all eight fields into one line wrapped
 * in braces.
 */
package dynamic.school.teacher.mvvm.model;

import androidx.annotation.NonNull;

public class SingleStudentResultModel {

    private String SNo;
    private String SubjectName;
    private String SubjectCode;
    private String FM;
    private String PM;
    private String ObtainMark;
    private String ObtainGrade;
    private String GradePoint;

    public String getFM() {
        return FM;
    }

    public String getGradePoint() {
        return GradePoint;
    }

    public String getObtainGrade() {
        return ObtainGrade;
    }

    public String getObtainMark() {
        return ObtainMark;
    }

    public String getPM() {
        return PM;
    }

    public String getSNo() {
        return SNo;
    }

    public String getSubjectCode() {
        return SubjectCode;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setFM(String FM) {
        this.FM = FM;
    }

    public void setGradePoint(String gradePoint) {
        GradePoint = gradePoint;
    }

    public void setObtainGrade(String obtainGrade) {
        ObtainGrade = obtainGrade;
    }

    public void setObtainMark(String obtainMark) {
        ObtainMark = obtainMark;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public void setSubjectCode(String subjectCode) {
        SubjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields appear in declaration order with no spaces or quotes, and null fields print as
        // null; for SNo "1", SubjectName "Math" and the rest unset, the result is
        // {SNo:1,SubjectName:Math,SubjectCode:null,FM:null,PM:null,ObtainMark:null,ObtainGrade:null,GradePoint:null}.
        return "{" +
                "SNo:" + SNo +
                ",SubjectName:" + SubjectName +
                ",SubjectCode:" + SubjectCode +
                ",FM:" + FM +
                ",PM:" + PM +
                ",ObtainMark:" + ObtainMark +
                ",ObtainGrade:" + ObtainGrade +
                ",GradePoint:" + GradePoint +
                "}";
    }
}
