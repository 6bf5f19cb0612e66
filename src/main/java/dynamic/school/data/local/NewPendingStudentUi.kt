/*
 * Holds one student table row as text fields plus a mutable selection flag.
 */
package dynamic.school.data.local

data class NewPendingStudentUi(
    val sn: String = "",
    val name: String = "",
    val rollNo: String = "",
    val chapter: String = "",
    val section : String = "",
    var isSelected : Boolean = false
){
    companion object{

        const val STATUS_PENDING = "Late"
        const val STATUS_SUBMITTED = "On Time"

        /**
         * Builds a fresh header row on every read, so isSelected on it stays false.
         */
        val header : NewPendingStudentUi
            get() = NewPendingStudentUi("S.N." , "Student Name" , "Roll No." , "Title / Chapter" , "Section")

    }
}
