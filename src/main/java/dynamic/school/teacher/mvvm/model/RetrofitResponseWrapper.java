/*
 * Pairs a success flag and an error message with a list of T, so one type can carry either outcome
 * of a request. Nothing ties the three fields together: the list stays null until setResponseBody
 * is called and the flag stays false until setSuccessful, whatever errorMessage holds.
 */
package dynamic.school.teacher.mvvm.model;

import java.util.List;

/**
 * Generic wrapper class for all retrofit's response.
 */
public class RetrofitResponseWrapper<T> {

    private boolean isSuccessful;
    private String errorMessage;
    private List<T> responseBody;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<T> getResponseBody() {
        return responseBody;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseBody(List<T> responseBody) {
        this.responseBody = responseBody;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
