/*
 * Holds fee figures for one class and section in unannotated String fields, so a reflection-based
 * mapper such as Gson would read and write them under the exact field names, lowercase n in
 * Sectionname included. Every amount is a string, so totals or comparisons need parsing first, and
 * nothing here checks that DuesAmt agrees with the other amounts.
 */
package dynamic.school.administrator.mvvm.model;

public class StudentFeeModel{
	private String ClassId;
	private String ClassName;
	private String DisAmt;
	private String DuesAmt;
	private String FeeAmt;
	private String FreeAmt;
	private String MoreAmt;
	private String RecAmt;
	private String SectionId;
	/**
	 * The getter and setter keep this spelling, as getSectionname and setSectionname, unlike the
	 * ClassName pair.
	 */
	private String Sectionname;
	private String TodayRecAmt;

	public String getClassId(){
		return ClassId;
	}

	public String getClassName(){
		return ClassName;
	}

	public String getDisAmt(){
		return DisAmt;
	}

	public String getDuesAmt(){
		return DuesAmt;
	}

	public String getFeeAmt(){
		return FeeAmt;
	}

	public String getFreeAmt(){
		return FreeAmt;
	}

	public String getMoreAmt(){
		return MoreAmt;
	}

	public String getRecAmt(){
		return RecAmt;
	}

	public String getSectionId(){
		return SectionId;
	}

	public String getSectionname(){
		return Sectionname;
	}

	public String getTodayRecAmt(){
		return TodayRecAmt;
	}

	public void setClassId(String ClassId){
		this.ClassId = ClassId;
	}

	public void setClassName(String ClassName){
		this.ClassName = ClassName;
	}

	public void setDisAmt(String DisAmt){
		this.DisAmt = DisAmt;
	}

	public void setDuesAmt(String DuesAmt){
		this.DuesAmt = DuesAmt;
	}

	public void setFeeAmt(String FeeAmt){
		this.FeeAmt = FeeAmt;
	}

	public void setFreeAmt(String FreeAmt){
		this.FreeAmt = FreeAmt;
	}

	public void setMoreAmt(String MoreAmt){
		this.MoreAmt = MoreAmt;
	}

	public void setRecAmt(String RecAmt){
		this.RecAmt = RecAmt;
	}

	public void setSectionId(String SectionId){
		this.SectionId = SectionId;
	}

	public void setSectionname(String Sectionname){
		this.Sectionname = Sectionname;
	}

	public void setTodayRecAmt(String TodayRecAmt){
		this.TodayRecAmt = TodayRecAmt;
	}
}
