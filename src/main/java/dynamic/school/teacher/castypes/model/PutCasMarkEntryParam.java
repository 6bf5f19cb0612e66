/*
 * Holds the request body for saving CAS marks: a pass key, user, employee, class, section and
 * subject ids, an exam date, remarks and a list of per-entry marks. Annotated fields map to JSON
 * keys through Gson's @SerializedName. className and sectionName carry no annotation, so Gson uses
 * those field names as they stand. Callers fill an instance through setters before it is sent, and
 * only the class, section and exam-date values have getters. equals, hashCode and toString cover
 * all eleven fields, so two instances match only when every field matches.
 */
package dynamic.school.teacher.castypes.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PutCasMarkEntryParam {
    @SerializedName("passKey")
    private String passKey;
    @SerializedName("userId")
    private int userId;
    @SerializedName("employeeId")
    private int employeeId;
    @SerializedName("classId")
    private int classId;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("examDate")
    private String examDate;
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("remarks")
    private String remarks;
    /**
     * equals compares this list with List.equals, so the same entries in a different order make
     * two params unequal.
     */
    @SerializedName("markEntryColl")
    private List<MarkEntry> markEntryColl;
    /**
     * These two name fields are set and compared like the rest, but they have no explicit JSON
     * key.
     */
    private String className;
    private String sectionName;

    public PutCasMarkEntryParam() {
        // Starts with empty strings, zeros and a fresh mutable list, so a default-built instance
        // has no null fields until a setter passes one in.
        this("", 0, 0, 0, 0, "", 0, "", new ArrayList<>(), "", "");
    }

    public PutCasMarkEntryParam(String passKey, int userId, int employeeId, int classId, int sectionId,
            String examDate, int subjectId, String remarks, List<MarkEntry> markEntryColl, String className,
            String sectionName) {
        this.passKey = passKey;
        this.userId = userId;
        this.employeeId = employeeId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.examDate = examDate;
        this.subjectId = subjectId;
        this.remarks = remarks;
        this.markEntryColl = markEntryColl;
        this.className = className;
        this.sectionName = sectionName;
    }

    public final int getClassId() {
        return classId;
    }

    public final String getClassName() {
        return className;
    }

    public final String getExamDate() {
        return examDate;
    }

    public final int getSectionId() {
        return sectionId;
    }

    public final String getSectionName() {
        return sectionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PutCasMarkEntryParam) {
                PutCasMarkEntryParam other = (PutCasMarkEntryParam) o;
                // Primitive fields compare with == and references with Objects.equals, which
                // treats two nulls as equal and calls equals otherwise.
                if (Objects.equals(passKey, other.passKey) && userId == other.userId
                        && employeeId == other.employeeId && classId == other.classId
                        && sectionId == other.sectionId && Objects.equals(examDate, other.examDate)
                        && subjectId == other.subjectId && Objects.equals(remarks, other.remarks)
                        && Objects.equals(markEntryColl, other.markEntryColl)
                        && Objects.equals(className, other.className)
                        && Objects.equals(sectionName, other.sectionName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final void setClassId(int classId) {
        this.classId = classId;
    }

    public final void setClassName(String className) {
        this.className = className;
    }

    public final void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step
        // and letting int overflow wrap. A null field adds 0, which keeps the result consistent
        // with equals.
        int result = passKey != null ? passKey.hashCode() : 0;
        result = result * 31 + userId;
        result = result * 31 + employeeId;
        result = result * 31 + classId;
        result = result * 31 + sectionId;
        result = result * 31 + (examDate != null ? examDate.hashCode() : 0);
        result = result * 31 + subjectId;
        result = result * 31 + (remarks != null ? remarks.hashCode() : 0);
        result = result * 31 + (markEntryColl != null ? markEntryColl.hashCode() : 0);
        result = result * 31 + (className != null ? className.hashCode() : 0);
        result = result * 31 + (sectionName != null ? sectionName.hashCode() : 0);
        return result;
    }

    public final void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * param and in its equals and hashCode.
     */
    public final void setMarkEntryColl(List<MarkEntry> markEntryColl) {
        this.markEntryColl = markEntryColl;
    }

    public final void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public final void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public final void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PutCasMarkEntryParam(passKey=" + passKey + ", userId=" + userId + ", employeeId=" + employeeId
                + ", classId=" + classId + ", sectionId=" + sectionId + ", examDate=" + examDate
                + ", subjectId=" + subjectId + ", remarks=" + remarks + ", markEntryColl=" + markEntryColl
                + ", className=" + className + ", sectionName=" + sectionName + ")";
    }
}
