/*
 * Collects the fields of one homework entry: title, content, notes, chapter, page number, from and
 * to dates held as strings, subject, homework type, employee and user ids, plus a list of the
 * class and section pairs it targets. Each field is set and read through plain accessors with no
 * checks, so dates and page numbers keep whatever text the caller supplies. ClassCollBean is the
 * nested pair type held in that list.
 */
package dynamic.school.teacher.mvvm.model;

import androidx.annotation.NonNull;

import java.util.List;

public class PutHomeWorkModel {
    private String Chapter;
    private String FromDate;
    private String Notes;
    private int SubjectId;
    private String PageNumber;
    private String ToDate;
    private String Content;
    private int EmployeeId;
    private String Title;
    private int HomeWorkTypeId;
    private int UserId;
    /**
     * Stays null until setClassColl is called; the setter stores the given list reference itself,
     * so later changes to that list show through getClassColl.
     */
    private List<ClassCollBean> ClassColl;

    public String getChapter() {
        return Chapter;
    }

    public void setChapter(String Chapter) {
        this.Chapter = Chapter;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(int SubjectId) {
        this.SubjectId = SubjectId;
    }

    public String getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(String PageNumber) {
        this.PageNumber = PageNumber;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int EmployeeId) {
        this.EmployeeId = EmployeeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getHomeWorkTypeId() {
        return HomeWorkTypeId;
    }

    public void setHomeWorkTypeId(int HomeWorkTypeId) {
        this.HomeWorkTypeId = HomeWorkTypeId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public List<ClassCollBean> getClassColl() {
        return ClassColl;
    }

    public void setClassColl(List<ClassCollBean> ClassColl) {
        this.ClassColl = ClassColl;
    }

    /**
     * A static nested type, so instances are created without an enclosing PutHomeWorkModel; both
     * ids default to 0 when unset.
     */
    public static class ClassCollBean {
        private int ClassId;
        private int SectionId;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public int getSectionId() {
            return SectionId;
        }

        public void setSectionId(int SectionId) {
            this.SectionId = SectionId;
        }

        @NonNull
        @Override
        public String toString() {
            // For ClassId 4 and SectionId 2 this gives " { class : 4; section : 2 } ", with a
            // leading and a trailing space.
            return " { class : " + ClassId + "; section : " + SectionId + " } ";
        }
    }
}
