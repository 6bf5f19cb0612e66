/*
 * Gson maps the server's IsSuccess and ResponseMSG keys onto the two fields; the getters and
 * setters read and write them directly.
 */
package dynamic.school.customview.pwchange;

import com.google.gson.annotations.SerializedName;

/**
 * Plain server answer: IsSuccess and ResponseMSG (the message shown to the user).
 */
public class ApiResponse {

    @SerializedName("IsSuccess")
    private boolean success;
    @SerializedName("ResponseMSG")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same field as getMessage, so either name gives the ResponseMSG text.
     */
    public String getResponseMSG() {
        return message;
    }
}
