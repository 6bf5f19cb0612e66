/*
 * Describes one class and section pairing with its student count. The unannotated capitalized
 * fields map, under field-name based mapping, to the keys ClassId, ClassName, NoOfStudent,
 * SectionId and SectionName.
 */
package dynamic.school.administrator.mvvm.model.student;

public class ClassListModel {

    private int ClassId;
    private String ClassName;
    /**
     * Defaults to 0 when the key is absent, which cannot be told apart from a section that has no
     * students.
     */
    private int NoOfStudent;
    private int SectionId;
    private String SectionName;

    public ClassListModel() {
    }

    public int getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getNoOfStudent() {
        return NoOfStudent;
    }

    public int getSectionId() {
        return SectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setNoOfStudent(int noOfStudent) {
        NoOfStudent = noOfStudent;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
