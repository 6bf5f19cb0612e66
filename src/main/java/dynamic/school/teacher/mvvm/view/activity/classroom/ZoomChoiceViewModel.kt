/*
 * Supports running an online class: it reports start and end attendance, loads class and subject
 * lists, reads recent class records from the local database and notifies students about a meeting.
 * Every network call goes through one lazily created client and returns at once. Results arrive
 * later through a fresh LiveData for each request. The hostLeft flag and tranId carry state
 * between notification calls. The id returned by one notification is sent back when notifyHostLeft
 * reports the host leaving, and the response to that call clears both.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dynamic.school.app.AppDatabase
import dynamic.school.data.local.ZcaBindUi
import dynamic.school.data.local.ZoomImDetail
import dynamic.school.network.ApiServiceFactory
import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.SubjectListModel
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassEntity
import dynamic.school.teacher.mvvm.model.params.OnlineClassTeacherAttendanceParam
import dynamic.school.teacher.mvvm.model.params.ZoomClassNotificationParam
import dynamic.school.teacher.mvvm.model.response.ZoomClassNotificationResponse
import dynamic.school.teacher.network.MyNetworkClient
import dynamic.school.utils.PreferenceStore

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZoomChoiceViewModel : ViewModel() {

    /**
     * The client is built by ApiServiceFactory only when first read through client, so creating
     * the view model does no network setup.
     */
    private val clientLazy : Lazy<MyNetworkClient> = lazy { ApiServiceFactory.createService(MyNetworkClient::class.java) }
    val zcaBindUi: ZcaBindUi = ZcaBindUi()
    private val client: MyNetworkClient get() = clientLazy.value
    /**
     * Set by notifyHostLeft and cleared by the next notification response. While it is true,
     * sendClassNotification sends the stored tranId instead of 0.
     */
    private var hostLeft : Boolean = false
    /**
     * -1 means no id is stored. Otherwise it holds the tranId from the last successful
     * notification response.
     */
    private var tranId:Int = -1

    // Submits the teacher's attendance for a class
    private fun submitAttendance(param : OnlineClassTeacherAttendanceParam){
        // The request runs asynchronously and AttendanceSubmitCallback only logs the outcome, so
        // callers get no result back.
        client.submitTeacherOnlineAttendance(param)
                .enqueue(AttendanceSubmitCallback())
    }

    /**
     * When a class ends
     */
    fun endMeeting(subjectId: Int, classes: List<ClassListModel>){
        // With no classes there is no classId to send, so nothing is submitted.
        if(classes.isEmpty()) return
        val p = OnlineClassTeacherAttendanceParam()

        // endMeeting sends type 2 and startMeeting sends type 1; apart from that, both build the
        // same parameter.
        p.attendanceType = 2
        p.subjectId = subjectId
        // Only the first class's classId is sent; the other classes contribute only their section
        // ids.
        p.classId = classes.first().classId

        for (c in classes) {
            // Each section id is appended with a trailing comma, so sections 3 and 5 append
            // "3,5,". The trim below then drops the last comma, leaving "3,5". Because classes is
            // non-empty, there is always a comma to trim.
            p.sectionId += ("${c.sectionId},")
        }

        // trim the string
        p.sectionId = p.sectionId.substringBeforeLast(",")

        p.passKey = "YOUR_PASS_KEY"
        p.remarks = ""
        // The employee id comes from stored preferences rather than from a parameter.
        p.employeeId = PreferenceStore.getInstance().getIntPref("employee_id")

        Timber.i("meeting end -> $p")

        submitAttendance(p)
    }

    fun startMeeting(subjectId: Int, classes: List<ClassListModel>) {
        if(classes.isEmpty()) return
        val p = OnlineClassTeacherAttendanceParam()
        p.attendanceType = 1
        p.subjectId = subjectId
        p.classId = classes.first().classId
        // map is used only for its side effect here; the list it returns is discarded.
        classes.map {
            p.sectionId += ("${it.sectionId},")
        }

        // trim the string
        p.sectionId = p.sectionId.substringBeforeLast(",")

        p.passKey = "YOUR_PASS_KEY"
        p.remarks = ""
        p.employeeId = PreferenceStore.getInstance().getIntPref("employee_id")

        Timber.i("meeting start -> $p")

        submitAttendance(p)
    }

    /**
     * Returns the LiveData before the request finishes. ClassListCallback posts one value into it
     * later, or an empty list on any failure.
     */
    fun fetchClasses(page:Int, pageSize:Int) : MutableLiveData<List<ClassListModel>> {
        val data = MutableLiveData<List<ClassListModel>>()
        client.getClassList("YOUR_PASS_KEY", page, pageSize).enqueue(ClassListCallback(data))
        return data
    }

    fun fetchSubjects(empId:Int, list: List<ClassListModel>) : MutableLiveData<List<SubjectListModel>> {
        val data = MutableLiveData<List<SubjectListModel>>()
        var s = ""

        for (c in list){
            s += "${c.sectionId},"
        }
        s = s.substringBeforeLast(",")

        // Class ids and section ids go out as two parallel lists in the order of list, so index i
        // of each describes the same entry.
        client.getSubjectList("YOUR_PASS_KEY",
                empId,
                list.map { it.classId },
                list.map { it.sectionId })
                .enqueue(SubjectListCallback(data))
        return data
    }

    /**
     * Loads the stored online classes that are not older than 40 minutes.
     */
    suspend fun getItems():List<TeacherOnlineClassEntity> = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // The query runs in a new IO scope and resumes the suspended caller with its result.
            // The cutoff passed to selectAllUnexpired is the current time minus 2,400,000 ms.
            val fortyMinutesInMillis = TimeUnit.MINUTES.toMillis(40)

            val items = AppDatabase.peekInstance().
                    teacherOnlineClassDao.
                    selectAllUnexpired(System.currentTimeMillis() - fortyMinutesInMillis)

            // A null or empty result resumes with an empty list, so callers never receive null.
            if(items.isNullOrEmpty()){
                continuation.resume(mutableListOf())
            } else {
                continuation.resume(items)
            }
        }
    }


    fun isHostLeft() = hostLeft

    fun setHostLeft(left : Boolean) {hostLeft = left}

    /**
     * Marks the class as not running and sets hostLeft before sending. This way the notification
     * carries the tranId stored from the earlier notification response.
     */
    fun notifyHostLeft(zd: ZoomImDetail) : MutableLiveData<ZoomClassNotificationResponse> {
        zd.isClassRunning = false
        hostLeft = true
        Timber.d("notifyHostLeftMeeting () -> we have id : $tranId")
        return sendClassNotification(zd)
    }


    fun sendClassNotification(detail: ZoomImDetail):MutableLiveData<ZoomClassNotificationResponse>{
         val livedata = MutableLiveData<ZoomClassNotificationResponse>()

        val zcn = ZoomClassNotificationParam().apply {

            isClassRunning = detail.isClassRunning
            employeeId = detail.meta.employeeId
            classId = detail.meta.classId

            // Section ids are joined with commas and the last one is trimmed, so [4, 7] becomes
            // "4,7". An empty list appends nothing, and the trim then leaves sectionId unchanged.
            detail.meta.sectionIdList.map {
                sectionId += "${it.toString()},"
            }

            // We need to trim the section_id string that's created above
            sectionId = sectionId.substringBeforeLast(",")

            subjectId = detail.meta.subjectId
            meetingCreatedAt = detail.meta.createdAt.toString()
            meetingId = detail.meetingId
            meetingPassword = detail.password
            meetingNumber = detail.meetingNumber.toString()
            meetingUrl = detail.meetingUrl
            meetingType = "instant"
            notes = detail.meta.notes
            // A normal notification sends 0. After notifyHostLeft, it sends the id the server
            // returned for the earlier notification.
            tranId  = if(hostLeft) this@ZoomChoiceViewModel.tranId else 0
            passKey = "YOUR_PASS_KEY"
        }

        client.sendOnlineClassNotification(zcn).enqueue(object : Callback<ZoomClassNotificationResponse> {

            override fun onResponse(call: Call<ZoomClassNotificationResponse>, response: Response<ZoomClassNotificationResponse>) {

                // Any response, successful or not, clears the host-left state before a new id is
                // read. onFailure leaves hostLeft and tranId as they were.
                if(isHostLeft()){
                    Timber.d("reseting id : ")
                    Timber.d("before reset : $tranId")
                    this@ZoomChoiceViewModel.tranId = -1
                    Timber.d("after reset : $tranId")
                    setHostLeft(false)
                }

                if(response.isSuccessful){
                    response.body()?.apply {
                        // The server's tranId replaces the stored one, so the next host-left
                        // notification sends it back.
                        this@ZoomChoiceViewModel.tranId = this.tranId
                        livedata.postValue(response.body())
                        Timber.d("sendOnlineClassNotification() -> response() -> we have id : $tranId")
                    } ?:   livedata.postValue(ZoomClassNotificationResponse().apply {
                        responseMSG = "There was an error notifying students about" +
                                " this class. Please leave this class and try again."
                    })
                } else {
                    livedata.postValue(ZoomClassNotificationResponse().apply {
                        responseMSG = "There was an error notifying students about" +
                                " this class. Please leave this class and try again."
                    })
                }
            }

            override fun onFailure(call: Call<ZoomClassNotificationResponse>, t: Throwable) {
                // Network failures post the same message, so observers get one value for every
                // request.
                livedata.postValue(ZoomClassNotificationResponse().apply {
                    responseMSG = "There was an error notifying students about" +
                            " this class. Please leave this class and try again."
                })
            }
        })

        return livedata
    }
}
