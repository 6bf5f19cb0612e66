/*
 * Holds one homework assignment: type, subject, chapter, page, title, content, notes, content and
 * document paths, a list of attached document paths, a from/to date range and a submitted flag.
 * Each field starts as an empty string, zero, false or an empty list, so a new instance made with
 * the no-argument constructor counts as empty under isEmpty. getAttachedDocuments may hand out a
 * trimmed, reversed copy instead of the stored list, and setAttachedDocuments appends rather than
 * replaces.
 */
package dynamic.school.student.mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeworkModel {
    private int TranId = 0;
    private String HomeWorkTypeName = "";
    private String SubjectName = "";
    private String Chapter = "";
    private String PageNumber = "";
    private String Title = "";
    private String Content = "";
    private String Notes = "";
    private String ContentPath = "";
    private String DocumentPath = "";

    /**
     * Gson fills this list from the JSON key DocumentColl; the initializer gives instances built
     * by either constructor an empty list to start from.
     */
    @SerializedName("DocumentColl")
    private ArrayList<String> attachedDocuments = new ArrayList<>();
    private String FromDate = "";
    private String ToDate = "";
    private boolean IsSummit = false;

    public HomeworkModel() {

    }

    /**
     * Copies each scalar argument as given, nulls included; the attached-document list is not a
     * parameter and stays empty.
     */
    public HomeworkModel(int tranId, String homeWorkTypeName, String subjectName, String chapter, String pageNumber, String title, String content, String notes, String contentPath, String documentPath, String fromDate, String toDate, boolean isSummit) {
        TranId = tranId;
        HomeWorkTypeName = homeWorkTypeName;
        SubjectName = subjectName;
        Chapter = chapter;
        PageNumber = pageNumber;
        Title = title;
        Content = content;
        Notes = notes;
        ContentPath = contentPath;
        DocumentPath = documentPath;
        FromDate = fromDate;
        ToDate = toDate;
        IsSummit = isSummit;
    }

    /**
     * Returns the stored list itself when it is null, empty, or its last entry has no leading or
     * trailing whitespace. Otherwise it returns a new list with every entry trimmed and the order
     * reversed: ['a ', ' b '] becomes ['b', 'a'].
     */
    public ArrayList<String> getAttachedDocuments() {
        if (attachedDocuments == null || attachedDocuments.isEmpty())
            return attachedDocuments;
        int index = attachedDocuments.size() - 1;
        String lastEntry = attachedDocuments.get(index);
        // Only the last entry is tested, so whitespace on earlier entries alone leaves the list
        // untouched, e.g. [' a', 'b'] is returned as it is.
        if (lastEntry.length() == lastEntry.trim().length()) {
            return attachedDocuments;
        } else {
            ArrayList<String> realPathArray = new ArrayList<>();
            while (index > -1) {
                realPathArray.add(attachedDocuments.get(index).trim());
                index--;
            }
            return realPathArray;
        }
    }

    public String getChapter() {
        return Chapter;
    }

    public String getContent() {
        return Content;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public String getDocumentPath() {
        return DocumentPath;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getHomeWorkTypeName() {
        return HomeWorkTypeName;
    }

    public String getNotes() {
        return Notes;
    }

    public String getPageNumber() {
        return PageNumber;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    /**
     * Title can be null
     *
     * @return the homework's title
     */
    public String getTitle() {
        // A null title, from setTitle or the full constructor, comes back as an empty string, so
        // callers never receive null here.
        return Title == null ? "" : Title;
    }

    public String getToDate() {
        return ToDate;
    }

    public int getTranId() {
        return TranId;
    }

    /**
     * Empty only when TranId is below 1 and the type name, to-date and from-date all equal the
     * empty string. A null in any of those three, or a TranId of 1 or more, gives false. Subject,
     * title and the other fields are not checked.
     */
    public boolean isEmpty() {
        if (TranId < 1) {
            return "".equals(HomeWorkTypeName) && "".equals(ToDate) && "".equals(FromDate);
        } else return false;
    }

    public boolean isIsSummit() {
        return IsSummit;
    }

    /**
     * Appends to the current list instead of replacing it, so two calls with [x] leave [x, x]; a
     * null argument makes addAll throw NullPointerException.
     */
    public void setAttachedDocuments(ArrayList<String> attachedDocuments) {
        this.attachedDocuments.addAll(attachedDocuments);
    }

    public void setChapter(String Chapter) {
        this.Chapter = Chapter;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setDocumentPath(String DocumentPath) {
        this.DocumentPath = DocumentPath;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public void setHomeWorkTypeName(String HomeWorkTypeName) {
        this.HomeWorkTypeName = HomeWorkTypeName;
    }

    public void setIsSummit(boolean IsSummit) {
        this.IsSummit = IsSummit;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public void setPageNumber(String PageNumber) {
        this.PageNumber = PageNumber;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public void setTranId(int TranId) {
        this.TranId = TranId;
    }

}
