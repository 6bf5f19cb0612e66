/*
 * Gson model of a payment start reply: a success flag, a message and a values string.
 */
package dynamic.school.student.mvvm.model.wallet.response

import com.google.gson.annotations.SerializedName

data class InitPaymentResponse(
    @SerializedName("ResponseMSG") var responseMsg: String = "",
    @SerializedName("IsSuccess") var isSuccess: Boolean,
    @SerializedName("ResponeValues") var responseValues: String = "",
)
