/*
 * Holds one service entry with exactly the same fields as NewsModel: ids, headline, preamble,
 * content, images, news type, page name, publish window, author, success flag and message. Getters
 * come first and setters after, each a plain read or write with no checks. Unlike NewsModel, it
 * overrides toString to output the whole object as JSON via Gson.
 */
package dynamic.school.informatics.mvvm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class ServiceModel {

    private int CUserId;
    private String Content;
    private String ContentPath;
    private String Headline;
    /**
     * Image and ImagePath are two separate strings. Neither getter falls back to the other when
     * one is null.
     */
    private String Image;
    private String ImagePath;
    private boolean IsSuccess;
    private int NewsTypeId;
    private String NewsTypeName;
    private String OldContentPath;
    /**
     * setContentPath and setImagePath never update OldContentPath or OldImagePath. Changing a
     * current path leaves the old one as it was.
     */
    private String OldImagePath;
    private String PageName;
    private String Preamble;
    private String ResponseMSG;
    /**
     * Start and stop are each kept in three string forms. This class neither converts between them
     * nor checks their order, so they may disagree.
     */
    private String StartPublishAD;
    private String StartPublishADStr;
    private String StartPublishBS;
    private String StopPublishAD;
    private String StopPublishADStr;
    private String StopPublishBS;
    private int TranId;
    private int UserId;
    private String UserName;

    public int getCUserId() {
        return CUserId;
    }

    public String getContent() {
        return Content;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public String getHeadline() {
        return Headline;
    }

    public String getImage() {
        return Image;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getNewsTypeId() {
        return NewsTypeId;
    }

    public String getNewsTypeName() {
        return NewsTypeName;
    }

    public String getOldContentPath() {
        return OldContentPath;
    }

    public String getOldImagePath() {
        return OldImagePath;
    }

    public String getPageName() {
        return PageName;
    }

    public String getPreamble() {
        return Preamble;
    }

    public String getResponseMSG() {
        return ResponseMSG;
    }

    public String getStartPublishAD() {
        return StartPublishAD;
    }

    public String getStartPublishADStr() {
        return StartPublishADStr;
    }

    public String getStartPublishBS() {
        return StartPublishBS;
    }

    public String getStopPublishAD() {
        return StopPublishAD;
    }

    public String getStopPublishADStr() {
        return StopPublishADStr;
    }

    public String getStopPublishBS() {
        return StopPublishBS;
    }

    public int getTranId() {
        return TranId;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Gson serializes the IsSuccess field directly and ignores this accessor. Renaming the method
     * does not change the JSON key.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Setter parameters reuse the capitalized field names. The this. qualifier is what makes each
     * assignment reach the field rather than the parameter itself.
     */
    public void setCUserId(int CUserId) {
        this.CUserId = CUserId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setHeadline(String Headline) {
        this.Headline = Headline;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setNewsTypeId(int NewsTypeId) {
        this.NewsTypeId = NewsTypeId;
    }

    public void setNewsTypeName(String NewsTypeName) {
        this.NewsTypeName = NewsTypeName;
    }

    public void setOldContentPath(String OldContentPath) {
        this.OldContentPath = OldContentPath;
    }

    public void setOldImagePath(String OldImagePath) {
        this.OldImagePath = OldImagePath;
    }

    public void setPageName(String PageName) {
        this.PageName = PageName;
    }

    public void setPreamble(String Preamble) {
        this.Preamble = Preamble;
    }

    public void setResponseMSG(String ResponseMSG) {
        this.ResponseMSG = ResponseMSG;
    }

    public void setStartPublishAD(String StartPublishAD) {
        this.StartPublishAD = StartPublishAD;
    }

    public void setStartPublishADStr(String StartPublishADStr) {
        this.StartPublishADStr = StartPublishADStr;
    }

    public void setStartPublishBS(String StartPublishBS) {
        this.StartPublishBS = StartPublishBS;
    }

    public void setStopPublishAD(String StopPublishAD) {
        this.StopPublishAD = StopPublishAD;
    }

    public void setStopPublishADStr(String StopPublishADStr) {
        this.StopPublishADStr = StopPublishADStr;
    }

    public void setStopPublishBS(String StopPublishBS) {
        this.StopPublishBS = StopPublishBS;
    }

    public void setTranId(int TranId) {
        this.TranId = TranId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * Creates a new Gson on each call and serializes every field under its declared name. Gson
     * skips null strings by default, so a fresh instance prints only the numbers and the flag,
     * such as {"CUserId":0,"IsSuccess":false,"NewsTypeId":0,"TranId":0,"UserId":0}.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
