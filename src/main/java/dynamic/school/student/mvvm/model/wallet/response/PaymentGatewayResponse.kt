/*
 * Gson model of a payment gateway entry, which also exposes its name as value.
 */
package dynamic.school.student.mvvm.model.wallet.response

import com.google.gson.annotations.SerializedName

data class PaymentGatewayResponse(
    @SerializedName("Name") var name: String = "",
    @SerializedName("TranId") var tranId: Int = 0
) {
    val value
        get() = name
}
