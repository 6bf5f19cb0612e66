/*
 * Receives a class test mark submission reply; Gson maps its capitalised JSON keys onto these
 * fields.
 */
package dynamic.school.teacher.mvvm.model.response

import com.google.gson.annotations.SerializedName

data class ClassTestMarkSubmitResponse(
    @SerializedName("CUserId")
    var cUserId: Int = 0,
    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false,
    @SerializedName("ResponseMSG")
    var responseMSG: String = ""
)
