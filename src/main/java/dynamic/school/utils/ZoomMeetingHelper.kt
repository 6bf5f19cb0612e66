/*
 * Turns meeting participant events into online-class attendance records posted to the server.
 * getOrCreateZoomListener builds one listener object on first use; its callbacks share
 * meetingService, endListener and userInfos with this singleton. The callback logged as
 * onMeetingUserJoin caches each user's display name by id and posts an entry record, and the one
 * logged as onMeetingUserLeave posts an exit record using the live lookup or that cached name.
 * Each submission runs on an IO coroutine and takes the student id from the trailing "(id)" of the
 * display name and the subject id from setSubjectId. If either is -1, the record is skipped, so
 * setSubjectId must run before users join.
 */
package dynamic.school.utils

import android.util.LongSparseArray
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dynamic.school.network.ApiServiceFactory
import dynamic.school.teacher.mvvm.model.params.OnlineClassStudentAttendance
import dynamic.school.teacher.network.MyNetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ZoomMeetingHelper {
    /**
     * Starts at -1, and submitAttendanceRequest drops every record while it stays -1.
     */
    private var subjectId: Int = -1
    /**
     * Maps user ids seen in n1 to display names so e0 can still name a user when meetingService.a
     * returns null.
     */
    private val userInfos = LongSparseArray<String>()
    /**
     * Not tied to any lifecycle, so submissions launched here outlive the screen that started the
     * meeting.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var zoomListener: us.zoom.sdk.x? = null
    /**
     * Cleared by V0 once it fires, which lets the next getOrCreateZoomListener call install a new
     * one.
     */
    private var endListener: ClassroomEndListener? = null
    /**
     * Set by getOrCreateZoomListener before the listener that reads it is returned, so e0 and n1
     * always find it initialised.
     */
    private lateinit var meetingService: us.zoom.sdk.v

    fun getOrCreateZoomListener(
        classroomEndListener: ClassroomEndListener,
        inMeetingService: us.zoom.sdk.v
    ): us.zoom.sdk.x {
        // A single listener is created on the first call and returned by every later call; it reports the meeting's
        // end to the first end listener given since the last meeting ended and looks users up in the latest service
        if (endListener == null) endListener = classroomEndListener
        meetingService = inMeetingService
        if (zoomListener == null) {
            zoomListener = object : us.zoom.sdk.x {
                override fun A0(p0: Long, p1: us.zoom.sdk.x.a?) {

                }

                override fun C0(p0: Long) {
                    timber.log.Timber.d("onActiveSpeakerVideoUserChanged")
                }

                // Apart from e0, n1 and V0, these overrides only log or do nothing and take no
                // part in attendance.
                override fun D0(p0: Long) {
                    timber.log.Timber.d("onHostAskUnMute")
                }

                override fun E1(p0: Long, p1: us.zoom.sdk.x.b?) {

                }

                override fun H0() {

                }

                override fun H1(p0: us.zoom.sdk.s?) {
                    timber.log.Timber.d("onChatMessageReceived")
                }

                override fun K0(p0: Boolean) {
                    timber.log.Timber.d("onSilentModeChanged")
                }

                override fun M1(p0: Int, p1: Int) {
                    timber.log.Timber.d("onMeetingFail")
                }

                override fun O1(p0: us.zoom.sdk.p_2?) {
                    timber.log.Timber.d("onMicrophoneStatusError")
                }

                override fun Q0(p0: Long) {
                    timber.log.Timber.d("onHostAskStartVideo")
                }

                override fun Q1(p0: Long, p1: Boolean) {
                    timber.log.Timber.d("onLowOrRaiseHandStatusChanged")
                }

                override fun R(p0: Int) {
                    timber.log.Timber.d("onMyAudioSourceTypeChanged")
                }

                override fun S0(p0: Long) {
                    timber.log.Timber.d("onMeetingActiveVideo")
                }

                override fun T() {

                }

                override fun T0(p0: Boolean, p1: Boolean, p2: Boolean) {
                    timber.log.Timber.d("onFreeMeetingReminder")
                }

                override fun U(p0: Long) {
                    timber.log.Timber.d("onUserVideoStatusChanged")
                }

                override fun V0(p0: Long) {
                    timber.log.Timber.d("onMeetingLeaveComplete")
                    // Reads and clears before calling, so each end listener fires once, and one
                    // installed from inside onClassroomEnd is not wiped afterwards.
                    val ended = endListener
                    endListener = null
                    ended?.onClassroomEnd()
                }

                override fun W0(p0: us.zoom.sdk.t?) {
                    timber.log.Timber.d("onJoinWebinarNeedUserNameAndEmail")
                }

                override fun Z(p0: Long) {
                    timber.log.Timber.d("onMeetingCoHostChanged")
                }

                override fun Z0(p0: Int) {
                    timber.log.Timber.d("onSinkAllowAttendeeChatNotification")
                }

                override fun d0(p0: ByteArray?) {
                    timber.log.Timber.d("onMeetingSecureKeyNotification")
                }

                override fun d2(p0: Boolean, p1: Boolean, p2: us.zoom.sdk.t?) {
                    timber.log.Timber.d("onMeetingNeedPasswordOrDisplayName")
                }

                override fun e0(list: MutableList<Long>?) {
                    timber.log.Timber.d("onMeetingUserLeave: $list")
                    // Each id gets its own exit submission (state 2); a null list does nothing.
                    list?.forEach {
                        val info = meetingService.a(it)
                        if (info != null) {
                            val name = info.d()
                            doStudentAttendanceOut(name)

                            timber.log.Timber.d("info : ${info.d()}")
                        } else {
                            // If the id was never cached, get returns null and the cast throws;
                            // the exception goes to Crashlytics and the loop continues with the
                            // next id.
                            try {
                                val cachedName = userInfos.get(it)
                                doStudentAttendanceOut(cachedName as String)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }

                override fun e2(p0: Long) {
                    timber.log.Timber.d("onMeetingHostChanged")
                }

                override fun f1(p0: Long, p1: String?) {
                    timber.log.Timber.d("onUserNameChanged : $p1")
                }

                override fun f2() {

                }

                override fun j0(p0: us.zoom.sdk.t?) {
                    timber.log.Timber.d("onMeetingNeedColseOtherMeeting")
                }

                override fun k1(p0: us.zoom.sdk.e_2?, p1: String?) {

                }

                override fun l1(p0: Long) {
                    timber.log.Timber.d("onMeetingUserUpdated")
                }

                override fun m1() {
                    timber.log.Timber.d("onWebinarNeedRegister")
                }

                override fun n1(list: MutableList<Long>?) {
                    timber.log.Timber.d("onMeetingUserJoin : $list")

                    // The name is cached before submitting so a later e0 can fall back on it; a
                    // repeated join for the same id overwrites the cached name.
                    list?.forEach {
                        val info = meetingService.a(it)
                        userInfos.put(it, info.d())

                        doStudentAttendanceIn(info.d())

                        timber.log.Timber.d("info : ${info.d()}")
                    }
                }

                override fun o1(p0: Long) {
                    timber.log.Timber.d("onUserAudioStatusChanged")
                }

                override fun onUserAudioTypeChanged(p0: Long) {
                    timber.log.Timber.d("onUserAudioTypeChanged")
                }

                override fun q0(p0: Long) {
                    timber.log.Timber.d("onActiveVideoUserChanged")
                }

                override fun t0(p0: Int) {
                    timber.log.Timber.d("onSinkAttendeeChatPriviledgeChanged")
                }

                override fun u0(p0: Boolean) {
                    timber.log.Timber.d("onSpotlightVideoChanged")
                }

                override fun w0(p0: Long) {
                    timber.log.Timber.d("onUserNetworkQualityChanged")
                }
            }
        }

        return zoomListener!!
    }

    /**
     * Attendance type 1 marks entry; the call returns at once and the request runs on scope.
     */
    private fun doStudentAttendanceIn(name: String) {
        scope.launch {
            submitAttendanceRequest(1, name)
        }
    }

    /**
     * Attendance type 2 marks exit, sent by the same path as an entry.
     */
    private fun doStudentAttendanceOut(name: String) {
        scope.launch {
            submitAttendanceRequest(2, name)
        }
    }

    /**
     * Builds the record, checks both ids, then enqueues the Retrofit call, which completes
     * asynchronously, so its outcome is only logged.
     */
    private fun submitAttendanceRequest(
        state: Int,
        name: String
    ) {
        val preferenceStore = PreferenceStore.getInstance()
        val onlineClassStudentAttendance = OnlineClassStudentAttendance().apply {
            attendanceType = state
            passKey = "YOUR_PASS_KEY"
            remarks = ""
            // The teacher's id comes from the stored "employee_id" preference, read anew for every
            // record.
            this.employeeId = preferenceStore.getIntPref("employee_id")
            this.studentId = parseIdFromName(name)
            // Read at submission time, not at join, so changing the subject mid-meeting changes
            // every later record.
            this.subjectId = getSubjectId()
        }

        // For example, "Student A" parses to -1 and only an info line is logged; no request is
        // sent.
        if (onlineClassStudentAttendance.subjectId == -1 || onlineClassStudentAttendance.studentId == -1) {
            timber.log.Timber.i("there was an error while doing attendance for user: $name")
            return
        }

        // A new service instance is created for each submission.
        ApiServiceFactory.createService(MyNetworkClient::class.java)
            .submitAttendanceAfterOnlineClass(onlineClassStudentAttendance)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    timber.log.Timber.e(t, " oops online class has been a disaster.")
                }

                // Failed HTTP statuses are logged without their body; no retry is made.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        timber.log.Timber.d("We have successfully completed our request! ${response.body()?.string()}")
                    } else {
                        timber.log.Timber.e("There was an error completing the request!")
                    }
                }
            })
    }

    // Takes the last word of the display name (the meeting name ends with "(StudentId)"), strips the parentheses and reads it as a number; -1 if that fails
    private fun parseIdFromName(name: String): Int {
        var id = -1

        return try {
            // For example, "Student A (42)" splits to "(42)", then "42", giving 42; an empty name
            // gives "" and toInt throws, so id stays -1.
            id = name.split(" ").last()
                .replace("(", "")
                .replace(")", "").trim().toInt()
            id
        } catch (e: Exception) {
            id
        }
    }

    fun getSubjectId(): Int {
        return subjectId
    }

    /**
     * Every later submission reads this, including exit records for users who joined earlier.
     */
    fun setSubjectId(subjectId: Int) {
        this.subjectId = subjectId
    }

    /**
     * Notified by V0 at most once per registration.
     */
    interface ClassroomEndListener {
        fun onClassroomEnd()
    }

    /**
     * Adapted to ClassroomEndListener by the first createMeetingListener overload.
     */
    interface MeetingEndCallback {
        fun onMeetingEnded()
    }

    /**
     * The wrapper is ignored if an end listener is already pending, because
     * getOrCreateZoomListener only stores one when none is set.
     */
    fun createMeetingListener(callback: MeetingEndCallback, inMeetingService: us.zoom.sdk.v): us.zoom.sdk.x =
        getOrCreateZoomListener(object : ClassroomEndListener {
            override fun onClassroomEnd() = callback.onMeetingEnded()
        }, inMeetingService)

    /**
     * Same path as the overload above, without the adapter.
     */
    fun createMeetingListener(listener: ClassroomEndListener, inMeetingService: us.zoom.sdk.v): us.zoom.sdk.x =
        getOrCreateZoomListener(listener, inMeetingService)
}
