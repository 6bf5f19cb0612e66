/*
 * Holds a message, a title and an employee id, bound by Gson to the JSON keys Message, Title and
 * EmployeeId through @SerializedName.
 */
package dynamic.school.teacher.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class TeacherComplainPojo {

    @SerializedName("Message")
    private String message;

    @SerializedName("Title")
    private String title;

    @SerializedName("EmployeeId")
    private int employeeId;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Quotes every value, the int included: message Hi, title T and employeeId 5 give
     * ComplainPojo{message = 'Hi',title = 'T',employeeId = '5'}, and a null String prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ComplainPojo{message = " + "'" + message + "'" + ",title = " + "'" + title + "'" + ",employeeId = " + "'" + employeeId + "'" + "}";
    }
}
