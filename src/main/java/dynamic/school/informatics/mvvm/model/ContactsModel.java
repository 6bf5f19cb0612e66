/*
 * Plain mutable holder for one contact entry: a set of text fields, two numeric ids and a success
 * flag, with a getter and setter for each and no other behavior.
 */
package dynamic.school.informatics.mvvm.model;

public class ContactsModel {
    /**
     * Each string starts as null and stays null until set, so callers that display one must handle
     * null.
     */
    private String Address, ContactNo, Content, ContentPath, Designation, ImagePath, Name, OldContentPath, OldImagePath, ResponseMSG, Title;
    /**
     * Both ids default to 0 before any setter runs, and a reader cannot tell that apart from an
     * explicit 0.
     */
    private int TranId, CUserId;
    /**
     * Defaults to false, so an instance that was never filled reads as unsuccessful.
     */
    private boolean IsSuccess;

    public String getAddress() {
        return Address;
    }

    public int getCUserId() {
        return CUserId;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getContent() {
        return Content;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getName() {
        return Name;
    }

    public String getOldContentPath() {
        return OldContentPath;
    }

    public String getOldImagePath() {
        return OldImagePath;
    }

    /**
     * Returns whatever message was stored; nothing here ties it to IsSuccess.
     */
    public String getResponseMSG() {
        return ResponseMSG;
    }

    public String getTitle() {
        return Title;
    }

    public int getTranId() {
        return TranId;
    }

    /**
     * The name has a doubled prefix because the accessor is formed as "is" plus the field name
     * IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCUserId(int CUserId) {
        this.CUserId = CUserId;
    }

    public void setContactNo(String ContactNo) {
        this.ContactNo = ContactNo;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOldContentPath(String OldContentPath) {
        this.OldContentPath = OldContentPath;
    }

    public void setOldImagePath(String OldImagePath) {
        this.OldImagePath = OldImagePath;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTranId(int TranId) {
        this.TranId = TranId;
    }
}
