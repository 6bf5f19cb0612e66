/*
 * Holds staff attendance counts for the dashboard (total, present, absent, late and on leave),
 * each read by Gson from its capitalized key. The counts are Strings, so adding, for example,
 * present and absent needs Integer.parseInt on each first. A missing key leaves null, which
 * parseInt rejects with a NumberFormatException.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("Late")
    private String late;

    @SerializedName("TotalEmployee")
    private String totalEmployee;

    @SerializedName("Leave")
    private String leave;

    @SerializedName("Present")
    private String present;

    @SerializedName("Absent")
    private String absent;

    public Employee() {
    }

    public String getAbsent() {
        return absent;
    }

    public String getLate() {
        return late;
    }

    public String getLeave() {
        return leave;
    }

    public String getPresent() {
        return present;
    }

    public String getTotalEmployee() {
        return totalEmployee;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public void setTotalEmployee(String totalEmployee) {
        this.totalEmployee = totalEmployee;
    }

    @Override
    public String toString() {
        // Prints the five counts starting with late, which is not the getter order. Null counts
        // print as null inside the quotes.
        return
                "Employee{" +
                        "late = '" + late + '\'' +
                        ",totalEmployee = '" + totalEmployee + '\'' +
                        ",leave = '" + leave + '\'' +
                        ",present = '" + present + '\'' +
                        ",absent = '" + absent + '\'' +
                        "}";
    }
}
