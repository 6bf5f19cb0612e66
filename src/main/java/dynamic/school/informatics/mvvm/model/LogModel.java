/*
 * Holds one log entry as three strings: heading, content and its date-time, which stays raw text
 * and is never parsed here.
 */
package dynamic.school.informatics.mvvm.model;

public class LogModel {

    private String Content;
    private String Heading;
    private String LogDateTime;

    public String getContent() { return Content; }
    public void setContent(String value) { this.Content = value; }

    public String getHeading() { return Heading; }
    public void setHeading(String value) { this.Heading = value; }

    public String getLogDateTime() { return LogDateTime; }
    public void setLogDateTime(String value) { this.LogDateTime = value; }
}
