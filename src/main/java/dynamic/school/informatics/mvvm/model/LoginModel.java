/*
 * Room entity for a logged-in employee's profile, storing personal, contact and identity fields as
 * columns named after the fields. It implements the marker ILoginResponse so it can stand as a
 * login result. It has only getters and setters, with no validation or derived values.
 */
package dynamic.school.informatics.mvvm.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * With no table name given, Room names the table after the class. Each private field maps to a
 * column through its getter and setter pair, so renaming a field changes its column name.
 */
@Entity
public class LoginModel implements ILoginResponse {

    private String Address;
    private String CitizenshipNo;
    private String ContactNo;
    /**
     * DOBND, DOBNM and DOBNY are three separate ints kept beside the DateOfBirthAD string. Nothing
     * here keeps them consistent with it, and each reads 0 until set.
     */
    private int DOBND;
    private int DOBNM;
    private int DOBNY;
    private String DateOfBirthAD;
    private String EmailId;
    private String EmployeeCode;

    @PrimaryKey()
    private int EmployeeId;
    private String FatherName;
    private int MarkSheetType;
    private String MotherName;
    private String Name;
    private String PanId;
    private String PhotoPath;
    private int UserId;

    public String getAddress() { return Address; }
    public void setAddress(String value) { this.Address = value; }

    public String getCitizenshipNo() { return CitizenshipNo; }
    public void setCitizenshipNo(String value) { this.CitizenshipNo = value; }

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

    public String getEmployeeCode() { return EmployeeCode; }
    public void setEmployeeCode(String value) { this.EmployeeCode = value; }

    public int getEmployeeId() { return EmployeeId; }
    public void setEmployeeId(int value) { this.EmployeeId = value; }

    public String getFatherName() { return FatherName; }
    public void setFatherName(String value) { this.FatherName = value; }

    public int getMarkSheetType() { return MarkSheetType; }
    public void setMarkSheetType(int value) { this.MarkSheetType = value; }

    public String getMotherName() { return MotherName; }
    public void setMotherName(String value) { this.MotherName = value; }

    public String getName() { return Name; }
    public void setName(String value) { this.Name = value; }

    public String getPanId() { return PanId; }
    public void setPanId(String value) { this.PanId = value; }

    public String getPhotoPath() { return PhotoPath; }
    public void setPhotoPath(String value) { this.PhotoPath = value; }

    public int getUserId() { return UserId; }
    public void setUserId(int value) { this.UserId = value; }
}
