/*
 * Holds a pass key and a numeric user id; UserId stays 0 and PassKey null until set.
 */
package dynamic.school.administrator.mvvm.model;

public class SendAdminDashboardModel {

    private String PassKey;
    private int UserId;

    public String getPassKey() {
        return PassKey;
    }

    public int getUserId() {
        return UserId;
    }

    public void setPassKey(String PassKey) {
        this.PassKey = PassKey;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
