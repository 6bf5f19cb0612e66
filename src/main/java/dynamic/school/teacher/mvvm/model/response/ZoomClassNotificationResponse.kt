/*
 * Gson-parsed reply with a success flag, message and TranId; missing keys keep false, empty or 0.
 */
package dynamic.school.teacher.mvvm.model.response

import com.google.gson.annotations.SerializedName

data class ZoomClassNotificationResponse(

    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false,
    @SerializedName("ResponseMSG")
    var responseMSG: String = "",
    @SerializedName("TranId")
    var tranId: Int = 0
)
