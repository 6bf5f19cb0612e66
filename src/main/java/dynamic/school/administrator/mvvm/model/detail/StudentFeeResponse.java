/*
 * Holds one student's fee position as read from JSON: identity details (id, name, contact number,
 * registration and roll numbers, father's name) and seven amounts held as doubles. Gson fills each
 * annotated field from its capitalized key. A key missing from the payload leaves its field at 0,
 * 0.0 or null, so a zero amount looks the same as an absent one. The type field has no annotation,
 * so under Gson's default naming it maps to the lowercase key "type", and otherwise it is set only
 * through setType.
 */
package dynamic.school.administrator.mvvm.model.detail;

import com.google.gson.annotations.SerializedName;

public class StudentFeeResponse {

    @SerializedName("StudentId")
    private int studentId;

    @SerializedName("Name")
    private String name;

    @SerializedName("ContactNo")
    private String contactNo;

    /**
     * Amounts are doubles, so adding many of them can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("FeeAmt")
    private double feeAmt;

    @SerializedName("RecAmt")
    private double recAmt;

    @SerializedName("TodayRecAmt")
    private double todayRecAmt;

    @SerializedName("DuesAmt")
    private double duesAmt;

    @SerializedName("DisAmt")
    private double disAmt;

    @SerializedName("RegdNo")
    private String regdNo;

    @SerializedName("FatherName")
    private String fatherName;

    @SerializedName("FreeAmt")
    private double freeAmt;

    @SerializedName("MoreAmt")
    private double moreAmt;

    /**
     * Roll number is an int here, so a non-numeric RollNo in the JSON makes Gson fail the whole
     * parse with a JsonSyntaxException rather than skip this field.
     */
    @SerializedName("RollNo")
    private int rollNo;

    /**
     * Free-form label with no JSON annotation; it defaults to null until setType is called, and
     * toString does not print it.
     */
    private String type;

    public StudentFeeResponse() {
    }

    public String getContactNo() {
        return contactNo;
    }

    public double getDisAmt() {
        return disAmt;
    }

    public double getDuesAmt() {
        return duesAmt;
    }

    public String getFatherName() {
        return fatherName;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public double getFreeAmt() {
        return freeAmt;
    }

    public double getMoreAmt() {
        return moreAmt;
    }

    public String getName() {
        return name;
    }

    public double getRecAmt() {
        return recAmt;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public int getRollNo() {
        return rollNo;
    }

    public int getStudentId() {
        return studentId;
    }

    public double getTodayRecAmt() {
        return todayRecAmt;
    }

    public String getType() {
        return type;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDisAmt(double disAmt) {
        this.disAmt = disAmt;
    }

    public void setDuesAmt(double duesAmt) {
        this.duesAmt = duesAmt;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFeeAmt(double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public void setFreeAmt(double freeAmt) {
        this.freeAmt = freeAmt;
    }

    public void setMoreAmt(double moreAmt) {
        this.moreAmt = moreAmt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecAmt(double recAmt) {
        this.recAmt = recAmt;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public void setRollNo(int rollNo) {
        this.rollNo = rollNo;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setTodayRecAmt(double todayRecAmt) {
        this.todayRecAmt = todayRecAmt;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the thirteen JSON-backed fields but not type. Doubles go through Double.toString,
        // so a fee of 1500 prints as 1500.0.
        return
                "StudentFeeResponse{" +
                        "rollNo = '" + rollNo + '\'' +
                        ",freeAmt = '" + freeAmt + '\'' +
                        ",moreAmt = '" + moreAmt + '\'' +
                        ",studentId = '" + studentId + '\'' +
                        ",name = '" + name + '\'' +
                        ",contactNo = '" + contactNo + '\'' +
                        ",recAmt = '" + recAmt + '\'' +
                        ",feeAmt = '" + feeAmt + '\'' +
                        ",todayRecAmt = '" + todayRecAmt + '\'' +
                        ",duesAmt = '" + duesAmt + '\'' +
                        ",disAmt = '" + disAmt + '\'' +
                        ",regdNo = '" + regdNo + '\'' +
                        ",fatherName = '" + fatherName + '\'' +
                        "}";
    }
}
