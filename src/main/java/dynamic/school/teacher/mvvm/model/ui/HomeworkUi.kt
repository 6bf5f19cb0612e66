/*
 * Holds a homework entry's display fields, each defaulted so an instance can be built empty, and
 * returns its attached documents as an ArrayList.
 */
package dynamic.school.teacher.mvvm.model.ui

data class HomeworkUi(
    var chapter: String = "",
    var className: String = "",
    var content: String = "",
    var contentPath: String = "",
    var documentColl: List<String>? = emptyList(),
    var fromDate: String = "",
    var fromDateBS: String = "",
    var homeWorkType: String = "",
    var logDateBS: String = "",
    var noOfStudent: Int = 0,
    var notes: String = "",
    var pageNumber: String = "",
    var sNo: Int = 0,
    var sectionName: String = "",
    var subjectName: String = "",
    var title: String = "",
    var toDate: String = "",
    var toDateBS: String = "",
    var tranId: Int = 0
)

{
    /**
     * A null collection falls through to the run block, where last becomes "" and the lengths
     * match. The cast then yields null, so a new empty list is returned.
     */
    fun getAttachedDocuments() =
        if (documentColl?.isEmpty() == true) documentColl as? ArrayList<String> ?: arrayListOf()
        else
            run {
                // When the last entry carries surrounding whitespace, the list is returned trimmed and in reverse order
                val last = documentColl?.last() ?: ""
                // Characters up to a space count as whitespace. For "a.pdf ", the lengths are 6
                // against 5, so the reversed branch is taken.
                if (last.length == last.trim { it <= ' ' }.length) documentColl as? ArrayList<String> ?: arrayListOf()
                else documentColl!!.asReversed().mapNotNull { it?.trim { c -> c <= ' ' } } as ArrayList<String>
            }
}
