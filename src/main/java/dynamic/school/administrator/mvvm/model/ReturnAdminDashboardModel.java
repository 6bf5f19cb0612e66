/*
 * Maps the JSON body of an admin dashboard reply onto one object: headline student, employee and
 * parent counts as strings, one fee summary and one account summary object, and four lists of
 * nested beans for class attendance, receipts by month, gender and age figures, and today's
 * birthdays. Gson fills each field from its @SerializedName key by reflection, so nested objects
 * and lists are built without going through the setters. The getters return the stored references
 * directly, and toString reports only the transport figures.
 */
package dynamic.school.administrator.mvvm.model;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnAdminDashboardModel {

    /**
     * Every count is a String, so callers must parse before doing arithmetic; Gson's string
     * adapter accepts a JSON number here, e.g. 250 arrives as "250", and a missing key leaves the
     * field null.
     */
    @SerializedName("NoOfStudent")
    private String NoOfStudent;
    @SerializedName("NoOfBoys")
    private String NoOfBoys;
    @SerializedName("NoOfGirls")
    private String NoOfGirls;
    /**
     * Hostel and transport totals sit beside the per-gender split fields further down; nothing
     * here checks that the parts add up to these totals.
     */
    @SerializedName("NoOfStudentInHostel")
    private String NoOfStudentInHostel;
    @SerializedName("NoOfStudentInTransport")
    private String NoOfStudentInTransport;
    @SerializedName("NoOfOtherStudent")
    private String NoOfOtherStudent;
    @SerializedName("NoOfEmployee")
    private String NoOfEmployee;
    @SerializedName("NoOfMaleEmp")
    private String NoOfMaleEmp;
    @SerializedName("NoOfFemaleEmp")
    private String NoOfFemaleEmp;
    @SerializedName("NoOfOtherEmp")
    private String NoOfOtherEmp;
    /**
     * Kept as a string like the other headline counts; it is not derived from the class-wise
     * attendance list.
     */
    @SerializedName("AttendStudents")
    private String AttendStudents;
    @SerializedName("NoOfParents")
    private String NoOfParents;
    /**
     * The T-suffixed counts are the ones toString labels as boys and girls in transport; their
     * H-suffixed counterparts follow the same string-count pattern.
     */
    @SerializedName("NoOfBoysT")
    private String NoOfBoysT;
    @SerializedName("NoOfGirlsT")
    private String NoOfGirlsT;
    @SerializedName("NoOfBoysH")
    private String NoOfBoysH;
    @SerializedName("NoOfGirlsH")
    private String NoOfGirlsH;
    @SerializedName("NoOfOtherStudentT")
    private String NoOfOtherStudentT;
    @SerializedName("NoOfOtherStudentH")
    private String NoOfOtherStudentH;
    /**
     * Stays null when the reply has no FeeSummary key or sends null for it, so callers must check
     * before reading any amount.
     */
    @SerializedName("FeeSummary")
    private FeeSummaryBean FeeSummary;
    @SerializedName("AccountSummary")
    private AccountSummaryBean AccountSummary;
    /**
     * Each list is whatever Gson built from the JSON array: null when the key is absent, empty
     * when the array is empty, and in JSON order otherwise.
     */
    @SerializedName("ClassWiseAttendance")
    private List<ClassWiseAttendanceBean> ClassWiseAttendance;
    @SerializedName("ReceiptColl")
    private List<ReceiptCollBean> ReceiptColl;
    @SerializedName("GenderWiseAgeAnalysisColl")
    private List<GenderWiseAgeAnalysisCollBean> GenderWiseAgeAnalysisColl;
    @SerializedName("TodayBirthDay")
    private List<TodayBirthDayBean> TodayBirthDay;


    /**
     * Every getter hands back the field itself, so a list obtained here is the model's own list
     * and changes made through it show up in the model.
     */
    public AccountSummaryBean getAccountSummary() {
        return AccountSummary;
    }

    public String getAttendStudents() {
        return AttendStudents;
    }

    public List<ClassWiseAttendanceBean> getClassWiseAttendance() {
        return ClassWiseAttendance;
    }


    public FeeSummaryBean getFeeSummary() {
        return FeeSummary;
    }

    public List<GenderWiseAgeAnalysisCollBean> getGenderWiseAgeAnalysisColl() {
        return GenderWiseAgeAnalysisColl;
    }

    public String getNoOfBoys() {
        return NoOfBoys;
    }

    public String getNoOfBoysH() {
        return NoOfBoysH;
    }

    public String getNoOfBoysT() {
        return NoOfBoysT;
    }

    public String getNoOfEmployee() {
        return NoOfEmployee;
    }

    public String getNoOfFemaleEmp() {
        return NoOfFemaleEmp;
    }

    public String getNoOfGirls() {
        return NoOfGirls;
    }

    public String getNoOfGirlsH() {
        return NoOfGirlsH;
    }

    public String getNoOfGirlsT() {
        return NoOfGirlsT;
    }

    public String getNoOfMaleEmp() {
        return NoOfMaleEmp;
    }

    public String getNoOfOtherEmp() {
        return NoOfOtherEmp;
    }

    public String getNoOfOtherStudent() {
        return NoOfOtherStudent;
    }

    public String getNoOfOtherStudentH() {
        return NoOfOtherStudentH;
    }

    public String getNoOfOtherStudentT() {
        return NoOfOtherStudentT;
    }

    public String getNoOfParents() {
        return NoOfParents;
    }

    public String getNoOfStudent() {
        return NoOfStudent;
    }

    public String getNoOfStudentInHostel() {
        return NoOfStudentInHostel;
    }

    public String getNoOfStudentInTransport() {
        return NoOfStudentInTransport;
    }

    public List<ReceiptCollBean> getReceiptColl() {
        return ReceiptColl;
    }

    public List<TodayBirthDayBean> getTodayBirthDay() {
        return TodayBirthDay;
    }

    public void setAccountSummary(AccountSummaryBean AccountSummary) {
        this.AccountSummary = AccountSummary;
    }

    public void setAttendStudents(String AttendStudents) {
        this.AttendStudents = AttendStudents;
    }

    public void setClassWiseAttendance(List<ClassWiseAttendanceBean> ClassWiseAttendance) {
        this.ClassWiseAttendance = ClassWiseAttendance;
    }

    public void setFeeSummary(FeeSummaryBean FeeSummary) {
        this.FeeSummary = FeeSummary;
    }

    public void setGenderWiseAgeAnalysisColl(List<GenderWiseAgeAnalysisCollBean> GenderWiseAgeAnalysisColl) {
        this.GenderWiseAgeAnalysisColl = GenderWiseAgeAnalysisColl;
    }

    public void setNoOfBoys(String NoOfBoys) {
        this.NoOfBoys = NoOfBoys;
    }

    /**
     * The parameter is spelled with a lowercase first letter, so it does not shadow the field and
     * the assignment needs no this qualifier; the other lowercase-parameter setters rely on the
     * same rule.
     */
    public void setNoOfBoysH(String noOfBoysH) {
        NoOfBoysH = noOfBoysH;
    }

    public void setNoOfBoysT(String noOfBoysT) {
        NoOfBoysT = noOfBoysT;
    }

    public void setNoOfEmployee(String NoOfEmployee) {
        this.NoOfEmployee = NoOfEmployee;
    }

    public void setNoOfFemaleEmp(String NoOfFemaleEmp) {
        this.NoOfFemaleEmp = NoOfFemaleEmp;
    }

    public void setNoOfGirls(String NoOfGirls) {
        this.NoOfGirls = NoOfGirls;
    }

    public void setNoOfGirlsH(String noOfGirlsH) {
        NoOfGirlsH = noOfGirlsH;
    }

    public void setNoOfGirlsT(String noOfGirlsT) {
        NoOfGirlsT = noOfGirlsT;
    }

    public void setNoOfMaleEmp(String NoOfMaleEmp) {
        this.NoOfMaleEmp = NoOfMaleEmp;
    }

    public void setNoOfOtherEmp(String NoOfOtherEmp) {
        this.NoOfOtherEmp = NoOfOtherEmp;
    }

    public void setNoOfOtherStudent(String NoOfOtherStudent) {
        this.NoOfOtherStudent = NoOfOtherStudent;
    }

    public void setNoOfOtherStudentH(String noOfOtherStudentH) {
        NoOfOtherStudentH = noOfOtherStudentH;
    }

    public void setNoOfOtherStudentT(String noOfOtherStudentT) {
        NoOfOtherStudentT = noOfOtherStudentT;
    }

    public void setNoOfParents(String noOfParents) {
        NoOfParents = noOfParents;
    }

    public void setNoOfStudent(String NoOfStudent) {
        this.NoOfStudent = NoOfStudent;
    }

    public void setNoOfStudentInHostel(String NoOfStudentInHostel) {
        this.NoOfStudentInHostel = NoOfStudentInHostel;
    }

    /**
     * Writes the incoming value to the Android log at info level under a fixed tag before storing
     * it. Gson sets fields directly by reflection, so this line runs only when code calls the
     * setter itself, not during parsing.
     */
    public void setNoOfStudentInTransport(String noOfStudentInTransport) {
        Log.i("BQ7CH72","No of student s in transport : "+noOfStudentInTransport);
        this.NoOfStudentInTransport = noOfStudentInTransport;
    }

    public void setReceiptColl(List<ReceiptCollBean> ReceiptColl) {
        this.ReceiptColl = ReceiptColl;
    }

    public void setTodayBirthDay(List<TodayBirthDayBean> TodayBirthDay) {
        this.TodayBirthDay = TodayBirthDay;
    }

    /**
     * Builds its text from just the three transport getters, e.g. "Transport total :: 12 Boys in
     * transport :: 7 Girls in transport :: 5"; a null count prints as null, and no other field
     * appears.
     */
    @NonNull
    @Override
    public String toString() {
        return "Transport total :: "+getNoOfStudentInTransport()+" Boys in transport :: "+getNoOfBoysT()+" Girls in transport :: "+getNoOfGirlsT();
    }

    /**
     * Fee totals for the dashboard, all kept as strings. No arithmetic happens here, so TotalDues
     * is never checked against FeeAmt, RecAmt or the other amounts.
     */
    public static class FeeSummaryBean {

        @SerializedName("FeeAmt")
        private String FeeAmt;
        @SerializedName("RecAmt")
        private String RecAmt;
        @SerializedName("DisAmt")
        private String DisAmt;
        @SerializedName("MoreAmt")
        private String MoreAmt;
        @SerializedName("FreeAmt")
        private String FreeAmt;
        /**
         * Kept separately from RecAmt; the two are filled from different JSON keys and are not
         * related by any code here.
         */
        @SerializedName("TodayRecAmt")
        private String TodayRecAmt;
        @SerializedName("TotalDues")
        private String TotalDues;

        public String getDisAmt() {
            return DisAmt;
        }

        public String getFeeAmt() {
            return FeeAmt;
        }

        public String getFreeAmt() {
            return FreeAmt;
        }

        public String getMoreAmt() {
            return MoreAmt;
        }

        public String getRecAmt() {
            return RecAmt;
        }

        public String getTodayRecAmt() {
            return TodayRecAmt;
        }

        public String getTotalDues() {
            return TotalDues;
        }

        public void setDisAmt(String DisAmt) {
            this.DisAmt = DisAmt;
        }

        public void setFeeAmt(String FeeAmt) {
            this.FeeAmt = FeeAmt;
        }

        public void setFreeAmt(String FreeAmt) {
            this.FreeAmt = FreeAmt;
        }

        public void setMoreAmt(String MoreAmt) {
            this.MoreAmt = MoreAmt;
        }

        public void setRecAmt(String RecAmt) {
            this.RecAmt = RecAmt;
        }

        public void setTodayRecAmt(String TodayRecAmt) {
            this.TodayRecAmt = TodayRecAmt;
        }

        public void setTotalDues(String TotalDues) {
            this.TotalDues = TotalDues;
        }
    }

    /**
     * Income and expense totals, overall and for today, as four independent strings; any
     * difference such as net income has to be computed by the caller after parsing.
     */
    public static class AccountSummaryBean {

        @SerializedName("TotalIncome")
        private String TotalIncome;
        @SerializedName("TotalExpenses")
        private String TotalExpenses;
        @SerializedName("TodayIncome")
        private String TodayIncome;
        @SerializedName("TodayExpenses")
        private String TodayExpenses;

        public String getTodayExpenses() {
            return TodayExpenses;
        }

        public String getTodayIncome() {
            return TodayIncome;
        }

        public String getTotalExpenses() {
            return TotalExpenses;
        }

        public String getTotalIncome() {
            return TotalIncome;
        }

        public void setTodayExpenses(String TodayExpenses) {
            this.TodayExpenses = TodayExpenses;
        }

        public void setTodayIncome(String TodayIncome) {
            this.TodayIncome = TodayIncome;
        }

        public void setTotalExpenses(String TotalExpenses) {
            this.TotalExpenses = TotalExpenses;
        }

        public void setTotalIncome(String TotalIncome) {
            this.TotalIncome = TotalIncome;
        }
    }

    /**
     * One row of the class-wise attendance list, identified by ClassId and ClassName, with every
     * count and the percentage kept as strings.
     */
    public static class ClassWiseAttendanceBean {

        @SerializedName("ClassId")
        private String ClassId;
        @SerializedName("ClassName")
        private String ClassName;
        @SerializedName("NoOfStudent")
        private String NoOfStudent;
        @SerializedName("NoOfAttend")
        private String NoOfAttend;
        @SerializedName("NoAttend")
        private String NoAttend;
        /**
         * Taken as sent; it is not recomputed from NoOfAttend and NoOfStudent here, so parsing it
         * is the caller's job, and the text may not be a plain number.
         */
        @SerializedName("AttendPer")
        private String AttendPer;
        /**
         * Present, Absent, Leave and Late are separate string fields, each filled only from its
         * own key.
         */
        @SerializedName("Present")
        private String Present;
        @SerializedName("Absent")
        private String Absent;
        @SerializedName("Leave")
        private String Leave;
        @SerializedName("Late")
        private String Late;

        public String getAbsent() {
            return Absent;
        }

        public String getAttendPer() {
            return AttendPer;
        }

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getLate() {
            return Late;
        }

        public String getLeave() {
            return Leave;
        }

        public String getNoAttend() {
            return NoAttend;
        }

        public String getNoOfAttend() {
            return NoOfAttend;
        }

        public String getNoOfStudent() {
            return NoOfStudent;
        }

        public String getPresent() {
            return Present;
        }

        public void setAbsent(String Absent) {
            this.Absent = Absent;
        }

        public void setAttendPer(String AttendPer) {
            this.AttendPer = AttendPer;
        }

        public void setClassId(String ClassId) {
            this.ClassId = ClassId;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public void setLate(String Late) {
            this.Late = Late;
        }

        public void setLeave(String Leave) {
            this.Leave = Leave;
        }

        public void setNoAttend(String NoAttend) {
            this.NoAttend = NoAttend;
        }

        public void setNoOfAttend(String NoOfAttend) {
            this.NoOfAttend = NoOfAttend;
        }

        public void setNoOfStudent(String NoOfStudent) {
            this.NoOfStudent = NoOfStudent;
        }

        public void setPresent(String Present) {
            this.Present = Present;
        }
    }

    /**
     * One month's receipt total. MonthId is a string, so sorting rows by it as text would put "10"
     * before "2"; parse it first if numeric month order matters.
     */
    public static class ReceiptCollBean {

        @SerializedName("RecAmt")
        private String RecAmt;
        @SerializedName("MonthName")
        private String MonthName;
        @SerializedName("MonthId")
        private String MonthId;

        public String getMonthId() {
            return MonthId;
        }

        public String getMonthName() {
            return MonthName;
        }

        public String getRecAmt() {
            return RecAmt;
        }

        public void setMonthId(String MonthId) {
            this.MonthId = MonthId;
        }

        public void setMonthName(String MonthName) {
            this.MonthName = MonthName;
        }

        public void setRecAmt(String RecAmt) {
            this.RecAmt = RecAmt;
        }
    }

    /**
     * Gender plus six string figures bound to the JSON keys NODOB and S1 to S5 exactly as named; a
     * key missing from a row leaves its field null.
     */
    public static class GenderWiseAgeAnalysisCollBean {

        @SerializedName("Gender")
        private String Gender;
        @SerializedName("NODOB")
        private String NODOB;
        @SerializedName("S1")
        private String S1;
        @SerializedName("S2")
        private String S2;
        @SerializedName("S3")
        private String S3;
        @SerializedName("S4")
        private String S4;
        @SerializedName("S5")
        private String S5;

        public String getGender() {
            return Gender;
        }

        public String getNODOB() {
            return NODOB;
        }

        public String getS1() {
            return S1;
        }

        public String getS2() {
            return S2;
        }

        public String getS3() {
            return S3;
        }

        public String getS4() {
            return S4;
        }

        public String getS5() {
            return S5;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setNODOB(String NODOB) {
            this.NODOB = NODOB;
        }

        public void setS1(String S1) {
            this.S1 = S1;
        }

        public void setS2(String S2) {
            this.S2 = S2;
        }

        public void setS3(String S3) {
            this.S3 = S3;
        }

        public void setS4(String S4) {
            this.S4 = S4;
        }

        public void setS5(String S5) {
            this.S5 = S5;
        }
    }

    /**
     * One birthday entry, which can describe a student or not, as IsStudent says; RollNo, RegdNo,
     * SectionName and ClassName come through as strings and may be null in the JSON.
     */
    public static class TodayBirthDayBean {

        @SerializedName("Id")
        private String Id;
        /**
         * A primitive boolean, so a missing key or a JSON null leaves it false rather than null;
         * Gson skips assigning null to primitive fields.
         */
        @SerializedName("IsStudent")
        private boolean IsStudent;
        @SerializedName("RollNo")
        private String RollNo;
        @SerializedName("RegdNo")
        private String RegdNo;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Gender")
        private String Gender;
        @SerializedName("DOB")
        private String DOB;
        @SerializedName("Address")
        private String Address;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes a
         * String, a number a Double, an object a map, and null stays null. Callers must check the
         * type before casting.
         */
        @SerializedName("PhotoPath")
        private Object PhotoPath;
        @SerializedName("ContactNo")
        private String ContactNo;
        @SerializedName("SectionName")
        private String SectionName;
        @SerializedName("ClassName")
        private String ClassName;

        public String getAddress() {
            return Address;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public String getDOB() {
            return DOB;
        }

        public String getGender() {
            return Gender;
        }

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public Object getPhotoPath() {
            return PhotoPath;
        }

        public String getRegdNo() {
            return RegdNo;
        }

        public String getRollNo() {
            return RollNo;
        }

        public String getSectionName() {
            return SectionName;
        }

        /**
         * The getter name comes from prefixing the field name IsStudent with is, which is why the
         * word appears twice.
         */
        public boolean isIsStudent() {
            return IsStudent;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsStudent(boolean IsStudent) {
            this.IsStudent = IsStudent;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhotoPath(Object PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public void setRegdNo(String RegdNo) {
            this.RegdNo = RegdNo;
        }

        public void setRollNo(String RollNo) {
            this.RollNo = RollNo;
        }

        public void setSectionName(String SectionName) {
            this.SectionName = SectionName;
        }
    }
}
