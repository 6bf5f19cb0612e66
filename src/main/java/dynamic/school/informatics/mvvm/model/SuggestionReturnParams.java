/*
 * Holds a three-field result: a user id, a success flag and a response message, which default to
 * 0, false and null until set.
 */
package dynamic.school.informatics.mvvm.model;

public class SuggestionReturnParams {

    private int CUserId;
    private boolean IsSuccess;
    private String ResponseMSG;

    public int getCUserId() { return CUserId; }
    public void setCUserId(int value) { this.CUserId = value; }

    public boolean isIsSuccess() { return IsSuccess; }
    public void setIsSuccess(boolean value) { this.IsSuccess = value; }

    public String getResponseMSG() { return ResponseMSG; }
    public void setResponseMSG(String value) { this.ResponseMSG = value; }
}
