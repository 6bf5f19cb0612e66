/*
 * Carries one CasType definition read from JSON with Gson, whose SerializedName annotations map
 * the keys Id, Name, NameNP, MinValue and MaxValue onto the fields. It has no selected flag and no
 * setters. equals, hashCode and toString cover all five fields.
 */
package dynamic.school.teacher.castypes.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CasTypeResponse {
    /**
     * Gson builds instances through the no-argument constructor and then writes fields by
     * reflection, so a key missing from the JSON keeps its empty or zero default.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("NameNP")
    private String nameNP;
    @SerializedName("MinValue")
    private double minValue;
    @SerializedName("MaxValue")
    private double maxValue;

    public final int getId() {
        return this.id;
    }

    public final double getMaxValue() {
        return this.maxValue;
    }

    public final double getMinValue() {
        return this.minValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameNP() {
        return this.nameNP;
    }

    /**
     * name and nameNP must not be null.
     */
    public CasTypeResponse(int id, String name, String nameNP, double minValue, double maxValue) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameNP, "nameNP");
        this.id = id;
        this.name = name;
        this.nameNP = nameNP;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public CasTypeResponse(int id, String name, String nameNP, double minValue, double maxValue, int mask, DefaultConstructorMarker marker) {
        // For example, mask 24 (bits 8 and 16) zeroes both limits and keeps id and the names.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : nameNP,
                (mask & 8) != 0 ? 0.0 : minValue,
                (mask & 16) != 0 ? 0.0 : maxValue);
    }

    public CasTypeResponse() {
        // Mask 31 sets all five bits, giving id 0, empty names and zero limits.
        this(0, null, null, 0.0D, 0.0D, 31, null);
    }

    @Override
    public String toString() {
        return "CasTypesResponse(id=" + this.id + ", name=" + this.name + ", nameNP=" + this.nameNP + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ")";
    }

    @Override
    public int hashCode() {
        int result = this.id;
        String text = this.name;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        // Multiplying before adding nameNP's hash gives the same result as the usual result * 31 +
        // hash step.
        result = result * 31;
        text = this.nameNP;
        result = (result + (text != null ? text.hashCode() : 0)) * 31 + Double.hashCode(this.minValue);
        result = result * 31 + Double.hashCode(this.maxValue);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CasTypeResponse) {
                CasTypeResponse other = (CasTypeResponse) o;
                // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0.
                if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.nameNP, other.nameNP) && Double.compare(this.minValue, other.minValue) == 0 && Double.compare(this.maxValue, other.maxValue) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
