/*
 * One entry of the dashboard birthday list, covering both students and non-students as marked by
 * the isStudent flag. Gson binds each field to its capitalized key. Every field except the flag is
 * a String, including the id, roll number and date of birth. The date therefore keeps whatever
 * text format the JSON uses and must be parsed before any date comparison or sorting.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

public class BirthDayListItem {

    /**
     * As a primitive boolean, a missing IsStudent key reads as false, so such an entry counts as a
     * non-student.
     */
    @SerializedName("IsStudent")
    private boolean isStudent;

    @SerializedName("ContactNo")
    private String contactNo;

    @SerializedName("RollNo")
    private String rollNo;

    @SerializedName("PhotoPath")
    private String photoPath;

    @SerializedName("Address")
    private String address;

    /**
     * The field keeps a lowercase d while its accessors are getDOB and setDOB. The JSON key is
     * fixed by the annotation, so renaming the field does not change the mapping.
     */
    @SerializedName("DOB")
    private String dOB;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("SectionName")
    private String sectionName;

    @SerializedName("Id")
    private String id;

    @SerializedName("RegdNo")
    private String regdNo;

    @SerializedName("Name")
    private String name;

    public BirthDayListItem() {
    }

    public String getAddress() {
        return address;
    }

    public String getClassName() {
        return className;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDOB() {
        return dOB;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * The doubled "Is" comes from adding the is prefix to the field name isStudent.
     */
    public boolean isIsStudent() {
        return isStudent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order; null strings print as null inside the
        // quotes.
        return
                "BirthDayListItem{" +
                        "isStudent = '" + isStudent + '\'' +
                        ",contactNo = '" + contactNo + '\'' +
                        ",rollNo = '" + rollNo + '\'' +
                        ",photoPath = '" + photoPath + '\'' +
                        ",address = '" + address + '\'' +
                        ",dOB = '" + dOB + '\'' +
                        ",className = '" + className + '\'' +
                        ",sectionName = '" + sectionName + '\'' +
                        ",id = '" + id + '\'' +
                        ",regdNo = '" + regdNo + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
