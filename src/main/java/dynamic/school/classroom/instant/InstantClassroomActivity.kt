/*
 * Shows the details of one online class and lets a student join it, either through the meeting SDK
 * inside the app or by opening the separate Zoom app. In onCreate, the activity binds its views
 * and starts a background check for the Zoom package. It then requests credentials, which are
 * handed to x0 together with this activity. A zero first argument to i2 starts loadSchedule, and
 * the schedule observer fills in the views, enables both join buttons and keeps the first item for
 * the click handlers. While the screen is resumed, a local broadcast carrying a new transaction id
 * shows a dialog and reloads the schedule, and the companion flag reports that resumed state.
 */
package dynamic.school.classroom.instant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dynamic.school.app.AppDatabase
import dynamic.school.classroom.OnlineClassViewModel
import dynamic.school.eisJanNep.R
import dynamic.school.student.mvvm.model.OnlineClassSchedule
import dynamic.school.student.mvvm.model.OnlineClassScheduleItem
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse
import dynamic.school.utils.PreferenceStore
import dynamic.school.utils.TextInputKt.showErrorText
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.sdk.a1
import us.zoom.sdk.b0
import us.zoom.sdk.b1
import us.zoom.sdk.d0
import us.zoom.sdk.x0

class InstantClassroomActivity : AppCompatActivity(), b1 {
    private lateinit var mSubjectName: TextView
    private lateinit var mTeacherName: TextView
    private lateinit var mClassStartedAt:TextView
    private lateinit var mMyAlias:TextView
    private lateinit var mErrorMessage: TextView
    private lateinit var mJoinClass:Button
    private lateinit var mJoinClassWithZoom:Button
    private lateinit var vm: InstantClassroomViewModel
    /**
     * Stays false until the background package lookup succeeds, and the external-app button reads
     * it at click time, so a click that comes before the lookup finishes is refused.
     */
    private var zoomInstalled = false
    /**
     * Set only from a non-empty schedule; both join handlers check isInitialized first. A later
     * empty result does not clear it; the buttons are disabled instead.
     */
    private lateinit var meetingDetails: OnlineClassScheduleItem



    private fun checkIfZoomIsInstalled(){
        // getPackageInfo throws when Zoom is missing; the handler then clears the flag.
        GlobalScope.launch(JoinErrorHandler()) {
            packageManager.getPackageInfo("us.zoom.videomeetings", 0);
            // Reached only if the lookup above did not throw, so the flag is never set for a
            // missing package.
            zoomInstalled = true
            timber.log.Timber.d("Zoom is installed in your device.")

        }
    }

    /**
     * The -999 sentinel means no id was passed, so the id comes from the launching intent,
     * defaulting to 0. For example, a broadcast id of 42 is used directly, while loadSchedule()
     * with no argument reads ONLINE_TRAN_ID from the intent.
     */
    private fun loadSchedule(transactionId : Int = -999){
        var iid = transactionId
        if(iid == -999){
            iid = intent.getIntExtra("ONLINE_TRAN_ID",0)
        }
        timber.log.Timber.d("we have transaction id : %s", iid)
        val preferenceStore=PreferenceStore(this)
        // Each call observes whatever LiveData the fetch returns, using the same scheduleObserver
        // and scoped to this activity's lifecycle, with the student id read from preferences.
        vm.fetchOnlineClassSchedule(iid, preferenceStore.getIntPref("student_id")).observe(this, scheduleObserver)

    }

    private fun observeZoomAuth(){
        val viewModel = ViewModelProvider(this)[OnlineClassViewModel::class.java]
        viewModel.loadZoomCredentials().observe(this, object : Observer<ZoomAuthenticationResponse>{
            override fun onChanged(t: ZoomAuthenticationResponse) {
                // The third and fourth constructor properties of the response are taken by
                // position, so reordering its fields changes what is sent.
                val zoomId =t.component3()
                val zoomSecret = t.component4()

                val params = a1()
                params.b = zoomId
                params.c = zoomSecret
                params.d = "zoom.us"
                val sdk = x0.n()

                // The activity is passed twice, as this instance and as its b1 implementation,
                // whose i2 override decides whether the schedule loads.
                sdk.u(this@InstantClassroomActivity, this@InstantClassroomActivity, params)
            }

        })

    }


    private fun showName(){
        // Reads the stored login rows off the main thread and switches to Main only to set the
        // alias text, because views must be updated there. If no row exists, the alias keeps its
        // layout text, and that text is the display name both join paths send.
        CoroutineScope(Dispatchers.IO).launch(LoginErrorHandler()) {
            withContext(Dispatchers.IO) {
                val studentLoginDao = AppDatabase.getInstance(this@InstantClassroomActivity).studentLoginDao
                val students = studentLoginDao.getAll()
                if(students.isNotEmpty()){
                    val student = students.first()
                    withContext(Dispatchers.Main){
                        mMyAlias.setText(student.meetingName)
                    }
                }
            }
        }
    }

