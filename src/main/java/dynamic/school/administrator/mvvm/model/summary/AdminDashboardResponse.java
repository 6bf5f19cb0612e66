/*
 * Top-level dashboard payload. Gson fills each nested object from the matching key
 * (AccountSummary, Employee, FeeSummary, Student, LeftStudentFeeSummary) and turns the
 * BirthDayList array into a list of BirthDayListItem. Any section absent from the JSON leaves its
 * field null, including the list, so each one is checked before it is read. An empty JSON array
 * gives an empty list instead of null.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminDashboardResponse {
    @SerializedName("AccountSummary")
    private AccountSummary accountSummary;

    @SerializedName("Employee")
    private Employee employee;

    @SerializedName("FeeSummary")
    private FeeSummary feeSummary;

    @SerializedName("Student")
    private Student student;

    @SerializedName("LeftStudentFeeSummary")
    private LeftStudentFeeSummary leftStudentFeeSummary;

    /**
     * Gson reads the field's declared generic type, so the elements are built as BirthDayListItem
     * objects rather than generic maps.
     */
    @SerializedName("BirthDayList")
    private List<BirthDayListItem> birthDayList;

    public AdminDashboardResponse() {
    }

    public AccountSummary getAccountSummary() {
        return accountSummary;
    }

    public List<BirthDayListItem> getBirthDayList() {
        return birthDayList;
    }

    public Employee getEmployee() {
        return employee;
    }

    public FeeSummary getFeeSummary() {
        return feeSummary;
    }

    public LeftStudentFeeSummary getLeftStudentFeeSummary() {
        return leftStudentFeeSummary;
    }

    public Student getStudent() {
        return student;
    }

    public void setAccountSummary(AccountSummary accountSummary) {
        this.accountSummary = accountSummary;
    }

    public void setBirthDayList(List<BirthDayListItem> birthDayList) {
        this.birthDayList = birthDayList;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setFeeSummary(FeeSummary feeSummary) {
        this.feeSummary = feeSummary;
    }

    public void setLeftStudentFeeSummary(LeftStudentFeeSummary leftStudentFeeSummary) {
        this.leftStudentFeeSummary = leftStudentFeeSummary;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    @Override
    public String toString() {
        // String concatenation calls each nested object's toString, so the output embeds their
        // full texts. A null section prints as null, and the list prints in brackets using each
        // item's toString.
        return
                "AdminDashboardResponse{" +
                        "accountSummary = '" + accountSummary + '\'' +
                        ",employee = '" + employee + '\'' +
                        ",feeSummary = '" + feeSummary + '\'' +
                        ",student = '" + student + '\'' +
                        ",leftStudentFeeSummary = '" + leftStudentFeeSummary + '\'' +
                        ",birthDayList = '" + birthDayList + '\'' +
                        "}";
    }
}
