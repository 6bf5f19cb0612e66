/*
 * Models a payment confirmation request that Gson writes under the annotated JSON keys, so
 * employeeId is sent as StudentId.
 */
package dynamic.school.student.mvvm.model.wallet.param

import com.google.gson.annotations.SerializedName
import dynamic.school.utils.PreferenceStore

data class PaymentConfirmationParam (

    @SerializedName("StudentId")
    var employeeId: Int? = 0,
    @SerializedName("OTP")
    var otp:  Int? = 0,
    @SerializedName("PassKey")
    var passKey: String? = "",
    @SerializedName("PaymentGateWay")
    var paymentGateway: Int? = 0,
    @SerializedName("PinNo")
    var pinNo: Int? = 0,
    @SerializedName("PublicKey")
    var publicKey: String? = ""
) {
    // Builds a request with fixed values and the stored student id.
    fun getStatic(): PaymentConfirmationParam {
        // Ignores the receiver's own values; the result is always a new object, so calling it on a
        // default instance suffices.
        val param = PaymentConfirmationParam()
        param.passKey = "PASS_KEY_PLACEHOLDER"
        // The student id is read from preferences each time this is called.
        param.employeeId = PreferenceStore.getInstance().getIntPref("student_id")
        param.paymentGateway = 1
        param.publicKey = "PUBLIC_KEY_PLACEHOLDER"
        param.pinNo = 8503
        param.otp = 482727
        return param
    }
}
