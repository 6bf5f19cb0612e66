/*
 * Gson-parsed e-library type entry pairing a numeric Id with a Name.
 */
package dynamic.school.teacher.mvvm.model.response.elibrary

import com.google.gson.annotations.SerializedName

data class ElibraryTypesResponse (
    @SerializedName("Id")
    var id :Int = 0,
    @SerializedName("Name")
    var name : String = ""
)
