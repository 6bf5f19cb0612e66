/*
 * Shows the logged-in student's online class schedule as a list and joins a tapped class through
 * types from the us.zoom.sdk package. onCreate loads the stored student on an IO coroutine and
 * builds the list. It then either fetches credentials and passes them to x0.n().u(...) when
 * x0.n().w() is false, or loads the schedule at once; in the first case the i2 callback loads the
 * schedule when its errorCode is 0. scheduleObserver switches between the list and a status
 * message. A tap runs onItemClick, which checks the class with the server before joinClass and
 * joinMeeting hand the meeting number, password and student meeting name to the SDK.
 */
package dynamic.school.classroom

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.app.AppDatabase
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.model.StudentLogin
import dynamic.school.network.ApiServiceFactory
import dynamic.school.student.mvvm.model.OnlineClassSchedule
import dynamic.school.student.mvvm.model.OnlineClassScheduleItem
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse
import dynamic.school.student.network.MyNetworkClient
import dynamic.school.teacher.mvvm.model.response.OnlineClassValidResponse
import dynamic.school.utils.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import us.zoom.sdk.a1
import us.zoom.sdk.b0
import us.zoom.sdk.b1
import us.zoom.sdk.d0
import us.zoom.sdk.g0
import us.zoom.sdk.h0
import us.zoom.sdk.i0
import us.zoom.sdk.x0
import us.zoom.sdk.y0

/**
 * The short-named overrides below come from the us.zoom.sdk interfaces listed here; only i2
 * changes the screen, and J1, W, c0, r0 and t just log.
 */
