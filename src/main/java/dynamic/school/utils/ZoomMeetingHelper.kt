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
    private var subjectId: Int = -1
    private val userInfos = LongSparseArray<String>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var zoomListener: us.zoom.sdk.x? = null

    fun getOrCreateZoomListener(
        classroomEndListener: ClassroomEndListener,
        inMeetingService: us.zoom.sdk.v
    ): us.zoom.sdk.x {
        // A single listener is created on the first call and returned by every later call
        if (zoomListener == null) {
            zoomListener = object : us.zoom.sdk.x {
                override fun A0(p0: Long, p1: us.zoom.sdk.x.a?) {

                }

                override fun C0(p0: Long) {
                    o.a.a.a("onActiveSpeakerVideoUserChanged")
                }

                override fun D0(p0: Long) {
                    o.a.a.a("onHostAskUnMute")
                }

                override fun E1(p0: Long, p1: us.zoom.sdk.x.b?) {

                }

                override fun H0() {

                }

                override fun H1(p0: us.zoom.sdk.s?) {
                    o.a.a.a("onChatMessageReceived")
                }

                override fun K0(p0: Boolean) {
                    o.a.a.a("onSilentModeChanged")
                }

                override fun M1(p0: Int, p1: Int) {
                    o.a.a.a("onMeetingFail")
                }

                override fun O1(p0: us.zoom.sdk.p_2?) {
                    o.a.a.a("onMicrophoneStatusError")
                }

                override fun Q0(p0: Long) {
                    o.a.a.a("onHostAskStartVideo")
                }

                override fun Q1(p0: Long, p1: Boolean) {
                    o.a.a.a("onLowOrRaiseHandStatusChanged")
                }

                override fun R(p0: Int) {
                    o.a.a.a("onMyAudioSourceTypeChanged")
                }

                override fun S0(p0: Long) {
                    o.a.a.a("onMeetingActiveVideo")
                }

                override fun T() {

                }

                override fun T0(p0: Boolean, p1: Boolean, p2: Boolean) {
                    o.a.a.a("onFreeMeetingReminder")
                }

                override fun U(p0: Long) {
                    o.a.a.a("onUserVideoStatusChanged")
                }

                override fun V0(p0: Long) {
                    o.a.a.a("onMeetingLeaveComplete")
                    classroomEndListener.onClassroomEnd()
                }

                override fun W0(p0: us.zoom.sdk.t?) {
                    o.a.a.a("onJoinWebinarNeedUserNameAndEmail")
                }

                override fun Z(p0: Long) {
                    o.a.a.a("onMeetingCoHostChanged")
                }

                override fun Z0(p0: Int) {
                    o.a.a.a("onSinkAllowAttendeeChatNotification")
                }

                override fun d0(p0: ByteArray?) {
                    o.a.a.a("onMeetingSecureKeyNotification")
                }

                override fun d2(p0: Boolean, p1: Boolean, p2: us.zoom.sdk.t?) {
                    o.a.a.a("onMeetingNeedPasswordOrDisplayName")
                }

                override fun e0(list: MutableList<Long>?) {
                    o.a.a.a("onMeetingUserLeave: $list")
                    list?.forEach {
                        val info = inMeetingService.a(it)
                        if (info != null) {
                            val name = info.d()
                            doStudentAttendanceOut(name)

                            o.a.a.a("info : ${info.d()}")
                        } else {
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
                    o.a.a.a("onMeetingHostChanged")
                }

                override fun f1(p0: Long, p1: String?) {
                    o.a.a.a("onUserNameChanged : $p1")
                }

                override fun f2() {

                }

                override fun j0(p0: us.zoom.sdk.t?) {
                    o.a.a.a("onMeetingNeedColseOtherMeeting")
                }

                override fun k1(p0: us.zoom.sdk.e_2?, p1: String?) {

                }

                override fun l1(p0: Long) {
                    o.a.a.a("onMeetingUserUpdated")
                }

                override fun m1() {
                    o.a.a.a("onWebinarNeedRegister")
                }

                override fun n1(list: MutableList<Long>?) {
                    o.a.a.a("onMeetingUserJoin : $list")

                    list?.forEach {
                        val info = inMeetingService.a(it)
                        userInfos.put(it, info.d())

                        doStudentAttendanceIn(info.d())

                        o.a.a.a("info : ${info.d()}")
                    }
                }

                override fun o1(p0: Long) {
                    o.a.a.a("onUserAudioStatusChanged")
                }

                override fun onUserAudioTypeChanged(p0: Long) {
                    o.a.a.a("onUserAudioTypeChanged")
                }

                override fun q0(p0: Long) {
                    o.a.a.a("onActiveVideoUserChanged")
                }

                override fun t0(p0: Int) {
                    o.a.a.a("onSinkAttendeeChatPriviledgeChanged")
                }

                override fun u0(p0: Boolean) {
                    o.a.a.a("onSpotlightVideoChanged")
                }

                override fun w0(p0: Long) {
                    o.a.a.a("onUserNetworkQualityChanged")
                }
            }
        }

        return zoomListener!!
    }

    private fun doStudentAttendanceIn(name: String) {
        scope.launch {
            submitAttendanceRequest(1, name)
        }
    }

    private fun doStudentAttendanceOut(name: String) {
        scope.launch {
            submitAttendanceRequest(2, name)
        }
    }

    private fun submitAttendanceRequest(
        state: Int,
        name: String
    ) {
        val preferenceStore = PreferenceStore.getInstance()
        val onlineClassStudentAttendance = OnlineClassStudentAttendance().apply {
            attendanceType = state
            passKey = "YOUR_PASS_KEY"
            remarks = ""
            this.employeeId = preferenceStore.getIntPref("employee_id")
            this.studentId = parseIdFromName(name)
            this.subjectId = getSubjectId()
        }

        if (onlineClassStudentAttendance.subjectId == -1 || onlineClassStudentAttendance.studentId == -1) {
            o.a.a.e("there was an error while doing attendance for user: $name")
            return
        }

        ApiServiceFactory.createService(MyNetworkClient::class.java)
            .submitAttendanceAfterOnlineClass(onlineClassStudentAttendance)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    o.a.a.d(t, " oops online class has been a disaster.")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        o.a.a.a("We have successfully completed our request! ${response.body()?.string()}")
                    } else {
                        o.a.a.c("There was an error completing the request!")
                    }
                }
            })
    }

    // Takes the first word of the display name, strips the parentheses and reads it as a number; -1 if that fails
    private fun parseIdFromName(name: String): Int {
        var id = -1

        return try {
            id = name.split(" ").first()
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

    fun setSubjectId(subjectId: Int) {
        this.subjectId = subjectId
    }

    interface ClassroomEndListener {
        fun onClassroomEnd()
    }
}
