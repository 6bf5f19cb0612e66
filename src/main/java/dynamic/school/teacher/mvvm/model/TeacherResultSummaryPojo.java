/*
 * Holds one row of a result summary for Gson: each of the twenty fields is bound by
 * @SerializedName to a capitalized JSON key and kept as a String, marks, ranks and counts
 * included. Getters and setters pass values through unchanged, and toString prints every field.
 * Callers that need numbers must parse the text themselves, and a key missing from the JSON leaves
 * its field null.
 */
package dynamic.school.teacher.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class TeacherResultSummaryPojo {

    /**
     * RollNo is text here, so roll numbers compare and sort as strings, where 10 comes before 9.
     */
    @SerializedName("RollNo")
    private String rollNo;

    @SerializedName("Address")
    private String address;

    @SerializedName("Grade")
    private String grade;

    /**
     * ObtainGradePoint, ObtainGrade and Grade are separate text values; nothing here derives one
     * from another.
     */
    @SerializedName("ObtainGradePoint")
    private String obtainGradePoint;

    @SerializedName("FatherContact")
    private String fatherContact;

    /**
     * TotalFailSubject, PassMark, FullMark and ObtainMark are kept as text; Gson reads a JSON
     * number into such a String field as its text form.
     */
    @SerializedName("TotalFailSubject")
    private String totalFailSubject;

    @SerializedName("PassMark")
    private String passMark;

    @SerializedName("StudentId")
    private String studentId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Result")
    private String result;

    @SerializedName("ContactNo")
    private String contactNo;

    @SerializedName("FullMark")
    private String fullMark;

    @SerializedName("ObtainMark")
    private String obtainMark;

    @SerializedName("Division")
    private String division;

    /**
     * AutoNumber and StudentId are Strings here, while StudentListForMarkEntryModel holds them as
     * ints, so values moved between the two need converting.
     */
    @SerializedName("AutoNumber")
    private String autoNumber;

    /**
     * RankInClass and RankInSection are stored separately; nothing here relates one to the other.
     */
    @SerializedName("RankInClass")
    private String rankInClass;

    @SerializedName("FatherName")
    private String fatherName;

    @SerializedName("RankInSection")
    private String rankInSection;

    @SerializedName("ObtainGrade")
    private String obtainGrade;

    /**
     * ObtainPer is kept exactly as received; no rounding or formatting happens here.
     */
    @SerializedName("ObtainPer")
    private String obtainPer;

    /**
     * Getters return the stored text unchanged, null included.
     */
    public String getRollNo() {
        return rollNo;
    }

    public String getAddress() {
        return address;
    }

    public String getGrade() {
        return grade;
    }

    public String getObtainGradePoint() {
        return obtainGradePoint;
    }

    public String getFatherContact() {
        return fatherContact;
    }

    public String getTotalFailSubject() {
        return totalFailSubject;
    }

    public String getPassMark() {
        return passMark;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getFullMark() {
        return fullMark;
    }

    public String getObtainMark() {
        return obtainMark;
    }

    public String getDivision() {
        return division;
    }

    public String getAutoNumber() {
        return autoNumber;
    }

    public String getRankInClass() {
        return rankInClass;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getRankInSection() {
        return rankInSection;
    }

    public String getObtainGrade() {
        return obtainGrade;
    }

    public String getObtainPer() {
        return obtainPer;
    }

    /**
     * Setters store any String, null included, with no trimming or validation.
     */
    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setObtainGradePoint(String obtainGradePoint) {
        this.obtainGradePoint = obtainGradePoint;
    }

    public void setFatherContact(String fatherContact) {
        this.fatherContact = fatherContact;
    }

    public void setTotalFailSubject(String totalFailSubject) {
        this.totalFailSubject = totalFailSubject;
    }

    public void setPassMark(String passMark) {
        this.passMark = passMark;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setFullMark(String fullMark) {
        this.fullMark = fullMark;
    }

    public void setObtainMark(String obtainMark) {
        this.obtainMark = obtainMark;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setAutoNumber(String autoNumber) {
        this.autoNumber = autoNumber;
    }

    public void setRankInClass(String rankInClass) {
        this.rankInClass = rankInClass;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setRankInSection(String rankInSection) {
        this.rankInSection = rankInSection;
    }

    public void setObtainGrade(String obtainGrade) {
        this.obtainGrade = obtainGrade;
    }

    public void setObtainPer(String obtainPer) {
        this.obtainPer = obtainPer;
    }

    /**
     * Lists fields in its own order, not declaration order: obtainPer follows division, and
     * obtainGradePoint comes last. Each value is quoted, so with only name set to A the output
     * holds name='A' beside rollNo='null' and the other nulls.
     */
    @Override
    public String toString() {
        return "TeacherResultSummaryPojo{" +
                "rollNo='" + rollNo + '\'' +
                ", address='" + address + '\'' +
                ", grade='" + grade + '\'' +
                ", fatherContact='" + fatherContact + '\'' +
                ", totalFailSubject='" + totalFailSubject + '\'' +
                ", passMark='" + passMark + '\'' +
                ", studentId='" + studentId + '\'' +
                ", name='" + name + '\'' +
                ", result='" + result + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", fullMark='" + fullMark + '\'' +
                ", obtainMark='" + obtainMark + '\'' +
                ", division='" + division + '\'' +
                ", obtainPer='" + obtainPer + '\'' +
                ", autoNumber='" + autoNumber + '\'' +
                ", rankInClass='" + rankInClass + '\'' +
                ", fatherName='" + fatherName + '\'' +
                ", rankInSection='" + rankInSection + '\'' +
                ", obtainGrade='" + obtainGrade + '\'' +
                ", obtainGradePoint='" + obtainGradePoint + '\'' +
                '}';
    }
}
