/*
 * Stores online class meetings as Room rows. A companion factory builds a row from a ZoomImDetail
 * and stamps its creation time, and a unique index allows one row per classId.
 */
package dynamic.school.teacher.mvvm.model.local.classroom

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import dynamic.school.data.local.ZoomImDetail

/**
 * Because classId is unique, inserting a second row with the same meeting id violates the
 * constraint.
 */
@Entity(
    indices = [Index(value = ["classId"], unique = true)]
)
data class TeacherOnlineClassEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var teacherId: Int = 0,
    var classUrl: String = "",
    var subject: String = "",
    var classPwd: String = "",
    var classNo: Long = 0,
    var classId: String = "",
    var createdAt: Long = 0,
) {
    companion object {
        /**
         * Passing id 0 lets Room autogenerate the key on insert. teacherId stays 0, and createdAt
         * is the wall-clock millis at conversion.
         */
        fun from(detail: ZoomImDetail): TeacherOnlineClassEntity {
            return TeacherOnlineClassEntity(
                id = 0,
                classUrl = detail.meetingUrl,
                classPwd = detail.password,
                subject = detail.meta.subjectName,
                classNo = detail.meetingNumber,
                classId = detail.meetingId,
                createdAt = System.currentTimeMillis()
            )
        }
        const val MEETING_DURATION = 10
    }
}
