/*
 * Holds the outcome of submitting a remark: a user id, a response message and a success flag. The
 * setters store values unchanged, and IsSuccess stays false until setIsSuccess is called.
 */
package dynamic.school.teacher.mvvm.model;

public class RemarksResponseModel {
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

    public void setIsSuccess(boolean isuccess) {
        this.IsSuccess = isuccess;
    }

    public void setResponseMSG(String responseMSG) {
        this.ResponseMSG = responseMSG;
    }
}
