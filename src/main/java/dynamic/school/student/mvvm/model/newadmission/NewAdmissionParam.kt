/*
 * Carries a pass key that Gson serializes under the JSON name PassKey.
 */
package dynamic.school.student.mvvm.model.newadmission

import com.google.gson.annotations.SerializedName

data class NewAdmissionParam (
    @SerializedName("PassKey")
    var passKey: String = ""
)
