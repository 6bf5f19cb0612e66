/*
 * Carries one request's parameters: a date string, a user, an attendance type, a pass key, a flag,
 * and class and section ids. Gson reads and writes each field under the capitalized JSON key in
 * its @SerializedName. Implementing Serializable lets standard Java serialization write it as a
 * whole.
 */
package dynamic.school.administrator.mvvm.model.detail;

import com.google.gson.annotations.SerializedName;

public class AdminParam implements java.io.Serializable {

    @SerializedName("ForDate")
    private String forDate;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("AttendanceType")
    private int attendanceType;

    @SerializedName("PassKey")
    private String passKey;

    @SerializedName("Flag")
    private int flag;

    @SerializedName("ClassId")
    private int classId;

    @SerializedName("SectionId")
    private int sectionId;

    /**
     * Unset int fields stay 0 and unset strings stay null until their setters are called; Gson can
     * also create the object through this constructor.
     */
    public AdminParam() {
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public int getClassId() {
        return classId;
    }

    public int getFlag() {
        return flag;
    }

    public String getForDate() {
        return forDate;
    }

    public String getPassKey() {
        return passKey;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setForDate(String forDate) {
        this.forDate = forDate;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Uses the field names rather than the Gson keys and quotes every value, so userId 5
        // prints as "5" and a null forDate prints as "null".
        return "AdminParam JSON = {" +
                "\"forDate\": \"" + forDate + '\"' +
                ",\"userId\": \"" + userId + '\"' +
                ",\"attendanceType\": \"" + attendanceType + '\"' +
                ",\"passKey\": \"" + passKey + '\"' +
                ",\"flag\": \"" + flag + '\"' +
                ",\"classId\": \"" + classId + '\"' +
                ",\"sectionId\": \"" + sectionId + '\"' +
                '}';
    }
}
