/*
 * Holds one summary entry: a string type, an integer apiCode, a title, a display value, an
 * optional date and an attendance type. Callers build it through one of four constructors and may
 * change any field later through the setters. Every constructor that takes no attendance type sets
 * it to 1, and every constructor that takes no date leaves date null.
 */
package dynamic.school.administrator.mvvm.model;

import androidx.annotation.NonNull;

public class SummaryIterationValue implements java.io.Serializable {
    private String type;
    private int apiCode;
    private String title;
    private String value;
    private String date;
    /**
     * Each constructor sets this field explicitly, so the int default of 0 never appears unless a
     * caller passes or sets 0.
     */
    private int attendanceType;

    /**
     * Leaves date null, so getDate returns null for entries built here.
     */
    public SummaryIterationValue(String type, int apiCode, String title, String value) {
        this.type = type;
        this.apiCode = apiCode;
        this.title = title;
        this.value = value;
        this.attendanceType = 1;

    }

    /**
     * The final int goes into attendanceType, not into the String type field.
     */
    public SummaryIterationValue(String type, int apiCode, String title, String value, int type_) {
        this.type = type;
        this.apiCode = apiCode;
        this.title = title;
        this.value = value;
        this.attendanceType = type_;
    }



    /**
     * Sets the date but keeps the default attendance type of 1.
     */
    public SummaryIterationValue(String type, int apiCode, String title, String value, String date) {
        this.type = type;
        this.apiCode = apiCode;
        this.title = title;
        this.value = value;
        this.date = date;
        this.attendanceType = 1;
    }

    public SummaryIterationValue(String type, int apiCode, String title, String value, int attendanceType, String date) {
        this.type = type;
        this.apiCode = apiCode;
        this.title = title;
        this.value = value;
        this.date = date;
        this.attendanceType = attendanceType;
    }

    public int getApiCode() {
        return apiCode;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setApiCode(int apiCode) {
        this.apiCode = apiCode;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        // An entry with no date prints the text "null" for it.
        return "[ type: " + type + ", apiCode: " + apiCode + ", title: " + title + ", value: " + value + ", date: " + date + ", attendanceType: " + attendanceType;
    }
}
