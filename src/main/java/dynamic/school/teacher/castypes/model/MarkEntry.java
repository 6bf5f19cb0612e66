/*
 * Carries one student's mark for one casId, serialized by Gson under the keys StudentId, CasId,
 * CasValue and ObtainMark. It can be built with all four values, or empty and then filled through
 * setters. equals, hashCode and toString cover all four fields.
 */
package dynamic.school.teacher.castypes.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkEntry {
    @SerializedName("StudentId")
    private int studentId;
    @SerializedName("CasId")
    private int casId;
    /**
     * Set only through a constructor; it has a getter but no setter.
     */
    @SerializedName("CasValue")
    private boolean casValue;
    @SerializedName("ObtainMark")
    private double obtainMark;

    public final boolean isCasValue() {
        return this.casValue;
    }

    public final void setCasId(int casId) {
        this.casId = casId;
    }

    public final void setObtainMark(double obtainMark) {
        this.obtainMark = obtainMark;
    }

    public final void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public MarkEntry(int studentId, int casId, boolean casValue, double obtainMark) {
        super();
        this.studentId = studentId;
        this.casId = casId;
        this.casValue = casValue;
        this.obtainMark = obtainMark;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public MarkEntry(int studentId, int casId, boolean casValue, double obtainMark, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 (bits 4 and 8) sets casValue to false and obtainMark to 0.0 and
        // keeps both ids.
        this((mask & 1) != 0 ? 0 : studentId,
                (mask & 2) != 0 ? 0 : casId,
                (mask & 4) != 0 ? false : casValue,
                (mask & 8) != 0 ? 0.0 : obtainMark);
    }

    public MarkEntry() {
        // Mask 15 sets all four bits, so every field starts at zero or false.
        this(0, 0, false, 0.0D, 15, null);
    }

    @Override
    public String toString() {
        return "MarkEntryColl(studentId=" + this.studentId + ", casId=" + this.casId + ", casValue=" + this.casValue + ", obtainMark=" + this.obtainMark + ")";
    }

    @Override
    public int hashCode() {
        // For example, studentId 1, casId 2, casValue true and obtainMark 0.0 give 1, then 33,
        // then 1024, then 31744, since Double.hashCode(0.0) is 0.
        int result = this.studentId;
        result = result * 31 + this.casId;
        result = result * 31 + (this.casValue ? 1 : 0);
        result = result * 31 + Double.hashCode(this.obtainMark);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MarkEntry) {
                MarkEntry other = (MarkEntry) o;
                // obtainMark is compared with Double.compare, so NaN equals NaN and 0.0 differs
                // from -0.0.
                if (this.studentId == other.studentId && this.casId == other.casId && this.casValue == other.casValue && Double.compare(this.obtainMark, other.obtainMark) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
