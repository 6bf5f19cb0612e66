/*
 * Receives a student summary from JSON through Gson: the no-argument constructor creates the
 * object and each field is filled from the key in its SerializedName annotation, then read back
 * through its getter.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

public class Student {

    /**
     * Every count is a string, so a key missing from the JSON leaves its field null, and turning a
     * value into a number is up to the reader.
     */
    @SerializedName("TotalStudent")
    private String totalStudent;

    @SerializedName("NoOfStudentInTransport")
    private String noOfStudentInTransport;

    @SerializedName("NoOfStudentInHostel")
    private String noOfStudentInHostel;

    @SerializedName("Absent")
    private String absent;

    @SerializedName("Late")
    private String late;

    @SerializedName("Leave")
    private String leave;

    @SerializedName("Present")
    private String present;

    public Student() {
    }

    public String getTotalStudent() {
        return totalStudent;
    }

    public String getNoOfStudentInTransport() {
        return noOfStudentInTransport;
    }

    public String getNoOfStudentInHostel() {
        return noOfStudentInHostel;
    }

    public String getAbsent() {
        return absent;
    }

    public String getLate() {
        return late;
    }

    public String getLeave() {
        return leave;
    }

    public String getPresent() {
        return present;
    }
}
