/*
 * Describes one student in an attendance list and can be passed between Android components as a
 * Parcelable. writeToParcel writes the thirteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. Besides identity and contact details, it holds an attendance type code, three ints
 * ATNY, ATNM and ATND, and remarks.
 */
package dynamic.school.teacher.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentListForAttendanceModel implements Parcelable {

    /**
     * Reads each value with the call that matches its type, int or string, in exactly the order
     * writeToParcel wrote it; reading out of order would assign values to the wrong fields.
     */
    protected StudentListForAttendanceModel(Parcel in) {
        StudentId = in.readInt();
        AutoNumber = in.readInt();
        Name = in.readString();
        RollNo = in.readInt();
        FatherName = in.readString();
        FatherContactNo = in.readString();
        Address = in.readString();
        PhotoPath = in.readString();
        AttendanceType = in.readInt();
        ATNY = in.readInt();
        ATNM = in.readInt();
        ATND = in.readInt();
        Remarks = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel and create typed arrays of a given size;
     * the slots of an array from newArray are all null.
     */
    public static final Creator<StudentListForAttendanceModel> CREATOR = new Creator<StudentListForAttendanceModel>() {
        @Override
        public StudentListForAttendanceModel createFromParcel(Parcel in) {
            return new StudentListForAttendanceModel(in);
        }

        @Override
        public StudentListForAttendanceModel[] newArray(int size) {
            return new StudentListForAttendanceModel[size];
        }
    };

    private int StudentId;
    private int AutoNumber;
    private String Name;
    private int RollNo;
    private String FatherName;
    private String FatherContactNo;
    private String Address;
    private String PhotoPath;
    private int AttendanceType;
    private int ATNY;
    private int ATNM;
    private int ATND;
    private String Remarks;

    public int getATND() {
        return ATND;
    }

    public int getATNM() {
        return ATNM;
    }

    public int getATNY() {
        return ATNY;
    }

    public String getAddress() {
        return Address;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }

    public int getAutoNumber() {
        return AutoNumber;
    }

    public String getFatherContactNo() {
        return FatherContactNo;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getName() {
        return Name;
    }

    public String getPhotoPath() {
        // A null path is replaced by an empty string and stored back in the field, so once this
        // getter has run, writeToParcel writes "" instead of null.
        if(PhotoPath == null){
            PhotoPath = "";
        }
        return PhotoPath;
    }

    public String getRemarks() {
        return Remarks;
    }

    public int getRollNo() {
        return RollNo;
    }

    public int getStudentId() {
        return StudentId;
    }


    public void setATND(int ATND) {
        this.ATND = ATND;
    }

    public void setATNM(int ATNM) {
        this.ATNM = ATNM;
    }

    public void setATNY(int ATNY) {
        this.ATNY = ATNY;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setAttendanceType(int attendanceType) {
        this.AttendanceType = attendanceType;
    }

    public void setAutoNumber(int autoNumber) {
        this.AutoNumber = autoNumber;
    }

    public void setFatherContactNo(String fatherContactNo) {
        this.FatherContactNo = fatherContactNo;
    }

    public void setFatherName(String fatherName) {
        this.FatherName = fatherName;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPhotoPath(String photoPath) {
        this.PhotoPath = photoPath;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setRollNo(int rollNo) {
        this.RollNo = rollNo;
    }

    public void setStudentId(int studentId) {
        this.StudentId = studentId;
    }

    @Override
    public String toString() {
        // For id 12, father name "N", phone "P" and roll 5, this gives "id -> 12 - father's name
        // -> N - father' phone -> P - 5".
        return "id"+" -> "+getStudentId()+" - father's name"+" -> "+getFatherName()+" - father' phone"+" -> "+getFatherContactNo()+" - "+getRollNo();
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is an int or a string, and none holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that the Parcel constructor reads, so a new field must be
        // written here and read there at the same position.
        dest.writeInt(StudentId);
        dest.writeInt(AutoNumber);
        dest.writeString(Name);
        dest.writeInt(RollNo);
        dest.writeString(FatherName);
        dest.writeString(FatherContactNo);
        dest.writeString(Address);
        dest.writeString(PhotoPath);
        dest.writeInt(AttendanceType);
        dest.writeInt(ATNY);
        dest.writeInt(ATNM);
        dest.writeInt(ATND);
        dest.writeString(Remarks);
    }
}