    /**
     * A nested class rather than inner, so it holds no activity reference; it only logs the
     * failure.
     */
    class LoginErrorHandler:  AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.d("there was an error while getting login details : "+exception)
        }

    }


    /**
     * It is inner because it writes zoomInstalled, so any exception in the package check leaves
     * the flag false.
     */
    inner class JoinErrorHandler:  AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            zoomInstalled=false
            timber.log.Timber.e("we have " + exception.localizedMessage)
        }

    }
    /**
     * Reads the alias from its TextView at the moment of the call, so the name from showName is
     * used only if it arrived before the click.
     */
    private fun joinZoomMeeting(classroom: OnlineClassScheduleItem) {
        val meetingService = x0.n().o()

        val opts = b0()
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

        val params = d0()
        params.a = classroom.meetingNumber
        params.c = classroom.meetingPwd
        params.b = mMyAlias.text.toString()

        meetingService.a(this, params, opts)
    }

    /**
     * Only a zero first argument loads the schedule. Any other value leaves the buttons as they
     * are and shows both numbers, for example i2(3, 0) gives "Cannot join class at this time
     * [errorCode: 3 | internalErrorCode: 0]".
     */
    override fun i2(i1: Int, i2: Int) {
        if(i1 == 0){
            loadSchedule()
        }else{
            val message = "Cannot join class at this time [errorCode: ${i1} | internalErrorCode: ${i2}]"
            showErrorText(mErrorMessage, message)
            showErrorText(mErrorMessage, message)
            timber.log.Timber.d(message)
        }
    }

    companion object{
        /**
         * Shared by all instances through the companion object; onResume sets it to true and
         * onPause sets it to false.
         */
        private var resumed = false

        public fun isResumed():Boolean {
            return resumed
        }
    }

    /**
     * Registered only between onResume and onPause for the local action ONLINE_TRAN_ID. The dialog
     * is shown for every broadcast, even when the id turns out to be invalid.
     */
    private val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            timber.log.Timber.d("We have this new intent $intent ${intent?.getIntExtra("ONLINE_TRAN_ID",0)}")
            var alert: AlertDialog? = null
            // Declared first as a nullable var so that the button's lambda can dismiss the dialog
            // built by this same expression.
            alert = AlertDialog.Builder(this@InstantClassroomActivity)
                .setTitle("Class Started!")
                .setMessage("You have been invited to one online classroom. You can join the class now.")
                .setNeutralButton(
                    "Ok",
                    DialogInterface.OnClickListener { dialog, which ->
                        alert?.dismiss()
                    }).create()
            alert.show()
            if(null == intent){
                mErrorMessage.text = "Invalid id for meeting."
            }else{
                val tranId = intent.getIntExtra("ONLINE_TRAN_ID",0)
                // A missing extra gives 0, so both 0 and negative ids fall through to the error
                // text. The buttons are disabled before reloading so the old meetingDetails cannot
                // be joined until the observer re-enables them with the new item.
                if(tranId>0){
                    mJoinClass.isEnabled=false
                    mJoinClassWithZoom.isEnabled=false
                    loadSchedule(tranId)
                }else{
                    mErrorMessage.text = "Invalid id for meeting."
                }
            }
        }
    }

    /**
     * Clears any earlier error. An empty schedule disables joining and blanks the fields;
     * otherwise only the first item is shown and kept.
     */
    private val scheduleObserver = Observer<OnlineClassSchedule> {
        timber.log.Timber.d("We have new classrooom : "+it)
        mErrorMessage.setText("")
        if(it.isEmpty()){
            mJoinClass.isEnabled=false
            mJoinClassWithZoom.isEnabled=false
            mTeacherName.setText("")
            mSubjectName.setText("")
            mClassStartedAt.setText("")
            showErrorText(mErrorMessage, "Class doesn't exist. Cannot Join!")
        }else{
            val item :OnlineClassScheduleItem = it[0]
            mTeacherName.setText(item.teacherName)
            mSubjectName.setText(item.subjectName)
            mClassStartedAt.setText(item.startDateTime)
            mJoinClass.isEnabled=true
            mJoinClassWithZoom.isEnabled=true
            meetingDetails = item
        }
    }

    /**
     * An empty override; calling it has no effect here.
     */
    override fun t() {
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_classroom)
        mSubjectName = findViewById(R.id.textView111)
        mErrorMessage = findViewById(R.id.textView115)
        mTeacherName = findViewById(R.id.textView110)
        mClassStartedAt = findViewById(R.id.textView112)
        mMyAlias = findViewById(R.id.textView114)
        mJoinClass = findViewById(R.id.button15)
        mJoinClass.setOnClickListener {
            if(::meetingDetails.isInitialized){
                joinZoomMeeting(meetingDetails)
            }else{
                Toast.makeText(this,"Invalid meeting details cannot join right now.",Toast.LENGTH_LONG).show()
            }
        }
        mJoinClassWithZoom = findViewById(R.id.button10)
        mJoinClassWithZoom.setOnClickListener {

            if(zoomInstalled){
                if(::meetingDetails.isInitialized){
                    val uri = Uri.parse("zoomus://zoom.us/join?confno=${meetingDetails.meetingNumber}&pwd=${meetingDetails.meetingPwd}&uname=${mMyAlias.text}")
                    val intent = Intent();
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.setData(uri);
                    startActivity(intent);
                }else{
                    Toast.makeText(this,"Invalid meeting details cannot join right now.",Toast.LENGTH_LONG).show()
                }

            }else{
                Toast.makeText(this,"You need to install Zoom in your device.",Toast.LENGTH_LONG).show()
            }
        }

        checkIfZoomIsInstalled()

        // vm must be assigned before any path reaches loadSchedule, and the credential observer
        // started on the next line can lead there through i2.
        vm = ViewModelProvider(this)[InstantClassroomViewModel::class.java]
        observeZoomAuth()

        showName()

    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Paired with the registration in onResume, so broadcasts sent while the screen is paused
        // are not received here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        LocalBroadcastManager.getInstance(this).registerReceiver( receiver, IntentFilter("ONLINE_TRAN_ID"))
    }
}
