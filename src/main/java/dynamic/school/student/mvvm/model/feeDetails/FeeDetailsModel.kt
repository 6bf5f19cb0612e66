/*
 * Carries a fee summary with its per-month rows, all amounts kept as strings; each InRs getter
 * runs its amount through format again on every read.
 */
package dynamic.school.student.mvvm.model.feeDetails

data class FeeDetailsModel(
    var DisAmt: String,
    var DuesAmt: String,
    var FeeAmt: String,
    var IsSuccess: Boolean,
    var MonthlyFeeColl: List<MonthlyFeeColl>,
    var Opening: String,
    var PaidAmt: String,
    var ResponseMSG: String,
    var UptoMonth: String

) {
    // Formats an amount as rupees, keeping at most three digits after the decimal point
    fun format(input: String): String {
        val before = input.substringBefore(".")
        val after: String
        // With no dot the fraction is empty, so "1500" gives "Rs. 1500"; "12.34567" is cut, not
        // rounded, to "Rs. 12.345".
        var s1 = input.substringAfter(".", "")
        if (s1.length > 3) {
            s1 = s1.substring(0, 3)
        }
        after = s1

        return if (after.isEmpty()) "Rs. $before" else "Rs. $before.$after"
    }

    val DisAmtInRs get() = format(DisAmt)
    val DuesAmtInRs get() = format(DuesAmt)
    val FeeAmountInRs get() = format(FeeAmt)
    val OpeningInRs get() = format(Opening)
    val PaidAmtInRs get() = format(PaidAmt)

}
