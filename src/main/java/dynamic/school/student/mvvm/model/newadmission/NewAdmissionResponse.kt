/*
 * Models a reply whose IsSuccess flag and ResponseMSG text Gson reads from JSON.
 */
package dynamic.school.student.mvvm.model.newadmission

import com.google.gson.annotations.SerializedName

data class NewAdmissionResponse (
    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false,
    @SerializedName("ResponseMSG")
    var responseMSG: String = "")
