/*
 * Holds the dashboard's income and expense figures, both for today and in total, each read by Gson
 * from its capitalized key. The values stay Strings exactly as they appear in the JSON, so any sum
 * or comparison needs parsing first. A missing key leaves null rather than zero.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

public class AccountSummary {

    @SerializedName("TodayExpenses")
    private String todayExpenses;

    @SerializedName("TodayIncome")
    private String todayIncome;

    @SerializedName("TotalExpenses")
    private String totalExpenses;

    @SerializedName("TotalIncome")
    private String totalIncome;

    public AccountSummary() {
    }


    public String getTodayExpenses() {
        return todayExpenses;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTotalExpenses() {
        return totalExpenses;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTodayExpenses(String todayExpenses) {
        this.todayExpenses = todayExpenses;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTotalExpenses(String totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    @Override
    public String toString() {
        // Prints the totals and today's figures in a fixed order that differs from the declaration
        // order; a null value prints as null inside the quotes.
        return
                "AccountSummary{" +
                        "totalExpenses = '" + totalExpenses + '\'' +
                        ",todayExpenses = '" + todayExpenses + '\'' +
                        ",todayIncome = '" + todayIncome + '\'' +
                        ",totalIncome = '" + totalIncome + '\'' +
                        "}";
    }
}
