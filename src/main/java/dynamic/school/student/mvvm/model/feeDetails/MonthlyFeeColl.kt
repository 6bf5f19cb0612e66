/*
 * Plain data holder with six mutable string properties, made Java-serializable through
 * java.io.Serializable.
 */
package dynamic.school.student.mvvm.model.feeDetails

data class MonthlyFeeColl(
    var DisAmt: String,
    var DuesAmt: String,
    var FeeAmt: String,
    var MonthId: String,
    var PaidAmt: String,
    var RecDetails: String
) : java.io.Serializable
