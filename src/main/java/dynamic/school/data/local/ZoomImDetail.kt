/*
 * Describes a class meeting (id, number, password and link) plus metadata on the class, sections
 * and subject. The outer isValid requires the nested Meta.isValid to pass first.
 */
package dynamic.school.data.local

data class ZoomImDetail(
    var meetingId: String = "",
    var meetingNumber: Long = 0,
    var password: String = "",
    var meetingUrl: String = "",
    var isClassRunning: Boolean = true,
    var meta: Meta = Meta()
) {
    data class Meta(
        var employeeId: Int = 0,
        var createdAt: Long = 0,
        var classId: Int = 0,
        var sectionIdList: ArrayList<Int> = arrayListOf(),
        var subjectId: Int = 0,
        var notes: String = "",
        var subjectName: String = ""
    ) {
        /**
         * Every id and createdAt must be positive, at least one section must be present and notes
         * must be non-blank. subjectName is not checked.
         */
        fun isValid(): Boolean {
            return if (employeeId <= 0) false
            else if (createdAt <= 0) false
            else if (classId <= 0) false
            else if (sectionIdList.isEmpty()) false
            else if (subjectId <= 0) false
            else !notes.isBlank()
        }
    }

    /**
     * Checks fail fast in order, so a meeting whose fields are all valid still fails when
     * isClassRunning is false.
     */
    fun isValid(): Boolean {
        return if (meta.isValid().not()) false
        else if (meetingId.isBlank()) false
        else if (meetingNumber <= 0) false
        else if (password.isBlank()) false
        else if (meetingUrl.isBlank()) false
        else isClassRunning
    }
}
