/*
 * Describes one student row of a fee reminder result: class, section, identity and contact
 * details, fee, paid and due amounts, plus a message, a subject and a left flag. There are no
 * annotations, so a mapper that uses field names, such as Gson with default naming, binds each
 * field to a key with the same capitalized spelling. With no constructor declared, Java supplies
 * the public no-argument one that such mappers need.
 */
package dynamic.school.administrator.mvvm.model.feeReminder;

public class FeeReminderResponse {

    /**
     * Amounts are Strings, so any arithmetic needs parsing first. Double.parseDouble throws
     * NumberFormatException on "" and NullPointerException on null, so those cases must be handled
     * before the call.
     */
    private String FeeAmount;
    private String StudentId;
    private String AutoNumber;
    private String ClassName;
    private String Name;
    private String FatherName;
    private String Section;
    private String PaidAmount;
    private String RegdNo;
    private String RollNo;
    private String ContactNo;
    private String AccountNo;
    private String DuesAmount;
    private String MSG;
    /**
     * As a primitive boolean, an absent IsLeft key reads as false.
     */
    private boolean IsLeft;
    private String Subject;

    public String getAccountNo() {
        return AccountNo;
    }

    public String getAutoNumber() {
        return AutoNumber;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getDuesAmount() {
        return DuesAmount;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getFeeAmount() {
        return FeeAmount;
    }

    public String getMSG() {
        return MSG;
    }

    public String getName() {
        return Name;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public String getRegdNo() {
        return RegdNo;
    }

    public String getRollNo() {
        return RollNo;
    }

    public String getSection() {
        return Section;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getSubject() {
        return Subject;
    }

    /**
     * The doubled "Is" comes from adding the is prefix to the field name IsLeft.
     */
    public boolean isIsLeft() {
        return IsLeft;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public void setAutoNumber(String autoNumber) {
        AutoNumber = autoNumber;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setDuesAmount(String duesAmount) {
        DuesAmount = duesAmount;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setFeeAmount(String feeAmount) {
        FeeAmount = feeAmount;
    }

    public void setIsLeft(boolean isLeft) {
        IsLeft = isLeft;
    }

    /**
     * Only this setter needs this. because its parameter has the same name as the field. The other
     * setters take lowercase parameters, so they assign directly.
     */
    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPaidAmount(String paidAmount) {
        PaidAmount = paidAmount;
    }

    public void setRegdNo(String regdNo) {
        RegdNo = regdNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public void setSection(String section) {
        Section = section;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
