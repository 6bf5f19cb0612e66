/*
 * Holds one student's entry: identity, roll number, remarks, a selected flag, mark fields and a
 * SparseArray of CasType entries keyed by int. The adapters read and change these objects in
 * place: check boxes toggle entries in casTypes, and the submit button writes remarks and the
 * selected flag. Extra constructors fill defaults from a bit mask, and equals, hashCode and
 * toString cover all nine fields.
 */
package dynamic.school.teacher.castypes.model;

import android.util.SparseArray;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CasStudent {
    private boolean selected;
    private int studentId;
    private String studentName;
    private int rollNo;
    private String remarks;
    private double obtainedMark;
    private int casId;
    private boolean casValue;
    /**
     * getCasTypes returns this array itself, so callers change the student's entries in place; the
     * module adapter matches check boxes to entries by these keys.
     */
    private SparseArray<CasType> casTypes;

    public final int getCasId() {
        return this.casId;
    }

    public final void setCasId(int casId) {
        this.casId = casId;
    }

    public final SparseArray<CasType> getCasTypes() {
        return this.casTypes;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final int getRollNo() {
        return this.rollNo;
    }

    public final int getStudentId() {
        return this.studentId;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A null argument throws, so remarks stays non-null.
     */
    public final void setRemarks(String remarks) {
        Intrinsics.checkNotNullParameter(remarks, "<set-?>");
        this.remarks = remarks;
    }

    /**
     * studentName, remarks and casTypes must not be null. obtainedMark and casValue have no
     * accessors here and are read only by toString, equals and hashCode.
     */
    public CasStudent(boolean isSelected, int studentId, String studentName, int rollNo, String remarks,
                      double obtainedMark, int casId, boolean casValue, SparseArray<CasType> casTypes) {
        super();
        Intrinsics.checkNotNullParameter(studentName, "studentName");
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        Intrinsics.checkNotNullParameter(casTypes, "casTypes");
        this.selected = isSelected;
        this.studentId = studentId;
        this.studentName = studentName;
        this.rollNo = rollNo;
        this.remarks = remarks;
        this.obtainedMark = obtainedMark;
        this.casId = casId;
        this.casValue = casValue;
        this.casTypes = casTypes;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public CasStudent(boolean isSelected, int studentId, String studentName, int rollNo, String remarks, double obtainedMark, int casId, boolean casValue, SparseArray casTypes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 20 (bits 4 and 16) replaces studentName and remarks with empty strings
        // and keeps the other arguments; the marker is not read.
        this((mask & 1) != 0 ? false : isSelected,
                (mask & 2) != 0 ? 0 : studentId,
                (mask & 4) != 0 ? "" : studentName,
                (mask & 8) != 0 ? 0 : rollNo,
                (mask & 16) != 0 ? "" : remarks,
                (mask & 32) != 0 ? 0.0 : obtainedMark,
                (mask & 64) != 0 ? 0 : casId,
                (mask & 128) != 0 ? false : casValue,
                (mask & 256) != 0 ? new SparseArray() : casTypes);
    }

    public CasStudent() {
        // Mask 511 sets all nine bits, so the nulls passed here become empty strings and a new
        // empty SparseArray before the main constructor's null checks run.
        this(false, 0, null, 0, null, 0.0D, 0, false, null, 511, null);
    }

    @Override
    public String toString() {
        return "CasStudentUi(isSelected=" + this.selected + ", studentId=" + this.studentId + ", studentName=" + this.studentName + ", rollNo=" + this.rollNo + ", remarks=" + this.remarks + ", obtainedMark=" + this.obtainedMark + ", casId=" + this.casId + ", casValue=" + this.casValue + ", casTypes=" + this.casTypes + ")";
    }

    @Override
    public int hashCode() {
        // Combines every field in declaration order with multiplier 31. Because the adapters
        // change selected, remarks and casTypes in place, the hash of an object kept in a
        // hash-based collection moves after such edits.
        int result = this.selected ? 1 : 0;
        result = result * 31 + this.studentId;
        String text = this.studentName;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        result = result * 31 + this.rollNo;
        text = this.remarks;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        result = result * 31 + Double.hashCode(this.obtainedMark);
        result = result * 31 + this.casId;
        result = result * 31 + (this.casValue ? 1 : 0);
        SparseArray types = this.casTypes;
        result = result * 31 + (types != null ? types.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CasStudent) {
                CasStudent other = (CasStudent) o;
                // SparseArray does not override equals, so two students with equal fields but
                // separate casTypes arrays are not equal.
                if (this.selected == other.selected && this.studentId == other.studentId && Intrinsics.areEqual(this.studentName, other.studentName) && this.rollNo == other.rollNo && Intrinsics.areEqual(this.remarks, other.remarks) && Double.compare(this.obtainedMark, other.obtainedMark) == 0 && this.casId == other.casId && this.casValue == other.casValue && Intrinsics.areEqual(this.casTypes, other.casTypes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
