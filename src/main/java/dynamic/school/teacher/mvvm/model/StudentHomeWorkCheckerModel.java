/*
 * Holds the reply for a homework check: a user id, a response message and a success flag. The
 * setters store values unchanged; before any of them runs, the fields read 0, null and false.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentHomeWorkCheckerModel {
    private int CUserId;
    private String ResponseMSG;
    private boolean IsSuccess;

    public int getCUserId() {
        return CUserId;
    }

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setCUserId(int CUserId) {
        this.CUserId = CUserId;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }
}
