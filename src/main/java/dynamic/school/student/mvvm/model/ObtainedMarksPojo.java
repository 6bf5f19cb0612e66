/*
 * Holds the result of one exam for a student: overall obtained, full and pass marks, percentage,
 * grade and its description, grade point, GPA, division, class and section ranks, result, remarks,
 * a success flag with a response message, and a list of per-subject rows in the nested
 * MarkCollBean. Every mark, rank and grade value is a String, so callers that compare or add them
 * must parse the text themselves and cope with blank or non-numeric values. The outer object and
 * each row are plain mutable holders with no checks of their own.
 */
package dynamic.school.student.mvvm.model;

import java.util.List;

public class ObtainedMarksPojo {

    private String ObtainMark;
    private String ResponseMSG;
    private String ObtainPer;
    private String Result;
    private String GradeDesc;
    private String Grade;
    private String GPA;
    /**
     * IsSuccess is the only non-String scalar; it stays false until setSuccess(true) is called.
     */
    private boolean IsSuccess;
    private String Division;
    private String ExamName;
    private String FullMark;
    private String RankInClass;
    private String GradePoint;
    private String RankInSection;
    private String Remarks;
    private String PassMark;
    /**
     * Stays null until setMarkColl runs. getMarkColl returns this same list object, so changes a
     * caller makes to it show up here.
     */
    private List<MarkCollBean> MarkColl;

    public String getDivision() {
        return Division;
    }

    public String getExamName() {
        return ExamName;
    }

    public String getFullMark() {
        return FullMark;
    }

    public String getGPA() {
        return GPA;
    }

    public String getGrade() {
        return Grade;
    }

    public String getGradeDesc() {
        return GradeDesc;
    }

    public String getGradePoint() {
        return GradePoint;
    }

    public List<MarkCollBean> getMarkColl() {
        return MarkColl;
    }

    public String getObtainMark() {
        return ObtainMark;
    }

    public String getObtainPer() {
        return ObtainPer;
    }

    public String getPassMark() {
        return PassMark;
    }

    public String getRankInClass() {
        return RankInClass;
    }

    public String getRankInSection() {
        return RankInSection;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public String getResult() {
        return Result;
    }

    /**
     * The accessors are named isSuccess and setSuccess, without the Is prefix that the field name
     * carries.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setDivision(String Division) {
        this.Division = Division;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public void setFullMark(String FullMark) {
        this.FullMark = FullMark;
    }

    public void setGPA(String GPA) {
        this.GPA = GPA;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public void setGradeDesc(String GradeDesc) {
        this.GradeDesc = GradeDesc;
    }

    public void setGradePoint(String GradePoint) {
        this.GradePoint = GradePoint;
    }

    public void setMarkColl(List<MarkCollBean> MarkColl) {
        this.MarkColl = MarkColl;
    }

    public void setObtainMark(String ObtainMark) {
        this.ObtainMark = ObtainMark;
    }

    public void setObtainPer(String ObtainPer) {
        this.ObtainPer = ObtainPer;
    }

    public void setPassMark(String PassMark) {
        this.PassMark = PassMark;
    }

    /**
     * The parameter spellings RankinClass and RankinSection differ in case from the fields, but
     * each setter still assigns its own field.
     */
    public void setRankInClass(String RankinClass) {
        this.RankInClass = RankinClass;
    }

    public void setRankInSection(String RankinSection) {
        this.RankInSection = RankinSection;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * One row per subject in MarkColl, holding subject name and code, SNo, obtained mark and
     * grade, grade point, PM and FM, all kept as Strings exactly as set.
     */
    public static class MarkCollBean {

        /**
         * Every field stays null until its setter runs, so display code has to allow for null in
         * any column.
         */
        private String PM;
        private String ObtainMark;
        private String ObtainGrade;
        private String FM;
        private String SubjectCode;
        private String GradePoint;
        private String SubjectName;
        private String SNo;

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

        public void setGradePoint(String GradePoint) {
            this.GradePoint = GradePoint;
        }

        public void setObtainGrade(String ObtainGrade) {
            this.ObtainGrade = ObtainGrade;
        }

        public void setObtainMark(String ObtainMark) {
            this.ObtainMark = ObtainMark;
        }

        public void setPM(String PM) {
            this.PM = PM;
        }

        public void setSNo(String SNo) {
            this.SNo = SNo;
        }

        public void setSubjectCode(String SubjectCode) {
            this.SubjectCode = SubjectCode;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }
    }
}
