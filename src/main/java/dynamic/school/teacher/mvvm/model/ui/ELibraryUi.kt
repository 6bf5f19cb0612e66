/*
 * Carries one library entry for display. Downloading is off unless canDownload is set.
 */
package dynamic.school.teacher.mvvm.model.ui

data class ELibraryUi (
    var eLibraryType: String = "",
    var subject: String = "",
    var title: String = "",
    var description: String = "",
    var filePath: String =  "",
    var contentPath:String = "",
    var canDownload: Boolean = false
)
