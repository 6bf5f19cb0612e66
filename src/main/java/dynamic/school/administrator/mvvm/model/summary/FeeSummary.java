/*
 * Aggregated fee figures for the dashboard: fee, received, received today, discount, free, more,
 * and total dues, each read by Gson from its capitalized key. StudentFeeResponse reads the same
 * Amt keys into doubles, but here they stay Strings. So a JSON value of 1500 arrives here as
 * "1500", while the double there prints as 1500.0.
 */
package dynamic.school.administrator.mvvm.model.summary;

import com.google.gson.annotations.SerializedName;

public class FeeSummary {

    @SerializedName("DisAmt")
    private String disAmt;

    @SerializedName("FeeAmt")
    private String feeAmt;

    @SerializedName("FreeAmt")
    private String freeAmt;

    @SerializedName("MoreAmt")
    private String moreAmt;

    @SerializedName("RecAmt")
    private String recAmt;

    @SerializedName("TodayRecAmt")
    private String todayRecAmt;

    /**
     * The dues key here is TotalDues, not the DuesAmt key that StudentFeeResponse reads, so the
     * two classes are not filled from interchangeable payloads.
     */
    @SerializedName("TotalDues")
    private String totalDues;

    public FeeSummary() {
    }

    public String getDisAmt() {
        return disAmt;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public String getFreeAmt() {
        return freeAmt;
    }

    public String getMoreAmt() {
        return moreAmt;
    }

    public String getRecAmt() {
        return recAmt;
    }

    public String getTodayRecAmt() {
        return todayRecAmt;
    }

    public String getTotalDues() {
        return totalDues;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public void setFreeAmt(String freeAmt) {
        this.freeAmt = freeAmt;
    }

    public void setMoreAmt(String moreAmt) {
        this.moreAmt = moreAmt;
    }

    public void setRecAmt(String recAmt) {
        this.recAmt = recAmt;
    }

    public void setTodayRecAmt(String todayRecAmt) {
        this.todayRecAmt = todayRecAmt;
    }

    public void setTotalDues(String totalDues) {
        this.totalDues = totalDues;
    }

    @Override
    public String toString() {
        // Prints totalDues first and then the remaining amounts in a fixed order; a null value
        // prints as null inside the quotes.
        return
                "FeeSummary{" +
                        "totalDues = '" + totalDues + '\'' +
                        ",recAmt = '" + recAmt + '\'' +
                        ",feeAmt = '" + feeAmt + '\'' +
                        ",todayRecAmt = '" + todayRecAmt + '\'' +
                        ",freeAmt = '" + freeAmt + '\'' +
                        ",disAmt = '" + disAmt + '\'' +
                        ",moreAmt = '" + moreAmt + '\'' +
                        "}";
    }
}
