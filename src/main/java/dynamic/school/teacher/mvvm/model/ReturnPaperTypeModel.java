/*
 * Holds the reply for a paper type request: a response message and a success flag, which stays
 * false until setIsSuccess is called.
 */
package dynamic.school.teacher.mvvm.model;

public class ReturnPaperTypeModel {
    private String ResponseMSG;
    private  boolean IsSuccess;

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public void setResponseMSG(String responseMSG) {
        this.ResponseMSG = responseMSG;
    }
}
