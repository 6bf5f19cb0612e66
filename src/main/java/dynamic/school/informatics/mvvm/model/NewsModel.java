/*
 * Carries one news item: ids, headline, preamble, content text and path, image and image path,
 * news type, page name, publish window dates, author, and the success flag and message. Every
 * field has a plain getter and setter that store and return values unchanged, so strings stay null
 * and numbers 0 until set. It holds the same fields as ServiceModel but has no JSON toString.
 */
package dynamic.school.informatics.mvvm.model;

public class NewsModel {

    private int CUserId;
    private String Content;
    private String ContentPath;
    private String Headline;
    /**
     * Image and ImagePath are separate strings, and neither is derived from the other. Code that
     * shows a picture has to choose which one it reads.
     */
    private String Image;
    private String ImagePath;
    private boolean IsSuccess;
    private int NewsTypeId;
    private String NewsTypeName;
    /**
     * OldContentPath and OldImagePath sit beside ContentPath and ImagePath as independent values.
     * No setter here moves the current path into the old one, so keeping them in step is left to
     * whoever sets them.
     */
    private String OldContentPath;
    private String OldImagePath;
    private String PageName;
    private String Preamble;
    private String ResponseMSG;
    /**
     * Each publish bound is held three ways (AD, ADStr, BS) as unrelated strings. Nothing here
     * parses them or checks that start comes before stop, so they can disagree.
     */
    private String StartPublishAD;
    private String StartPublishADStr;
    private String StartPublishBS;
    private String StopPublishAD;
    private String StopPublishADStr;
    private String StopPublishBS;
    /**
     * TranId, UserId and CUserId are distinct ints that all default to 0. An unset TranId
     * therefore reads as 0 rather than as missing.
     */
    private int TranId;
    private int UserId;
    private String UserName;

    public int getCUserId() { return CUserId; }
    public void setCUserId(int value) { this.CUserId = value; }

    public String getContent() { return Content; }
    public void setContent(String value) { this.Content = value; }

    public String getContentPath() { return ContentPath; }
    public void setContentPath(String value) { this.ContentPath = value; }

    public String getHeadline() { return Headline; }
    public void setHeadline(String value) { this.Headline = value; }

    public String getImage() { return Image; }
    public void setImage(String value) { this.Image = value; }

    public String getImagePath() { return ImagePath; }
    public void setImagePath(String value) { this.ImagePath = value; }

    public boolean isIsSuccess() { return IsSuccess; }
    public void setIsSuccess(boolean value) { this.IsSuccess = value; }

    public int getNewsTypeId() { return NewsTypeId; }
    public void setNewsTypeId(int value) { this.NewsTypeId = value; }

    public String getNewsTypeName() { return NewsTypeName; }
    public void setNewsTypeName(String value) { this.NewsTypeName = value; }

    public String getOldContentPath() { return OldContentPath; }
    public void setOldContentPath(String value) { this.OldContentPath = value; }

    public String getOldImagePath() { return OldImagePath; }
    public void setOldImagePath(String value) { this.OldImagePath = value; }

    public String getPageName() { return PageName; }
    public void setPageName(String value) { this.PageName = value; }

    public String getPreamble() { return Preamble; }
    public void setPreamble(String value) { this.Preamble = value; }

    public String getResponseMSG() { return ResponseMSG; }
    public void setResponseMSG(String value) { this.ResponseMSG = value; }

    public String getStartPublishAD() { return StartPublishAD; }
    public void setStartPublishAD(String value) { this.StartPublishAD = value; }

    public String getStartPublishADStr() { return StartPublishADStr; }
    public void setStartPublishADStr(String value) { this.StartPublishADStr = value; }

    public String getStartPublishBS() { return StartPublishBS; }
    public void setStartPublishBS(String value) { this.StartPublishBS = value; }

    public String getStopPublishAD() { return StopPublishAD; }
    public void setStopPublishAD(String value) { this.StopPublishAD = value; }

    public String getStopPublishADStr() { return StopPublishADStr; }
    public void setStopPublishADStr(String value) { this.StopPublishADStr = value; }

    public String getStopPublishBS() { return StopPublishBS; }
    public void setStopPublishBS(String value) { this.StopPublishBS = value; }

    public int getTranId() { return TranId; }
    public void setTranId(int value) { this.TranId = value; }

    public int getUserId() { return UserId; }
    public void setUserId(int value) { this.UserId = value; }

    public String getUserName() { return UserName; }
    public void setUserName(String value) { this.UserName = value; }
}
