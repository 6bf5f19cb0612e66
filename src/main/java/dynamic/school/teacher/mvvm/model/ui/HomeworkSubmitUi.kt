/*
 * Mirrors the submission response without JSON annotations. getAttachedDocuments returns
 * documentColl as an ArrayList, reversed and trimmed only when its last entry has surrounding
 * whitespace.
 */
package dynamic.school.teacher.mvvm.model.ui

data class HomeworkSubmitUi(
    var documentColl: List<String>? = emptyList(),
    var name: String = "",
    var remarks: String = "",
    var rollNo: Int = 0,
    var sNo: Int = 0,
    var summitDateAD: String = "",
    var summitDateBS: String = ""
) {
    fun getAttachedDocuments(): ArrayList<String> {
        // A null list skips this branch. With lastIndex 0 and lastDoc empty, it then returns a new
        // empty list.
        if (documentColl?.isEmpty() == true) {
            return documentColl as? ArrayList<String> ?: ArrayList()
        }
        var lastIndex = (documentColl?.size ?: 1) - 1
        val lastDoc = documentColl?.get(index = lastIndex) ?: ""
        // Only the last entry is checked. For ["a.pdf", "b.pdf "] the lengths differ, so the
        // result is ["b.pdf", "a.pdf"].
        if (lastDoc.length == lastDoc.trim()
                .length
        ) {
            // If the list already is an ArrayList, the same instance is returned, so changes made
            // by the caller also change documentColl.
            return documentColl as? ArrayList<String> ?: ArrayList(documentColl.orEmpty())
        }
        // Untrimmed last entry: return every document trimmed, in reverse order
        val allDocs = ArrayList<String>()
        while (lastIndex >= 0) {
            documentColl?.get(lastIndex)?.trim()?.let { allDocs.add(it) }
            lastIndex--
        }
        return allDocs
    }
}
