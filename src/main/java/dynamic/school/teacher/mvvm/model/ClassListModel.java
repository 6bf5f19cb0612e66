/*
 * Represents a class and section pair by id and by name, with two flags that decide how toString
 * labels it. isValid accepts the pair only when both ids are positive.
 */
package dynamic.school.teacher.mvvm.model;

import androidx.annotation.NonNull;

public class ClassListModel {
    public int getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getSection() {
        return Section;
    }

    public int getSectionId() {
        return SectionId;
    }

    public boolean isShowOnlyClassName() {
        return showOnlyClassName;
    }

    public boolean isShowOnlySectionName() {
        return showOnlySectionName;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setSection(String section) {
        Section = section;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public void setShowOnlyClassName(boolean showOnlyClassName) {
        this.showOnlyClassName = showOnlyClassName;
    }

    public void setShowOnlySectionName(boolean showOnlySectionName) {
        this.showOnlySectionName = showOnlySectionName;
    }

    /**
     * Generic method for checking if the given class-list is valid or not
     * @return
     * true if the given class and section id are greater than 0 otherwise returns false
     */
    public boolean isValid() { return ClassId > 0 && SectionId > 0;}

    /**
     * Ids default to 0 on a fresh instance, so an object whose ids were never set fails isValid;
     * for example, ClassId 3 with SectionId 0 returns false.
     */
    private int ClassId;
    private String ClassName;
    private String Section;
    private int SectionId;

    private boolean showOnlyClassName;
    private boolean showOnlySectionName;

    @NonNull
    @Override
    public String toString() {
        // showOnlyClassName is checked first, so it wins when both flags are set; with neither
        // flag set, ClassName "Five" and Section "A" give "Five - A".
        if(showOnlyClassName){
            return this.getClassName();
        }else if(showOnlySectionName){
            return this.getSection();
        }else{
            return this.getClassName() + " - " + this.getSection();
        }
    }
}
