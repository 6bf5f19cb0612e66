package dynamic.school.student.mvvm.model.wallet.param

import com.google.gson.annotations.SerializedName
import dynamic.school.utils.PreferenceStore

/**
 * Property employeeId is serialized as StudentId, as in the other wallet params.
 */
data class PaymentGatewayParam (

    @SerializedName("StudentId")
    var employeeId: Int = 0,
    @SerializedName("PassKey")
    var passKey: String = ""
) {
    // Builds a request with the fixed pass key and the stored student id.
    fun getStatic(): PaymentGatewayParam {
        val param = PaymentGatewayParam()
        param.passKey = "PASS_KEY_PLACEHOLDER"
        // Read from preferences, so the id must be stored first.
        param.employeeId = PreferenceStore.getInstance().getIntPref("student_id")
        return param
    }

}
