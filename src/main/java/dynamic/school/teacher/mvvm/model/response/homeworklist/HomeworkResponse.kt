/*
 * Holds one homework entry decoded by Gson from JSON, mapping each PascalCase key such as
 * "ClassName" or "TranId" onto a camelCase property, with every date kept as a plain string in two
 * forms, plain and BS.
 */
package dynamic.school.teacher.mvvm.model.response.homeworklist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON leave "", 0 or an empty list; an explicit JSON null is still written as null by Gson,
 * even into non-null String fields.
 */
data class HomeworkResponse(
    @SerializedName("Chapter")
    var chapter: String = "",
    @SerializedName("ClassName")
    var className: String = "",
    @SerializedName("Content")
    var content: String = "",
    @SerializedName("ContentPath")
    var contentPath: String = "",
    @SerializedName("DocumentColl")
    var documentColl: List<String>? = listOf(),
    @SerializedName("FromDate")
    var fromDate: String = "",
    @SerializedName("FromDateBS")
    var fromDateBS: String = "",
    @SerializedName("HomeWorkType")
    var homeWorkType: String = "",
    @SerializedName("LogDateBS")
    var logDateBS: String = "",
    @SerializedName("NoOfStudent")
    var noOfStudent: Int = 0,
    @SerializedName("Notes")
    var notes: String = "",
    @SerializedName("PageNumber")
    var pageNumber: String = "",
    @SerializedName("SNo")
    var sNo: Int = 0,
    @SerializedName("SectionName")
    var sectionName: String = "",
    @SerializedName("SubjectName")
    var subjectName: String = "",
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("ToDate")
    var toDate: String = "",
    @SerializedName("ToDateBS")
    var toDateBS: String = "",
    @SerializedName("TranId")
    var tranId: Int = 0
)
