/*
 * Holds one online class schedule entry that Gson fills from the server's field names, with
 * defaults for missing fields. Every derived value parses startDateTime with the shared converter.
 * time gives a display string and timestamp gives epoch milliseconds. isOver and isRunning compare
 * the whole minutes elapsed since that start with duration.
 */
package dynamic.school.student.mvvm.model

import com.google.gson.annotations.SerializedName
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

data class OnlineClassScheduleItem(

        @SerializedName("Duration")
        var duration: Int = 0,

        @SerializedName("MeetingId")
        var meetingId: String = "",

        @SerializedName("MeetingNumber")
        var meetingNumber: String = "",

        @SerializedName("MeetingJoinLink")
        var meetingJoinLink: String = "",

        @SerializedName("MeetingLink")
        var meetingLink: String = "",

        @SerializedName("MeetingPwd")
        var meetingPwd: String = "",

        @SerializedName("Notes")
        var notes: String = "",

        @SerializedName("StartDateTime")
        var startDateTime: String = "",

        @SerializedName("SubjectName")
        var subjectName: String = "",

        @SerializedName("IsClassRunning")
        var isClassRunning: Boolean = false,

        @SerializedName("TeacherName")
        var teacherName: String = "",

        @SerializedName("TranId")
        var tranId: Int = 0

        ) {
    companion object {
        /**
         * Parses in the device's default time zone.
         */
        private val converter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        private val formatter = SimpleDateFormat("hh:mm a '|' dd MMM, yyyy", Locale.US)
    }

    val time: String
        get() {
            // If parsing fails, for example on an empty startDateTime, the raw string is shown
            // instead.
            return try {
                val dateTime: Date? = converter.parse(startDateTime)
                formatter.format(dateTime!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d(e, "we have a situation.")

                startDateTime
            }
        }

    val timestamp: Long get() = try {
        val dateTime: Date? = converter.parse(startDateTime)
        dateTime!!.time
    } catch (e : Exception) {
        e.printStackTrace()
        Timber.d(e, "getTimestamp()")

        // 0 marks an unparseable start, which isOver treats as not over.
        0
    }

    /**
     * toMinutes truncates, so with duration 45 a class begun 44 min 59 s ago is not over, and at
     * 45 min it is.
     */
    fun isOver() = timestamp.let { it != 0L && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - it) >= duration }

    fun isRunning(): Boolean {
        var result = false

        try {
            converter.parse(startDateTime).also {
                val difference = System.currentTimeMillis() - it!!.time
                val minutesBetween = TimeUnit.MILLISECONDS.toMinutes(difference)
                Timber.d("We have time difference of %s [datetime : %s]", minutesBetween, it.time)
                // A future start gives a negative difference, which is below any non-negative
                // duration, so the isClassRunning flag decides. At exactly duration minutes this
                // returns false while isOver returns true, and a parse failure also leaves false.
                if (minutesBetween < duration) {
                    result = isClassRunning
                }
            }

        } catch (e : Exception) {
            e.printStackTrace()
            Timber.d(e, "isRunning()")
        }

        return result
    }
}
