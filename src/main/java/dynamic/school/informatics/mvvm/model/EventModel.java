/*
 * Represents a response of events: a message, a status flag and a list of DataBean entries. Each
 * entry holds a title, content, dates in two forms, a color code, a holiday type and a holiday
 * flag. DataBean adds a formatted Nepali date range and renders itself as JSON through Gson. Two
 * of its fields carry SerializedName, so their JSON keys differ from the field names.
 */
package dynamic.school.informatics.mvvm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventModel {

    private String message;
    private boolean status;
    /**
     * Null until set, so callers must treat a missing list differently from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class DataBean {

        private String Title, Content, ForDate;

        /**
         * For Gson the JSON key is ColorCode while the field is colorCode, and HolidayType works
         * the same way below. Fields with no annotation use their own names as keys.
         */
        @SerializedName("ColorCode")
        private String colorCode;

        private String StartDate, EndDate, StartDateNepali, EndDateNepali, ForDateNepali;

        @SerializedName("HolidayType")
        private String holidayType;

        private boolean IsHoliday;

        public String getColorCode() {
            return colorCode;
        }

        public String getContent() {
            return Content;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getEndDateNepali() {
            return EndDateNepali;
        }

        public String getForDate() {
            return ForDate;
        }

        public String getForDateNepali() {
            return ForDateNepali;
        }

        public String getHolidayType() {
            return holidayType;
        }

        /**
         * Joins the Nepali start and end dates: with StartDateNepali A and EndDateNepali B the
         * result is "From: A - To: B". A null date is appended as the word null.
         */
        public String getNepaliFormatted() {
            StringBuilder sb = new StringBuilder();
            sb.append("From: ");
            sb.append(getStartDateNepali());
            sb.append(" - To: ");
            sb.append(getEndDateNepali());
            return sb.toString();
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getStartDateNepali() {
            return StartDateNepali;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * isHoliday and isIsHoliday read the same field, and setHoliday and setIsHoliday write it,
         * so either pair can be used.
         */
        public boolean isHoliday() {
            return IsHoliday;
        }

        public boolean isIsHoliday() {
            return IsHoliday;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setEndDateNepali(String EndDateNepali) {
            this.EndDateNepali = EndDateNepali;
        }

        public void setForDate(String ForDate) {
            this.ForDate = ForDate;
        }

        public void setForDateNepali(String ForDateNepali) {
            this.ForDateNepali = ForDateNepali;
        }

        public void setHoliday(boolean Holiday) {
            IsHoliday = Holiday;
        }

        public void setHolidayType(String holidayType) {
            this.holidayType = holidayType;
        }

        public void setIsHoliday(boolean IsHoliday) {
            this.IsHoliday = IsHoliday;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setStartDateNepali(String StartDateNepali) {
            this.StartDateNepali = StartDateNepali;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        @NonNull
        @Override
        public String toString() {
            Gson gson = new Gson();
            // Serializes this bean's fields, not its getters, so the output uses the keys
            // ColorCode and HolidayType and leaves out null fields. The text from
            // getNepaliFormatted does not appear in it.
            return gson.toJson(DataBean.this);
        }
    }
}
