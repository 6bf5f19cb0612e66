/*
 * Carries a complaint made of a title, a message and a student id. Gson maps the capitalised JSON
 * keys Message, StudentId and Title onto the lower-case fields, and toString renders all three on
 * one line.
 */
package dynamic.school.student.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class ComplainPojo {

    /**
     * The SerializedName annotations make Gson read and write these fields under the capitalised
     * keys, so renaming a Java field does not change the JSON it matches.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("StudentId")
    private int studentId;
    @SerializedName("Title")
    private String title;

    public String getMessage() {
        return message;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public void setStudentId(int StudentId) {
        this.studentId = StudentId;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }

    /**
     * Prints message, title and then studentId, which is not the field order, and wraps the int id
     * in quotes like the strings, e.g. studentId = '5'.
     */
    @Override
    public String toString() {
        return "ComplainPojo{" +
                "message = '" + message + '\'' +
                ",title = '" + title + '\'' +
                ",studentId = '" + studentId + '\'' +
                "}";
    }

}
