/*
 * Holds the result of a marks entry save: a user id, a response message and a success flag, each
 * read and written through plain accessors with no checks; IsSuccess stays false until it is set.
 */
package dynamic.school.teacher.mvvm.model;

public class PutTeacherMarksEntryReturn {
    private int CUserId;
    private String ResponseMSG;
    private boolean IsSuccess;

    public int getCUserId() {
        return CUserId;
    }

    public void setCUserId(int CUserId) {
        this.CUserId = CUserId;
    }

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }
}
