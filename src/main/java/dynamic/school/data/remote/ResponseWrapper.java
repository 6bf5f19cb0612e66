/*
 * Carries the outcome of a remote call as a success flag, an optional payload and a message.
 * Instances can only be created through the failure and success factories.
 */
package dynamic.school.data.remote;

public class ResponseWrapper<T> {

    private boolean isSuccessful;
    private T data;
    private String message;

    private ResponseWrapper(boolean isSuccessful, T data, String msg) {
        this.isSuccessful = isSuccessful;
        this.data = data;
        this.message = msg;
    }

    /**
     * Failure always carries null data; the message is stored as given, including null.
     */
    public static <T> ResponseWrapper<T> failure(String msg) {
        return new ResponseWrapper<>(false, null, msg);
    }

    /**
     * Success replaces a null message with an empty string, so getMessage is never null on a
     * successful result.
     */
    public static <T> ResponseWrapper<T> success(T data, String msg) {
        String tempMsg = msg;
        if (msg == null) {
            tempMsg = "";
        }
        return new ResponseWrapper<>(true, data, tempMsg);
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean wasFailure() {
        return !isSuccessful;
    }

    public boolean wasSuccessful() {
        return isSuccessful;
    }
}
