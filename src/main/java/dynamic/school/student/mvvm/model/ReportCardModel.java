package dynamic.school.student.mvvm.model;

/**
 * report card model contain two properties . IsSuccess - indicate the requested successfull or not .
 * ResponseMSG - server message
 */
public class ReportCardModel {

    private String ResponseMSG;
    private boolean IsSuccess;

    public String getResponseMSG() {
        return ResponseMSG;
    }

    /**
     * Defaults to false when never set, so an object without the flag reads as unsuccessful.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setResponseMSG(String ResponseMsg) {
        this.ResponseMSG = ResponseMsg;
    }
}
