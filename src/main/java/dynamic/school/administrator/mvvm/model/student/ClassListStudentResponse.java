/*
 * Holds one student entry of a class list, with each field bound by @SerializedName to a
 * capitalized JSON key. All six values are Strings, including the roll number and student id. Gson
 * reads a JSON number into a String as its literal text, so RollNo 12 arrives as "12", and a
 * non-numeric roll number never makes the parse fail.
 */
package dynamic.school.administrator.mvvm.model.student;

import com.google.gson.annotations.SerializedName;

public class ClassListStudentResponse {

    @SerializedName("ContactNo")
    private String contactNo;

    @SerializedName("FatherName")
    private String fatherName;

    @SerializedName("Name")
    private String name;

    @SerializedName("RegdNo")
    private String regdNo;

    /**
     * Roll numbers held as Strings compare as text, so "10" sorts before "9" unless they are
     * converted to numbers first.
     */
    @SerializedName("RollNo")
    private String rollNo;

    @SerializedName("StudentId")
    private String studentId;

    public ClassListStudentResponse() {
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getName() {
        return name;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @Override
    public String toString() {
        // The output order differs from the declaration order, starting with contactNo. Null
        // fields print as null inside the quotes.
        return 
			"ClassListStudentResponse{" +
			"contactNo = '" + contactNo + '\'' + 
			",rollNo = '" + rollNo + '\'' + 
			",regdNo = '" + regdNo + '\'' + 
			",studentId = '" + studentId + '\'' + 
			",name = '" + name + '\'' + 
			",fatherName = '" + fatherName + '\'' + 
			"}";
    }
}
