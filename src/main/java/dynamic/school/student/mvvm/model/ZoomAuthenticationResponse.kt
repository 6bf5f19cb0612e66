/*
 * Plain holder that Gson fills from the JSON keys named in each SerializedName: API and SDK key
 * and secret pairs, a token and an email id.
 */
package dynamic.school.student.mvvm.model

import com.google.gson.annotations.SerializedName

data class ZoomAuthenticationResponse(
    @SerializedName("APIKey")
    var aPIKey: String = "",
    @SerializedName("APISecret")
    var aPISecret: String = "",
    @SerializedName("SDKKey")
    var sDKKey: String = "",
    @SerializedName("SDKSecret")
    var sDKSecret: String = "",
    @SerializedName("Token")
    var token: String = "",
    @SerializedName("UserEmailId")
    var userEmailId: String = ""
)
