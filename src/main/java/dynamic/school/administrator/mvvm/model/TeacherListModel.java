/*
 * Holds one employee entry in unannotated fields, so a reflection-based mapper such as Gson would
 * bind each field under its exact capitalized name. The getters and setters only copy values, so
 * renaming a field would change the key such a mapper uses.
 */
package dynamic.school.administrator.mvvm.model;

public class TeacherListModel{
	private String Address;
	/**
	 * The int fields stay 0 until set, so an EmployeeId or AttendanceType of 0 can also mean the
	 * value never arrived.
	 */
	private int AttendanceType;
	private int AutoNumber;
	private String ContactNo;
	private String DateOfBirthAD;
	private String EmailId;
	private String EmployeeCode;
	private int EmployeeId;
	private String Gender;
	private String Name;
	/**
	 * Declared as Object, so its runtime class depends on how it was filled; under Gson a JSON
	 * string becomes a String, an object a map, and null stays null, so check the type before
	 * casting.
	 */
	private Object PhotoPath;

	public String getAddress(){
		return Address;
	}

	public int getAttendanceType(){
		return AttendanceType;
	}

	public int getAutoNumber(){
		return AutoNumber;
	}

	public String getContactNo(){
		return ContactNo;
	}

	public String getDateOfBirthAD(){
		return DateOfBirthAD;
	}

	public String getEmailId(){
		return EmailId;
	}

	public String getEmployeeCode(){
		return EmployeeCode;
	}

	public int getEmployeeId(){
		return EmployeeId;
	}

	public String getGender(){
		return Gender;
	}

	public String getName(){
		return Name;
	}

	public Object getPhotoPath(){
		return PhotoPath;
	}

	public void setAddress(String Address){
		this.Address = Address;
	}

	public void setAttendanceType(int AttendanceType){
		this.AttendanceType = AttendanceType;
	}

	public void setAutoNumber(int AutoNumber){
		this.AutoNumber = AutoNumber;
	}

	public void setContactNo(String ContactNo){
		this.ContactNo = ContactNo;
	}

	public void setDateOfBirthAD(String DateOfBirthAD){
		this.DateOfBirthAD = DateOfBirthAD;
	}

	public void setEmailId(String EmailId){
		this.EmailId = EmailId;
	}

	public void setEmployeeCode(String EmployeeCode){
		this.EmployeeCode = EmployeeCode;
	}

	public void setEmployeeId(int EmployeeId){
		this.EmployeeId = EmployeeId;
	}

	public void setGender(String Gender){
		this.Gender = Gender;
	}

	public void setName(String Name){
		this.Name = Name;
	}

	public void setPhotoPath(Object PhotoPath){
		this.PhotoPath = PhotoPath;
	}
}
