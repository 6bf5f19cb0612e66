/*
 * Holds one received remark as three plain strings, its type, its text and its date, with a getter
 * and setter for each and no parsing, checks or defaults, so any value not set stays null.
 */
package dynamic.school.student.mvvm.model;

public class RemarksReceivedModel {

    private String RemarkType;
    private String Remarks;
    private String RemarkDate;

    public String getRemarkDate() {
        return RemarkDate;
    }

    public String getRemarkType() {
        return RemarkType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarkDate(String RemarkDate) {
        this.RemarkDate = RemarkDate;
    }

    public void setRemarkType(String RemarkType) {
        this.RemarkType = RemarkType;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }
}
