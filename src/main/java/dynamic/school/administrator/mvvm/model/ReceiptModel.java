/*
 * Holds the same ten receipt values as the annotated receipt response class, but with capitalized
 * fields and no @SerializedName, so a reflection-based mapper such as Gson would use the field
 * names themselves as JSON keys. The getters and setters only copy values, so renaming a field
 * would change its key under such a mapper.
 */
package dynamic.school.administrator.mvvm.model;

public class ReceiptModel{
	private String ReceiptDateBS;
	/**
	 * Amounts and roll number are ints that stay 0 until set, while every String field stays null
	 * until set.
	 */
	private int RecAmt;
	private int RollNo;
	private String ClassName;
	private String ReceiptNo;
	private String SectionName;
	private int DisAmt;
	private int MoreAmt;
	private String StudentName;
	private String ReceiptDateAD;

	public String getClassName(){
		return ClassName;
	}

	public int getDisAmt(){
		return DisAmt;
	}

	public int getMoreAmt(){
		return MoreAmt;
	}

	public int getRecAmt(){
		return RecAmt;
	}

	public String getReceiptDateAD(){
		return ReceiptDateAD;
	}

	public String getReceiptDateBS(){
		return ReceiptDateBS;
	}

	public String getReceiptNo(){
		return ReceiptNo;
	}

	public int getRollNo(){
		return RollNo;
	}

	public String getSectionName(){
		return SectionName;
	}

	public String getStudentName(){
		return StudentName;
	}

	public void setClassName(String ClassName){
		this.ClassName = ClassName;
	}

	public void setDisAmt(int DisAmt){
		this.DisAmt = DisAmt;
	}

	public void setMoreAmt(int MoreAmt){
		this.MoreAmt = MoreAmt;
	}

	public void setRecAmt(int RecAmt){
		this.RecAmt = RecAmt;
	}

	public void setReceiptDateAD(String ReceiptDateAD){
		this.ReceiptDateAD = ReceiptDateAD;
	}

	public void setReceiptDateBS(String ReceiptDateBS){
		this.ReceiptDateBS = ReceiptDateBS;
	}

	public void setReceiptNo(String ReceiptNo){
		this.ReceiptNo = ReceiptNo;
	}

	public void setRollNo(int RollNo){
		this.RollNo = RollNo;
	}

	public void setSectionName(String SectionName){
		this.SectionName = SectionName;
	}

	public void setStudentName(String StudentName){
		this.StudentName = StudentName;
	}
}
