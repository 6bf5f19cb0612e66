/*
 * Describes one e-library entry: subject, title, type, description, a file path, a content path
 * and a download-permission flag. The is...Valid checks tell callers whether a text field holds
 * anything besides whitespace. getFilePath turns backslashes into forward slashes before the path
 * is returned or checked.
 */
package dynamic.school.student.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class GetELibraryModel {

    private String Subject;
    /**
     * Only this field carries SerializedName, which makes Gson read the JSON key CanDownload into
     * the lower-case field name.
     */
    @SerializedName("CanDownload")
    private boolean canDownload;
    private String FilePath;
    private String ELibraryType;
    private String Title;
    private String ContentPath;
    private String Description;

    public String getContentPath() {
        return ContentPath;
    }

    public String getDescription() {
        return Description;
    }

    public String getELibraryType() {
        return ELibraryType;
    }

    /**
     * Never returns null: a null path becomes an empty string, and each single backslash becomes a
     * forward slash, e.g. docs\file.pdf becomes docs/file.pdf.
     */
    public String getFilePath() {
        return FilePath == null ? "" : FilePath.replaceAll("\\\\", "/");
    }

    public String getSubject() {
        return Subject;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    /**
     * True only for a non-null value with at least one non-whitespace character, so '   ' gives
     * false; the two checks below follow the same rule.
     */
    public boolean isContentPathValid(){
        return getContentPath() != null && !getContentPath().trim().isEmpty();
    }

    public boolean isDescriptionValid(){
        return getDescription() != null && !getDescription().trim().isEmpty();
    }

    /**
     * Because getFilePath turns null into an empty string, a null path and a blank path both give
     * false here.
     */
    public boolean isFilePathValid(){
        return getFilePath() != null && !getFilePath().trim().isEmpty();
    }

    public void setCanDownload(boolean CanDownload) {
        this.canDownload = CanDownload;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setELibraryType(String ELibraryType) {
        this.ELibraryType = ELibraryType;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
