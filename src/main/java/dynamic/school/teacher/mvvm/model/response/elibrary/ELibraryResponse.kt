/*
 * One Gson-parsed e-library item: type, subject, title, description, two paths and whether
 * download is allowed.
 */
package dynamic.school.teacher.mvvm.model.response.elibrary

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so absent keys leave empty strings and canDownload false.
 */
data class ELibraryResponse(
    @SerializedName("ELibraryType")
    var eLibraryType: String = "",
    @SerializedName("Subject")
    var subject: String = "",
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("FilePath")
    var filePath: String = "",
    @SerializedName("ContentPath")
    var contentPath: String = "",
    @SerializedName("CanDownload")
    var canDownload: Boolean = false
)
