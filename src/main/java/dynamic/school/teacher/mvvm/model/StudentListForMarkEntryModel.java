/*
 * Holds one student's row for mark entry as a plain mutable bean: identity fields, the float
 * fields PTH, FPR, FTH and PPR, two absence flags, obtained marks as text, PaperType, Grade, three
 * validity flags and two previous-mark values. Every member is a getter or setter over a single
 * field. No method reads or changes any other field, so any check between marks, flags and
 * previous values has to be done by the caller.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListForMarkEntryModel {

    /**
     * Fields from here to Grade hold Java defaults until set: 0 for the ints, 0.0 for the floats,
     * false for both absence flags and null for every String.
     */
    private int AutoNumber;
    private int RollNo;
    private String Name;
    private int StudentId;
    private String PhotoPath;
    private float PTH;
    private float FPR;
    private float FTH;
    private float PPR;
    private String RegdNo;
    private String SymbolNo;
    private boolean IsAbsentPR;
    private boolean IsAbsentTH;
    /**
     * Obtained marks are Strings, unlike the float fields above, so this class neither parses nor
     * range-checks them; a non-number or null passes through unchanged.
     */
    private String ObtTH;
    private String ObtPR;
    private int PaperType;
    private String Grade;

    /**
     * The three validity flags start true, so a fresh row counts as valid until a caller clears
     * one; nothing here recomputes them from the marks.
     */
    private boolean isTheoryMarksValid = true;
    private boolean isPracticalMarksValid = true;
    private boolean isGradingMarksValid = true;
    /**
     * Both previous-mark values start at 0 and change only through their setters; nothing here
     * compares them with ObtTH or ObtPR.
     */
    private float prevTheoryMarks = 0;
    private float prevPracticalMarks = 0;

    public int getAutoNumber() {
        return AutoNumber;
    }

    public String getName() {
        return Name;
    }

    public int getStudentId() {
        return StudentId;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public String getRegdNo() {
        return RegdNo;
    }

    public String getSymbolNo() {
        return SymbolNo;
    }

    public float getPTH() {
        return PTH;
    }

    public float getFPR() {
        return FPR;
    }

    public float getFTH() {
        return FTH;
    }

    public float getPPR() {
        return PPR;
    }

    /**
     * Getter names keep the whole field name after the is prefix, giving isIsAbsentPR and
     * isIsAbsentTH; code that finds accessors by name must use these exact forms.
     */
    public boolean isIsAbsentPR() {
        return IsAbsentPR;
    }

    public boolean isIsAbsentTH() {
        return IsAbsentTH;
    }

    public String getObtTH() {
        return ObtTH;
    }

    public String getObtPR() {
        return ObtPR;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getGrade() {
        return Grade;
    }

    public boolean isTheoryMarksValid() {
        return isTheoryMarksValid;
    }

    public float getPrevTheoryMarks() {
        return prevTheoryMarks;
    }

    public void setPrevTheoryMarks(float prevTheoryMarks) {
        this.prevTheoryMarks = prevTheoryMarks;
    }

    public float getPrevPracticalMarks() {
        return prevPracticalMarks;
    }

    public void setPrevPracticalMarks(float prevPracticalMarks) {
        this.prevPracticalMarks = prevPracticalMarks;
    }

    public void setTheoryMarksValid(boolean theoryMarksValid) {
        isTheoryMarksValid = theoryMarksValid;
    }

    public boolean isPracticalMarksValid() {
        return isPracticalMarksValid;
    }

    public void setPracticalMarksValid(boolean practicalMarksValid) {
        isPracticalMarksValid = practicalMarksValid;
    }

    public boolean isGradingMarksValid() {
        return isGradingMarksValid;
    }

    public void setGradingMarksValid(boolean gradingMarksValid) {
        isGradingMarksValid = gradingMarksValid;
    }

    public void setAutoNumber(int autoNumber) {
        AutoNumber = autoNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStudentId(int studentId) {
        StudentId = studentId;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public void setRegdNo(String regdNo) {
        RegdNo = regdNo;
    }

    public void setSymbolNo(String symbolNo) {
        SymbolNo = symbolNo;
    }

    public void setPTH(float PTH) {
        this.PTH = PTH;
    }

    public void setFPR(float FPR) {
        this.FPR = FPR;
    }

    public void setFTH(float FTH) {
        this.FTH = FTH;
    }

    public void setPPR(float PPR) {
        this.PPR = PPR;
    }

    public void setIsAbsentPR(boolean absentPR) {
        IsAbsentPR = absentPR;
    }

    public void setIsAbsentTH(boolean absentTH) {
        IsAbsentTH = absentTH;
    }

    public void setObtTH(String obtTH) {
        ObtTH = obtTH;
    }

    public void setObtPR(String obtPR) {
        ObtPR = obtPR;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    /**
     * RollNo is an int, so a row whose roll number was never set reads as 0 rather than null.
     */
    public int getRollNo() {
        return RollNo;
    }

    public void setRollNo(int rollNo) {
        RollNo = rollNo;
    }
}
