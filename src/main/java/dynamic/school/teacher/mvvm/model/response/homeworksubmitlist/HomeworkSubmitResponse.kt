/*
 * Gson fills these fields from the JSON keys named in the annotations. Because every parameter has
 * a default, a key missing from the JSON keeps its default, such as an empty string or zero.
 */
package dynamic.school.teacher.mvvm.model.response.homeworksubmitlist

import com.google.gson.annotations.SerializedName

data class HomeworkSubmitResponse(
    @SerializedName("DocumentColl")
    var documentColl: List<String>? = emptyList(),
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Remarks")
    var remarks: String = "",
    @SerializedName("RollNo")
    var rollNo: Int = 0,
    @SerializedName("SNo")
    var sNo: Int = 0,
    @SerializedName("SummitDateAD")
    var summitDateAD: String = "",
    @SerializedName("SummitDateBS")
    var summitDateBS: String = ""
)
