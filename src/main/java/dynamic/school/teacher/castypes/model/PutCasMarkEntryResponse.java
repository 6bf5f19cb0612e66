/*
 * Holds the server's reply to a CAS mark save, read from the JSON keys ResponseMSG, IsSuccess and
 * CUserId. Callers read the message and the success flag, while the user id takes part only in
 * equals, hashCode and toString.
 */
package dynamic.school.teacher.castypes.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PutCasMarkEntryResponse {
    @SerializedName("ResponseMSG")
    private String responseMsg;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("CUserId")
    private int cUserId;

    public PutCasMarkEntryResponse() {
        this("", false, 0);
    }

    public PutCasMarkEntryResponse(String responseMsg, boolean isSuccess, int cUserId) {
        this.responseMsg = responseMsg;
        this.isSuccess = isSuccess;
        this.cUserId = cUserId;
    }

    public final String getResponseMsg() {
        return responseMsg;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PutCasMarkEntryResponse) {
                PutCasMarkEntryResponse other = (PutCasMarkEntryResponse) o;
                if (Objects.equals(responseMsg, other.responseMsg) && isSuccess == other.isSuccess
                        && cUserId == other.cUserId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the message, the flag (true as 1, false as 0) and the user id with factor 31.
        // For example, a null message, true and user id 5 give (0 * 31 + 1) * 31 + 5 = 36.
        int result = (responseMsg != null ? responseMsg.hashCode() : 0) * 31;
        return (result + (isSuccess ? 1 : 0)) * 31 + cUserId;
    }

    @Override
    public String toString() {
        return "PutCasMarkEntryResponse(responseMsg=" + responseMsg + ", isSuccess=" + isSuccess + ", cUserId="
                + cUserId + ")";
    }
}
