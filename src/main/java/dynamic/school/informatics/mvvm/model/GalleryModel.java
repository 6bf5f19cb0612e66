/*
 * Plain holder for one gallery entry's texts, ids, success flag, response message and image paths,
 * with a getter and setter per field and no logic between them. Each setter stores its argument as
 * given and each getter returns the stored value, so fields stay null, 0 or false until set.
 */
package dynamic.school.informatics.mvvm.model;

import java.util.ArrayList;
import java.util.List;

public class GalleryModel {

    private int CUserId;
    private String Description;
    private String ImagePath;
    private boolean IsSuccess;
    private String ResponseMSG;
    private String ThumImage;
    private String Title;
    private int TranId;
    /**
     * Two separate image-path lists coexist here. setImagePaths and setPathColl keep the caller's
     * list reference, so later changes to that list show through the getters. Neither list is
     * filled from the other or kept in step with it.
     */
    private List<String> ImagePaths;
    private ArrayList<String> pathColl;

    public int getCUserId() { return CUserId; }
    public void setCUserId(int value) { this.CUserId = value; }

    public String getDescription() { return Description; }
    public void setDescription(String value) { this.Description = value; }

    public String getImagePath() { return ImagePath; }
    public void setImagePath(String value) { this.ImagePath = value; }

    public List<String> getImagePaths() {
        return ImagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        ImagePaths = imagePaths;
    }

    public boolean isIsSuccess() { return IsSuccess; }
    public void setIsSuccess(boolean value) { this.IsSuccess = value; }

    public ArrayList<String> getPathColl() {
        return pathColl;
    }

    public void setPathColl(ArrayList<String> pathColl) {
        this.pathColl = pathColl;
    }

    public String getResponseMSG() { return ResponseMSG; }
    public void setResponseMSG(String value) { this.ResponseMSG = value; }

    public String getThumImage() { return ThumImage; }
    public void setThumImage(String value) { this.ThumImage = value; }

    public String getTitle() { return Title; }
    public void setTitle(String value) { this.Title = value; }

    public int getTranId() { return TranId; }
    public void setTranId(int value) { this.TranId = value; }
}
