/*
 * Holds one CasType entry as used by the module adapter: id, two names, a min and max value and a
 * selected flag that the adapter's check boxes toggle. A mask-driven constructor supplies
 * defaults, and the no-argument constructor builds an all-default entry. equals, hashCode and
 * toString cover all six fields, including the selected flag.
 */
package dynamic.school.teacher.castypes.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CasType {
    private int id;
    private String name;
    private String nameNP;
    private double minValue;
    private double maxValue;
    /**
     * Changed by the check-box callbacks; since equals and hashCode include it, toggling it
     * changes equality and the hash.
     */
    private boolean selected;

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

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * A null argument throws, so name stays non-null.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNameNP(String nameNP) {
        Intrinsics.checkNotNullParameter(nameNP, "<set-?>");
        this.nameNP = nameNP;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * name and nameNP must not be null.
     */
    public CasType(int id, String name, String nameNP, double minValue, double maxValue, boolean isSelected) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameNP, "nameNP");
        this.id = id;
        this.name = name;
        this.nameNP = nameNP;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.selected = isSelected;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public CasType(int id, String name, String nameNP, double minValue, double maxValue, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) blanks both names and keeps id, the limits and the
        // flag.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : nameNP,
                (mask & 8) != 0 ? 0.0 : minValue,
                (mask & 16) != 0 ? 0.0 : maxValue,
                (mask & 32) != 0 ? false : isSelected);
    }

    public CasType() {
        // Mask 63 sets all six bits, giving id 0, empty names, zero limits and not selected.
        this(0, null, null, 0.0D, 0.0D, false, 63, null);
    }

    @Override
    public String toString() {
        return "CasTypesUi(id=" + this.id + ", name=" + this.name + ", nameNP=" + this.nameNP + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", isSelected=" + this.selected + ")";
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
        result = result * 31 + (this.selected ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CasType) {
                CasType other = (CasType) o;
                // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0.
                if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.nameNP, other.nameNP) && Double.compare(this.minValue, other.minValue) == 0 && Double.compare(this.maxValue, other.maxValue) == 0 && this.selected == other.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
