/*
 * Mutable holder for one slider image's ids, title, description, current and previous image paths,
 * plus the success flag and message. It has matching getters and setters and no checks.
 */
package dynamic.school.informatics.mvvm.model;

public class ImageSliderModel {

    private int CUserId;
    private String Description;
    private String ImagePath;
    private boolean IsSuccess;
    /**
     * OldImagePath is stored beside ImagePath as an independent string. Nothing in this class
     * copies one into the other when ImagePath changes.
     */
    private String OldImagePath;
    private String ResponseMSG;
    private String Title;
    private int TranId;

    public int getCUserId() { return CUserId; }
    public void setCUserId(int value) { this.CUserId = value; }

    public String getDescription() { return Description; }
    public void setDescription(String value) { this.Description = value; }

    public String getImagePath() { return ImagePath; }
    public void setImagePath(String value) { this.ImagePath = value; }

    public boolean isIsSuccess() { return IsSuccess; }
    public void setIsSuccess(boolean value) { this.IsSuccess = value; }

    public String getOldImagePath() { return OldImagePath; }
    public void setOldImagePath(String value) { this.OldImagePath = value; }

    public String getResponseMSG() { return ResponseMSG; }
    public void setResponseMSG(String value) { this.ResponseMSG = value; }

    public String getTitle() { return Title; }
    public void setTitle(String value) { this.Title = value; }

    public int getTranId() { return TranId; }
    public void setTranId(int value) { this.TranId = value; }
}
