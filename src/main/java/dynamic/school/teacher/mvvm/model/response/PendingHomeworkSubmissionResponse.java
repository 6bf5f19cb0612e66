/*
 * Holds one student's row of a pending-homework list. The identity fields are read-only, while the
 * submission date, remarks and submit type can be changed after loading.
 */
package dynamic.school.teacher.mvvm.model.response;

import com.google.gson.annotations.SerializedName;

// One student of a pending homework: submitted (date, type) or not, with the teacher's remarks.
public class PendingHomeworkSubmissionResponse {

    private int StudentId;
    private String Name;
    private String FatherName;
    private int RollNo;
    private String SubmissionDate = "";
    /**
     * The annotation binds the JSON key Remarks to this field, so Gson does not use the field's
     * own name.
     */
    @SerializedName("Remarks")
    private String Reamrks;
    private String SummitType;

    public int getStudentId() {
        return StudentId;
    }

    public String getName() {
        return Name;
    }

    public String getFatherName() {
        return FatherName;
    }

    public int getRollNo() {
        return RollNo;
    }

    public String getSubmissionDate() {
        // Never returns null: a null date, whether from the setter or from parsed data, reads as
        // an empty string.
        return SubmissionDate == null ? "" : SubmissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        SubmissionDate = submissionDate;
    }

    public String getReamrks() {
        return Reamrks;
    }

    public void setReamrks(String remarks) {
        Reamrks = remarks;
    }

    public String getSummitType() {
        return SummitType;
    }

    public void setSummitType(String summitType) {
        SummitType = summitType;
    }
}
