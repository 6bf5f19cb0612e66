/*
 * Holds one receipt record parsed from JSON. Each field carries a @SerializedName key, so Gson
 * fills it from that key by reflection whatever the Java field is called, and the getters and
 * setters only copy values in and out. Amounts and roll number are ints while dates, names and
 * receipt number stay strings, so a fractional or non-numeric amount in the JSON makes Gson's
 * parse fail rather than round.
 */
package dynamic.school.administrator.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class ReceiptCollectionResponse{
	@SerializedName("ReceiptDateBS")
	private String receiptDateBS;

	/**
	 * Missing JSON keys leave the int fields at 0 and the String fields at null, so a zero amount
	 * cannot be told apart from an absent one.
	 */
	@SerializedName("RecAmt")
	private int recAmt;

	@SerializedName("RollNo")
	private int rollNo;

	@SerializedName("ClassName")
	private String className;

	@SerializedName("ReceiptNo")
	private String receiptNo;

	@SerializedName("SectionName")
	private String sectionName;

	@SerializedName("DisAmt")
	private int disAmt;

	@SerializedName("MoreAmt")
	private int moreAmt;

	@SerializedName("StudentName")
	private String studentName;

	/**
	 * Both receipt date strings are kept side by side as the JSON text gave them; nothing here
	 * parses them or converts one into the other.
	 */
	@SerializedName("ReceiptDateAD")
	private String receiptDateAD;

	public String getClassName(){
		return className;
	}

	public int getDisAmt(){
		return disAmt;
	}

	public int getMoreAmt(){
		return moreAmt;
	}

	public int getRecAmt(){
		return recAmt;
	}

	public String getReceiptDateAD(){
		return receiptDateAD;
	}

	public String getReceiptDateBS(){
		return receiptDateBS;
	}

	public String getReceiptNo(){
		return receiptNo;
	}

	public int getRollNo(){
		return rollNo;
	}

	public String getSectionName(){
		return sectionName;
	}

	public String getStudentName(){
		return studentName;
	}

	public void setClassName(String className){
		this.className = className;
	}

	public void setDisAmt(int disAmt){
		this.disAmt = disAmt;
	}

	public void setMoreAmt(int moreAmt){
		this.moreAmt = moreAmt;
	}

	public void setRecAmt(int recAmt){
		this.recAmt = recAmt;
	}

	public void setReceiptDateAD(String receiptDateAD){
		this.receiptDateAD = receiptDateAD;
	}

	public void setReceiptDateBS(String receiptDateBS){
		this.receiptDateBS = receiptDateBS;
	}

	public void setReceiptNo(String receiptNo){
		this.receiptNo = receiptNo;
	}

	public void setRollNo(int rollNo){
		this.rollNo = rollNo;
	}

	public void setSectionName(String sectionName){
		this.sectionName = sectionName;
	}

	public void setStudentName(String studentName){
		this.studentName = studentName;
	}

	/**
	 * Lists every field in declaration order with each value quoted, e.g. a recAmt of 500 appears
	 * as recAmt = '500'; a null string field appears as null inside the quotes.
	 */
	@Override
	public String toString(){
		return 
			"ReceiptCollectionResponse{" + 
			"receiptDateBS = '" + receiptDateBS + '\'' + 
			",recAmt = '" + recAmt + '\'' + 
			",rollNo = '" + rollNo + '\'' + 
			",className = '" + className + '\'' + 
			",receiptNo = '" + receiptNo + '\'' + 
			",sectionName = '" + sectionName + '\'' + 
			",disAmt = '" + disAmt + '\'' + 
			",moreAmt = '" + moreAmt + '\'' + 
			",studentName = '" + studentName + '\'' + 
			",receiptDateAD = '" + receiptDateAD + '\'' + 
			"}";
		}
}
