/*
 * Gson model of a payment confirmation reply. Every field is nullable and defaults to false or an
 * empty string.
 */
package dynamic.school.student.mvvm.model.wallet.response

import com.google.gson.annotations.SerializedName

data class PaymentConfirmationResponse(
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = false,

    @SerializedName("ResponeValues")
    var responeValues: String? = "",

    @SerializedName("ResponseMSG")
    var responseMSG: String? = "",
)
