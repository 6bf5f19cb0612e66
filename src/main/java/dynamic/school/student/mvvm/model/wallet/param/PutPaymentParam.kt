/*
 * Models a payment request that Gson writes under the annotated JSON keys, so employeeId is sent
 * as StudentId. getStatic fills every field, reading the student id from preferences and setting
 * each other field to a fixed value.
 */
package dynamic.school.student.mvvm.model.wallet.param

import com.google.gson.annotations.SerializedName
import dynamic.school.utils.PreferenceStore

data class PutPaymentParam(
    @SerializedName("PassKey")
    var passKey: String = "",
    @SerializedName("StudentId")
    var employeeId: Int = 0,
    @SerializedName("PaymentGateWay")
    var paymentGateWay: Int = 0,
    @SerializedName("MobileNo")
    var mobileNo: String = "",
    @SerializedName("PinNo")
    var pinNo: Int = 0,
    @SerializedName("Amount")
    var amount: Int = 0,
    @SerializedName("DeviceId")
    var deviceId: String = "",
    @SerializedName("Lat")
    var lat: Double = 0.0,
    @SerializedName("Lan")
    var lan: Double = 0.0,
    @SerializedName("Location")
    var location: String = ""
) {
    // Builds a request with fixed values and the stored student id.
    fun getStatic(): PutPaymentParam {
        // Works on a fresh instance, so the receiver's fields never reach the result.
        val putPaymentParam = PutPaymentParam()
        putPaymentParam.passKey = "PASS_KEY_PLACEHOLDER"
        putPaymentParam.employeeId = PreferenceStore.getInstance().getIntPref("student_id")
        putPaymentParam.paymentGateWay = 1
        // mobileNo, pinNo and amount are set to their constructor defaults, so they go out as
        // empty or zero.
        putPaymentParam.mobileNo = ""
        putPaymentParam.pinNo = 0
        putPaymentParam.amount = 0
        putPaymentParam.deviceId = "deviceserialno"
        putPaymentParam.lat = 2.2323
        putPaymentParam.lan = 42.2323
        putPaymentParam.location = "Kathamanu"
        return putPaymentParam
    }

}
