/*
 * Room entity for a logged-in student's profile, keyed by StudentId and implementing the
 * ILoginResponse marker so it can stand as a login result. Fields hold class, section, roll and
 * registration data, parent names and contacts, and birth date parts, each with a getter and
 * setter. getMeetingName is the one derived value, built from five of them.
 */
package dynamic.school.informatics.mvvm.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room takes the table name from the class and the column names from the fields. Renaming a field
 * changes its column.
 */
@Entity
public class StudentLogin implements ILoginResponse {

    private int AutoNumber;

    private String Address;
    private String ClassName;
    private String ContactNo;
    private int DOBND;
    private int DOBNM;
    private int DOBNY;
    private String DateOfBirthAD;
    private String EmailId;
    private String FatherContact;
    private String FatherName;
    private int MarkSheetType;
    private String MotherContact;
    private String MotherName;
    private String Name;
    private String PhotoPath;
    private String RegdNo;
    private int RollNo;
    private String Section;

    /**
     * StudentId is the primary key without autoGenerate, so it has to be set before insert. Unset
     * instances all key on 0 and collide.
     */
    @PrimaryKey()
    private int StudentId;
    private int UserId;
    private String UserName;

    public String getAddress() { return Address; }
    public void setAddress(String value) { this.Address = value; }

    public int getAutoNumber() {
        return AutoNumber;
    }

    public void setAutoNumber(int autoNumber) {
        AutoNumber = autoNumber;
    }

    public String getClassName() { return ClassName; }
    public void setClassName(String value) { this.ClassName = value; }

    public String getContactNo() { return ContactNo; }
    public void setContactNo(String value) { this.ContactNo = value; }

    public int getDOBND() { return DOBND; }
    public void setDOBND(int value) { this.DOBND = value; }

    public int getDOBNM() { return DOBNM; }
    public void setDOBNM(int value) { this.DOBNM = value; }

    public int getDOBNY() { return DOBNY; }
    public void setDOBNY(int value) { this.DOBNY = value; }

    public String getDateOfBirthAD() { return DateOfBirthAD; }
    public void setDateOfBirthAD(String value) { this.DateOfBirthAD = value; }

    public String getEmailId() { return EmailId; }
    public void setEmailId(String value) { this.EmailId = value; }

    public String getFatherContact() { return FatherContact; }
    public void setFatherContact(String value) { this.FatherContact = value; }

    public String getFatherName() { return FatherName; }
    public void setFatherName(String value) { this.FatherName = value; }

    public int getMarkSheetType() { return MarkSheetType; }
    public void setMarkSheetType(int value) { this.MarkSheetType = value; }

    /**
     * Joins roll number, name, class, section and id with fixed separators. For example, RollNo 5,
     * Name "Student", ClassName "Ten", Section "A" and StudentId 42 give "5  Student [ Ten : A ]
     * (42)". A null string field prints as "null". Having no backing field, the value is not
     * stored by Room.
     */
    public String getMeetingName(){
        return getRollNo() +"  "+ getName()
                +" [ "+ getClassName() + ""+ " : "+ getSection()+" ] "
                +"("+ getStudentId()
                +")";
    }

    public String getMotherContact() { return MotherContact; }
    public void setMotherContact(String value) { this.MotherContact = value; }

    public String getMotherName() { return MotherName; }
    public void setMotherName(String value) { this.MotherName = value; }

    public String getName() { return Name; }
    public void setName(String value) { this.Name = value; }

    public String getPhotoPath() { return PhotoPath; }
    public void setPhotoPath(String value) { this.PhotoPath = value; }

    public String getRegdNo() { return RegdNo; }
    public void setRegdNo(String value) { this.RegdNo = value; }

    public int getRollNo() { return RollNo; }
    public void setRollNo(int value) { this.RollNo = value; }

    public String getSection() { return Section; }
    public void setSection(String value) { this.Section = value; }

    public int getStudentId() { return StudentId; }
    public void setStudentId(int value) { this.StudentId = value; }

    public int getUserId() { return UserId; }
    public void setUserId(int value) { this.UserId = value; }

    public String getUserName() { return UserName; }
    public void setUserName(String value) { this.UserName = value; }
}
