/*
 * Plain mutable holder for developer content: paths for content, image and logo with paired Old
 * fields, a package name, two numeric ids, and a response message with a success flag. Each field
 * has only a getter and a setter.
 */
package dynamic.school.informatics.mvvm.model;

public class DeveloperModel {
    /**
     * CUserId and TranId default to 0 until set, so 0 also means never assigned.
     */
    private int CUserId;

    /**
     * Each String field is null until its setter runs; no method here checks or normalizes values.
     */
    private String Content;
    private String ContentPath;
    private String ImagePath;
    private String LogoPath;
    private String OldContentPath;
    private String OldImagePath;
    private String OldLogoPath;
    private String PackageName;
    private String ResponseMSG;

    private int TranId;

    /**
     * Starts false, so an unfilled instance reports failure through isIsSuccess.
     */
    private boolean IsSuccess;

    public int getCUserId() {
        return CUserId;
    }

    public String getContent() {
        return Content;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getLogoPath() {
        return LogoPath;
    }

    public String getOldContentPath() {
        return OldContentPath;
    }

    public String getOldImagePath() {
        return OldImagePath;
    }

    /**
     * Like the other Old getters, returns the stored value untouched; nothing links it to
     * LogoPath.
     */
    public String getOldLogoPath() {
        return OldLogoPath;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public int getTranId() {
        return TranId;
    }

    /**
     * The accessor name repeats "Is" because it is built from the field name IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setCUserId(int CUserId) {
        this.CUserId = CUserId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setLogoPath(String LogoPath) {
        this.LogoPath = LogoPath;
    }

    public void setOldContentPath(String OldContentPath) {
        this.OldContentPath = OldContentPath;
    }

    public void setOldImagePath(String OldImagePath) {
        this.OldImagePath = OldImagePath;
    }

    public void setOldLogoPath(String OldLogoPath) {
        this.OldLogoPath = OldLogoPath;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }

    public void setTranId(int TranId) {
        this.TranId = TranId;
    }
}
