/*
 * Plain holder of CUserId, an IsSuccess flag and ResponseMSG text, each with one getter and one
 * setter and no checks; before any setter runs they read 0, false and null.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListReturnParams {

    private int CUserId;
    private boolean IsSuccess;
    private String ResponseMSG;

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

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public void setResponseMSG(String responseMSG) {
        this.ResponseMSG = responseMSG;
    }
}
