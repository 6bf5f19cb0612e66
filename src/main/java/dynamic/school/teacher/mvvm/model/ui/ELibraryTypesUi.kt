/*
 * Pairs a numeric library type id with its display name.
 */
package dynamic.school.teacher.mvvm.model.ui

data class ELibraryTypesUi (
    var id: Int = 0,
    var name: String= ""
)