class OnlineClassroomActivity : AppCompatActivity(), b1 ,
    h0, y0,
    OnlineClassAdapter.OnActionListener{

    /**
     * Filled only by the background block in onCreate, and only when the login table has rows, so
     * joinMeeting must check isInitialized before reading it.
     */
    private lateinit var student: StudentLogin
    private lateinit var recyclerView: RecyclerView
    private lateinit var messageView: TextView
    /**
     * Lazy, so the ViewModelProvider is created on first use rather than while the activity is
     * being constructed.
     */
    private val viewModel: OnlineClassViewModel  by lazy{
        ViewModelProvider(this).get(OnlineClassViewModel::class.java)
    }

    /**
     * Shared by both schedule-loading paths (the true branch in onCreate and the errorCode 0 case
     * in i2), so empty and non-empty schedules are handled the same way whichever path ran.
     */
    private val scheduleObserver: Observer<OnlineClassSchedule> by lazy{
        object  : Observer<OnlineClassSchedule>{
            override fun onChanged(schedule: OnlineClassSchedule) {
                if(schedule.isEmpty()){
                    showStatusMessage("No Classes Available")
                    Toast.makeText(this@OnlineClassroomActivity, "There are no online classes available.", Toast.LENGTH_LONG).show()
                    return
                }
                showRecyclerView()
                adapter.replaceSchedule(schedule)
            }
        }
    }

    /**
     * Starts with an empty OnlineClassSchedule; scheduleObserver fills it and showStatusMessage
     * empties it.
     */
    private val adapter: OnlineClassAdapter  by lazy {
        OnlineClassAdapter(
            this@OnlineClassroomActivity,
            OnlineClassSchedule(),
            this@OnlineClassroomActivity
        )
    }

    private fun joinMeeting(meetingNumber: String, pwd: String){
        // onCreate does not wait for the student load, so a tap before it finishes, or with no
        // stored login, ends here instead of failing on the lateinit field.
        if(!::student.isInitialized){
            Toast.makeText(this, "Cannot join meeting. Logout and login again." , Toast.LENGTH_LONG).show()
            return
        }
        val zoomSDK: x0 = x0.n()
        val meetingService: g0 = zoomSDK.o()
        // options applied when joining the meeting
        val opts: b0 = b0()
        opts.a = true
        opts.b = true
        opts.c = true
        opts.e = false
        opts.f = false
        opts.g = false
        opts.h = false
        opts.i = true
        opts.j = false
        opts.l = 96

        // The d0 fields take the student's meeting name, the meeting number and the password, and
        // meetingService.a receives them together with the options above.
        val params: d0 = d0()
        timber.log.Timber.i("meeting name is " + student.getMeetingName())
        params.b = student.getMeetingName()
        params.a = meetingNumber
        params.c = pwd

        meetingService.a(this, params, opts)
    }

    private fun joinClass(scheduleItem: OnlineClassScheduleItem){
        // Reached from a Retrofit callback, so the SDK check, the toast and the messageView update
        // are moved onto the UI thread.
        runOnUiThread {
            val zoomSDK: x0 = x0.n()
            // Checked again at join time; when w() is false no join is attempted and the reason
            // appears in both a toast and the message view.
            when(zoomSDK.w()){
                true -> {
                    val meetingNumber: String = scheduleItem.meetingNumber
                    val pwd: String = scheduleItem.meetingPwd
                    joinMeeting(meetingNumber, pwd)
                }else -> {
                    Toast.makeText(this@OnlineClassroomActivity, "Cannot join meeting SDK not initialized!", Toast.LENGTH_LONG).show()
                    setMessageText("Cannot join meeting. Could not communicate with Zoom.")
                }
            }
        }
    }

    private fun setMessageText(message : String){
        messageView.text = message
    }

    override fun J1() {
        timber.log.Timber.i("onZoomIdentityExpired")
    }

    fun showRecyclerView(){
        recyclerView.visibility = View.VISIBLE
        messageView.visibility = View.GONE
    }

    /**
     * Clears the adapter so old rows are not left behind while the list is hidden, and sets the
     * two views' visibility the opposite way from showRecyclerView.
     */
    fun showStatusMessage( message: String){
        adapter.clearSchedule()
        setMessageText(message)
        recyclerView.visibility = View.GONE
        messageView.visibility = View.VISIBLE
    }

    override fun W(p0: Long) {
        timber.log.Timber.i("onZoomSDKLogoutResult")
    }

    override fun c0(p0: Long) {
        timber.log.Timber.i("onZoomSDKLoginResult")
    }

    override fun i2(errorCode: Int, internalErrorCode: Int) {
        timber.log.Timber.i("onZoomSDKInitializeResult | $errorCode & $internalErrorCode")
        // Only errorCode 0 loads the schedule; for example errorCode 5 with internalErrorCode 2
        // shows "Cannot connect to Zoom service [ errorCode: 5, internalErrorCode: 2 ]" and no
        // schedule is requested.
        when(errorCode){
            0 -> {
                showStatusMessage("Please wait fetching class list ...")
                viewModel.loadOnlineClasses().observe(this@OnlineClassroomActivity, scheduleObserver)
            }
            else -> {
                showStatusMessage("Cannot connect to Zoom service [ errorCode: $errorCode, internalErrorCode: $internalErrorCode ]")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_classroom)

        // load the logged in student from the local database
        GlobalScope.launch(Dispatchers.IO) {
            // Runs off the main thread because the DAO query blocks; the activity does not wait
            // for this block before continuing.
            withContext(Dispatchers.IO){
                val db = AppDatabase.getInstance(this@OnlineClassroomActivity.applicationContext).studentLoginDao
                val students = db.all
                // With several stored logins, the first row returned is used; with none, student
                // stays uninitialised.
                if(!students.isEmpty()){
                    student = students.first()
                }
            }
        }

        messageView = findViewById(R.id.message)
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val zoomSDK = x0.n()
        // Shown before either branch so the screen has text while credentials or classes are
        // loading.
        showStatusMessage("Please wait while we set things up ...")
        when(zoomSDK.w()){
            false -> {
                viewModel.loadZoomCredentials().observe(this@OnlineClassroomActivity, object : Observer<ZoomAuthenticationResponse>{
                    override fun onChanged(response: ZoomAuthenticationResponse) {
                        // Non-short-circuit Boolean or: a key of "abc" with a blank secret still
                        // gives true, so u is never called and no schedule is loaded on this path.
                        when(response.sDKKey.isBlank() or response.sDKSecret.isBlank()){
                            true -> {
                                showStatusMessage("Connection problem. Please try again later.")
                            }
                            else -> {
                                    // The key and secret go into a1 fields b and c; this branch
                                    // never loads classes itself and leaves that to i2.
                                    val zoomSDKInitParams: a1 = a1()
                                    zoomSDKInitParams.b = response.sDKKey
                                    zoomSDKInitParams.c = response.sDKSecret
                                    zoomSDKInitParams.d = "zoom.us"
                                zoomSDK.u(this@OnlineClassroomActivity, this@OnlineClassroomActivity, zoomSDKInitParams)
                            }
                        }
                    }
                })
            }else -> {
            viewModel.loadOnlineClasses().observe(this@OnlineClassroomActivity, scheduleObserver)
        }
        }
    }

    override fun r0(
        status: i0?,
        errorCode: Int,
        internalErrorCode: Int
    ) {
        timber.log.Timber.i("onZoomAuthIdentityExpired | $status & $errorCode : $internalErrorCode")
    }

    override fun t() {
        timber.log.Timber.i("onZoomAuthIdentityExpired")
    }

    override fun onItemClick(model: OnlineClassScheduleItem) {
        // Classes that are already over are rejected locally, without a server call.
        when(model.isOver()){
            true -> {
                Toast.makeText(this, "Cannot join class because this class is already over.", Toast.LENGTH_LONG).show()
                return
            }
            else -> {}
        }
        Toast.makeText(this, "please wait checking classroom ... ", Toast.LENGTH_LONG).show()
        // Inside the anonymous Callback, this refers to the callback, so the activity is captured
        // here for toasts and joinClass.
        val self = this
        // ask the server whether the class is still running before joining
        GlobalScope.launch(Dispatchers.IO) {
                // Sends the student id, read as an Int preference and turned into a string,
                // together with the item's tranId.
                val call = ApiServiceFactory.createService(MyNetworkClient::class.java)
                    .isOnlineClassStillValid("<api-auth-key>", PreferenceStore.getInstance().getIntPref("student_id").toString(), model.tranId.toString())
                call.enqueue(object : Callback<OnlineClassValidResponse>{
                    // A transport failure only shows a toast; the user has to tap again to retry.
                    override fun onFailure(call: Call<OnlineClassValidResponse>, t: Throwable) {
                        self.runOnUiThread {
                            Toast.makeText(self, "There was a network error. Please try again.", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onResponse(
                        call: Call<OnlineClassValidResponse>,
                        response: Response<OnlineClassValidResponse>
                    ) {
                        // There are three outcomes: a non-2xx response shows "Cannot join this
                        // class."; a 2xx response with a null body or isSuccess false shows "Class
                        // isn't running."; any other 2xx response joins the class.
                        when(response.isSuccessful){
                            true -> {
                                // A body whose isSuccess is null counts as success through ?:
                                // true, so that case also reaches joinClass.
                                when(response.body() != null && (response.body()?.isSuccess ?: true)){
                                    true -> {
                                        timber.log.Timber.i("we got back the response " + response.body())
                                        self.joinClass(model)
                                    }else -> {
                                    self.runOnUiThread {
                                        Toast.makeText(self, "Class isn't running.", Toast.LENGTH_LONG).show()
                                    }
                                }
                                }
                            }else -> {
                            self.runOnUiThread {
                                Toast.makeText(self, "Cannot join this class.", Toast.LENGTH_LONG).show()
                            }
                        }
                        }
                    }
                })
        }
    }
}
