/*
 * Holds the pass key and user id for a fee reminder request; because the fields are capitalized, a
 * serializer that uses field names writes the keys PassKey and UserId.
 */
package dynamic.school.administrator.mvvm.model.feeReminder;

public class FeeReminderRequest {

    private String PassKey;
    private int UserId;

    public FeeReminderRequest() {
    }

    public String getPassKey() {
        return PassKey;
    }

    public int getUserId() {
        return UserId;
    }

    public void setPassKey(String passKey) {
        PassKey = passKey;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
