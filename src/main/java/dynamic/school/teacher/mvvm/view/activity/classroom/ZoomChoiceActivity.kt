/*
 * Lets a teacher pick a class, one or more of its sections, a subject and notes, then start a Zoom
 * meeting as an online class or rejoin one hosted before. Classes load from ZoomChoiceViewModel
 * into the class spinner. Choosing a class fills the section multi-select, and choosing sections
 * loads subjects; selectedClass, selectedClassList, originalClassList and sectionClassMap carry
 * these choices from step to step. The create button checks the form and calls startZoomMeeting,
 * and once the SDK reports the teacher in the meeting, onMeetingStatusChanged copies the meeting
 * data into meetingDetail, stores it locally, sends a class notification and starts the class
 * through the view model. The class spinner only reacts once the Zoom SDK is initialized or the
 * login dialog reports success.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dynamic.school.app.AppDatabase
import dynamic.school.classroom.OnlineClassViewModel
import dynamic.school.data.local.ZoomImDetail
import dynamic.school.databinding.ActivityZoomChoiceBinding
import dynamic.school.eisJanNep.R
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse
import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.SubjectListModel
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassEntity
import dynamic.school.teacher.mvvm.model.response.ZoomClassNotificationResponse
import dynamic.school.teacher.mvvm.view.activity.classroom.dialog.ZoomLoginDialog
import dynamic.school.utils.MultiSelectionSpinner
import dynamic.school.utils.PreferenceStore
import dynamic.school.utils.ZoomMeetingHelper
import dynamic.school.utils.setAsyncClickListener
import dynamic.school.utils.TextInputKt.getTextOrEmpty
import dynamic.school.utils.view.ListFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.a0
import us.zoom.sdk.b0
import us.zoom.sdk.d0

/**
 * Serves as its own meeting status listener and click handler; the same instance is registered
 * with the SDK when starting or joining a meeting and removed again in onDestroy.
 */
class ZoomChoiceActivity : AppCompatActivity(), MeetingServiceListener, View.OnClickListener {

    private lateinit var notesInput: EditText
    private lateinit var instantMeetingButton: Button
    private lateinit var sectionSpinner: MultiSelectionSpinner
    private lateinit var subjectSpinner: Spinner
    private lateinit var classSpinner: Spinner
    private lateinit var classListCard: CardView

    /**
     * Class chosen in the class spinner; onIndicesSelected uses its classId to find that class's
     * sections again, so it must be set before any section is picked.
     */
    private var selectedClass: ClassListModel? = null

    /**
     * Read from preferences on every access rather than cached.
     */
    private val employeeId: Int
        get() = PreferenceStore.getInstance().getIntPref("employee_id")

    private val viewModel: ZoomChoiceViewModel by lazy {
        ViewModelProvider(this)[ZoomChoiceViewModel::class.java]
    }
    private val classNotificationObserver: Observer<ZoomClassNotificationResponse> = Observer {
    }

    /**
     * Replaces the whole subject list on each result, so old subjects never mix with new ones; an
     * empty list keeps the create button disabled.
     */
    private val subjectObserver = Observer<List<SubjectListModel>> {
        subjectAdapter.clear()
        subjectAdapter.addAll(it)
        subjectAdapter.notifyDataSetChanged()

        viewModel.zcaBindUi.isSubjectAvailable = true
        //add subject data and enable instant meeting option
        instantMeetingButton.isEnabled = it.isNotEmpty()
    }

    /**
     * Once the teacher is in the meeting, the meeting details are stored and
     * the online class is started for the selected sections.
     */
    override fun onMeetingStatusChanged(status: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        Timber.d("on meeting status changed : $status [ $errorCode $internalErrorCode ]")
        when (status) {
            // Meeting status -> InMeeting.
            MeetingStatus.MEETING_STATUS_INMEETING -> {
                // Fields of the single meetingDetail are overwritten with the values of the
                // meeting now in progress, so each new meeting replaces the previous one's data.
                val meetingService = ZoomSDK.getInstance().inMeetingService

                val detail = meetingDetail
                with(meetingService) {
                    detail.meetingNumber = e()
                    detail.meetingId = currentMeetingID
                    detail.password = meetingPassword
                    detail.meetingUrl = currentMeetingUrl
                }

                // Saving runs before startOnlineClass, which may stop with a toast when no section
                // is selected, so the stored record and notification exist even in that case.
                saveMeetingDetails()
                startOnlineClass()
                Timber.d("onMeetingStatusChanged ( MeetingStatus.MEETING_STATUS_INMEETING ) : maybe user and password -> ${meetingDetail.meetingId}")
            }

            else -> {}
        }
    }

    private val loginDialog: ZoomLoginDialog by lazy {
        ZoomLoginDialog()
    }

    /**
     * Fills the meeting meta from the form, stores the meeting and notifies the students.
     */
    private fun saveMeetingDetails() {
        val employeeId: Int = PreferenceStore(this).getIntPref("employee_id")
        meetingDetail.meta.employeeId = employeeId

        meetingDetail.meta.notes = getTextOrEmpty(notesInput)

        (classSpinner.selectedItem as? ClassListModel)?.let {
            meetingDetail.meta.classId = it.classId

            meetingDetail.meta.sectionIdList.clear()
            selectedClassList.forEach {
                meetingDetail.meta.sectionIdList.add(it.sectionId)
            }
        }

        (subjectSpinner.selectedItem as? SubjectListModel)?.let {
            meetingDetail.meta.subjectId = it.id
            meetingDetail.meta.subjectName = it.name

            ZoomMeetingHelper.setSubjectId(it.id)
        }

        // manually fill the details of meeting not just the zoom info.

        with(meetingDetail.meta) {
            notes = getTextOrEmpty(notesInput)
            createdAt = System.currentTimeMillis()
        }

        Timber.d("notifying students with zoom details : ${meetingDetail.meetingId}")

        //update database to reflect current details of class
        saveMeetingToDatabase()

        // The returned LiveData is observed with this activity as owner, so observation ends when
        // the activity is destroyed.
        viewModel.sendClassNotification(meetingDetail)
            .observe(this, classNotificationObserver)
    }

    /**
     * Sections the teacher picked; both selection callbacks clear and refill it, and the start,
     * end, save and click paths all read it.
     */
    private var selectedClassList: ArrayList<ClassListModel> = arrayListOf()
    /**
     * Maps classId to section name to class row; it is rebuilt on each class load from the
     * deduplicated list, so each class holds just one section here.
     */
    private val classSectionsMap: HashMap<Int, HashMap<String, ClassListModel>> = hashMapOf()
    /**
     * Class spinner contents: one row per classId plus a placeholder at index 0, so spinner
     * positions index straight into this list.
     */
    private var filteredClassList: ArrayList<ClassListModel> = arrayListOf()

    /**
     * One detail object for the activity's lifetime; every meeting overwrites its fields.
     */
    private val meetingDetail: ZoomImDetail by lazy {
        ZoomImDetail()
    }

    private val classAdapter: ArrayAdapter<ClassListModel> by lazy {
        ArrayAdapter<ClassListModel>(this, android.R.layout.simple_list_item_1)
    }
    private val subjectAdapter: ArrayAdapter<SubjectListModel> by lazy {
        ArrayAdapter<SubjectListModel>(this, android.R.layout.simple_list_item_1)
    }
    /**
     * Section name to class row for the currently selected class; onItemsSelected maps picked
     * names back through it.
     */
    private var sectionClassMap: HashMap<String, ClassListModel> = hashMapOf()

    /**
     * The insert runs on an IO coroutine off the main thread; the scope is not tied to the
     * activity, so the write goes on even if the activity closes.
     */
    private fun saveMeetingToDatabase() {
        //store meta in db
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val preferenceStore = PreferenceStore(this@ZoomChoiceActivity)

            val dao =
                AppDatabase.getInstance(this@ZoomChoiceActivity).getTeacherOnlineClassDao()
            // teacherId comes from the user_id preference, a different key from the employee_id
            // stored in the meta.
            dao.insert(TeacherOnlineClassEntity.from(meetingDetail).apply {
                teacherId = preferenceStore.getIntPref("user_id")
            })
        }
    }

    private fun startZoomMeeting() {
        val initResult = ZoomSDK.getInstance()

        // if zoom has not been initialized prompt user to reconnect / restart the app
        if (!initResult.isInitialized) {
            Toast.makeText(
                this,
                "ZoomSDK has not been initialized successfully",
                Toast.LENGTH_LONG
            ).show()
            Timber.d("ZoomSDK has not been initialized.")
            return
        }

        val loginService = initResult.o()

        // subscribe to meeting status events.
        loginService.e(this)

        val meetingService = initResult.inMeetingService

        //subscribe to the meeting ended event
        meetingService.b(ZoomMeetingHelper.createMeetingListener(object :
            ZoomMeetingHelper.MeetingEndCallback {
            override fun onMeetingEnded() {
                Timber.d("Teacher has ended the online class: ${meetingDetail.meetingId}")
                viewModel.notifyHostLeft(meetingDetail)
                createInstantMeeting()
            }
        }, meetingService))

        // Ask for start the meeting
        val options = a0()

        options.a = true
        options.b = true
        options.c = true
        options.e = false
        options.f = false
        options.g = false
        options.h = false
        options.i = true
        options.j = false
        options.l = 96

        if ("dynamic.school.eisJanNep".contains("sampleAcademy")) {
            options.b = false
            options.l = 0
        }

        // Progress comes back through onMeetingStatusChanged, which does the saving and class
        // start once the status is in-meeting.
        loginService.b(this, options)
    }

    /**
     * Needs both a selected subject and at least one section; the subject is checked first, so
     * with neither the toast mentions the subject.
     */
    private fun startOnlineClass() {
        val subjectListModel: SubjectListModel? =
            subjectSpinner.selectedItem as SubjectListModel?

        if (subjectListModel != null) {
            if (selectedClassList.isNullOrEmpty()) {
                Toast.makeText(this, "You must select section too!", Toast.LENGTH_LONG)
                    .show()
                return
            }
            viewModel.startMeeting(
                subjectListModel.id,
                selectedClassList
            )
        } else {
            Toast.makeText(
                this,
                "Invalid subject selected.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Applies the same checks as startOnlineClass, in the same order, but passes the subject and
     * sections to viewModel.endMeeting; it runs from the meeting-ended callback.
     */
    private fun createInstantMeeting() {
        val subjectDetail = subjectSpinner.selectedItem as SubjectListModel?

        if (subjectDetail == null) {
            Toast.makeText(this, "Invalid subject selected.", Toast.LENGTH_LONG).show()

            return
        }

        if (selectedClassList.isNullOrEmpty()) {
            Toast.makeText(this, "You must select section too!", Toast.LENGTH_LONG).show()
            return
        }

        viewModel.endMeeting(subjectDetail.id, selectedClassList)
    }

    /**
     * Fetches classes for the stored employee id with a fixed second argument of 1 and rebuilds
     * the class adapter; an empty result only disables the create button and leaves the earlier
     * lists as they were.
     */
    private fun loadTeacherClasses() {
        val employeeId = PreferenceStore(this).getIntPref("employee_id")

        viewModel.fetchClasses(employeeId, 1).observe(
            this,
            androidx.lifecycle.Observer { classList: List<ClassListModel> ->
                if (classList.isEmpty()) {
                    instantMeetingButton.isEnabled = false
                    return@Observer
                }
                // originalClassList keeps every class-section row, while the spinner gets only one
                // row per class.
                originalClassList.clear()
                originalClassList.addAll(classList)

                // handle duplicity of class here.
                val classDistinctId = mutableSetOf<Int>()
                val uniqueClassList: ArrayList<ClassListModel> = arrayListOf()
                classList.forEach { classListModel ->
                    classListModel.isShowOnlyClassName = true

                    // Set.add returns false for a repeated classId, so the first row of each class
                    // wins: rows (5,A), (5,B), (7,A) give (5,A), (7,A).
                    val added = classDistinctId.add(classListModel.classId)
                    if (added) {
                        uniqueClassList.add(classListModel)
                    }
                }
                filteredClassList = uniqueClassList

                // Placeholder at index 0; the spinner listener treats position 0 as no class
                // chosen.
                val defaultValue = ClassListModel().apply {
                    this.className = "-- select a class --"
                    section = ""
                }
                filteredClassList.add(0, defaultValue)

                val classNames = originalClassList.map { "${it.className} - ${it.section}" }

                classSectionsMap.clear()

                // Index 0 is skipped so the placeholder never enters the map.
                filteredClassList.forEachIndexed { index, classListModel ->
                    if (index != 0) {
                        val id = classListModel.classId
                        val sectionName = classListModel.section

                        if (classSectionsMap.containsKey(id)) {
                            classSectionsMap[id]?.put(sectionName, classListModel)

                        } else {
                            val sectionsMap: HashMap<String, ClassListModel> = hashMapOf()
                            sectionsMap[sectionName] = classListModel
                            classSectionsMap[id] = sectionsMap
                        }
                    }
                }

                // The adapter is refilled from filteredClassList so its positions match that list
                // one to one.
                classAdapter.clear()
                classAdapter.addAll(filteredClassList)
                classAdapter.notifyDataSetChanged()
            })
    }

    private var originalClassList = arrayListOf<ClassListModel>()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        val binding = DataBindingUtil.setContentView<ActivityZoomChoiceBinding>(this, R.layout.activity_zoom_choice)
        setContentView(binding.root)

        classListCard = findViewById(R.id.cardView6)
        classListCard.setOnClickListener(this)

        // Lists previously hosted classes from viewModel.getItems(); with none, only a short toast
        // shows and no list opens.
        classListCard.setAsyncClickListener(this@ZoomChoiceActivity) {
            Timber.d("mShowClassList is enabled ${classListCard.isEnabled}")

            val unexpiredClasses = viewModel.getItems()
            if (unexpiredClasses.isEmpty()) {
                Toast.makeText(
                    this@ZoomChoiceActivity,
                    "You have not hosted any classes previously.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setAsyncClickListener
            }

            // Declared before assignment so the join callback can dismiss the fragment that holds
            // it; the callback can only run after the fragment exists.
            var fragment: ListFragment<TeacherOnlineClassEntity>? = null

            //instantiate list fragment
            fragment = ListFragment.newInstance(object :
                ListFragment.OnJoinClickListener<TeacherOnlineClassEntity> {
                override fun onJoinClick(model: TeacherOnlineClassEntity) {
                    Timber.d("we got back this : %s", model.classNo)

                    fragment?.dismiss()

                    joinMeetingWithIdPassword(model)
                }
            })

            fragment!!.setItems(unexpiredClasses)
            fragment!!.show(supportFragmentManager, "LFNI")
        }

        notesInput = findViewById(R.id.etMeetingRemarks)
        classSpinner = findViewById(R.id.spClassSelection)

        // bind listeners if zoom has already been initialized
        val bReinit = !ZoomSDK.getInstance().isInitialized
        if (!bReinit) {
            bindClassSpinnerListener()
        }

        loginDialog.setLoginResultListener(object : ZoomLoginDialog.LoginResultListener {
            override fun onSuccess() {
                //after logging in successfully let's bind user interaction
                bindClassSpinnerListener()
            }
        })

        classSpinner.adapter = classAdapter

        sectionSpinner = findViewById(R.id.msSectionSelection)
        sectionSpinner.setListener(object : MultiSelectionSpinner.SelectionListener {
            override fun onIndicesSelected(changedPositions: List<Int>?) {

                // The list is cleared first; with no positions the subjects are cleared too and no
                // fetch happens.
                selectedClassList.clear()
                if (changedPositions.isNullOrEmpty()) {
                    subjectAdapter.clear()
                    subjectAdapter.notifyDataSetChanged()
                    return
                }

                for (changedPosition in changedPositions) {
                    // Positions index into this class's rows of originalClassList in their
                    // original order, the same order used to build the section items, so for rows
                    // (5,A), (5,B) position 1 picks section B.
                    val listModel: ClassListModel = originalClassList.filter { it.classId == selectedClass?.classId }[changedPosition]
                    Timber.d("==> $changedPosition ${listModel.section} ${listModel.className}")
                    selectedClassList.add(listModel)
                }

                viewModel.zcaBindUi.isSectionAvailable = true

                //now the section data is being loaded
                viewModel.fetchSubjects(employeeId, selectedClassList).observe(
                    this@ZoomChoiceActivity,
                    subjectObserver
                )
            }

            override fun onItemsSelected(strings: MutableList<String>?) {
                selectedClassList.clear()
                Timber.d("we have ${strings?.size} items.")
                // Names missing from sectionClassMap are skipped; a repeated name maps to the same
                // first row and adds it again.
                strings?.forEach { sectionName ->
                    val sectionClassDetails = sectionClassMap[sectionName]
                    sectionClassDetails?.let {
                        selectedClassList.add(it)
                        Timber.d("the class list model $it")
                    }
                }

                viewModel.zcaBindUi.isSectionAvailable = true

                // Subjects are fetched again for the whole current selection on every change.
                viewModel.fetchSubjects(employeeId, selectedClassList).observe(
                    this@ZoomChoiceActivity,
                    subjectObserver
                )

            }
        })

        subjectSpinner = findViewById(R.id.spSubjectSelection)
        subjectSpinner.adapter = subjectAdapter

        instantMeetingButton = findViewById(R.id.create_instant_class)
        instantMeetingButton.setOnClickListener(this)

        loadTeacherClasses()

        // When already initialized, the create button is enabled at once and the login dialog
        // opens only if x() returns false.
        if (ZoomSDK.getInstance().isInitialized) {
            // initialized correctly can be used to host class.
            instantMeetingButton.isEnabled = true

            if (!ZoomSDK.getInstance().x()) {
                loginDialog.show(supportFragmentManager, "ZLD")
            }
        } else {
            // Otherwise credentials are loaded first, and the login dialog can open only when both
            // the SDK key and secret are non-blank.
            val model: OnlineClassViewModel =
                ViewModelProvider(this@ZoomChoiceActivity)[OnlineClassViewModel::class.java]

            model.loadZoomCredentials().observe(this, Observer { data: ZoomAuthenticationResponse ->

                if (!data.sDKKey.isBlank() && !data.sDKSecret.isBlank()) {
                    if (!ZoomSDK.getInstance().x()) {
                        loginDialog.show(supportFragmentManager, "ZLD")
                    }

                } else {
                    Toast.makeText(
                        this@ZoomChoiceActivity,
                        "Insufficient details to start online classes.",
                        Toast.LENGTH_LONG
                    ).show()

                    Timber.e("Could not fetch details from server.")
                }
            })
        }
        // The binding gets the view model's zcaBindUi, whose flags the selection callbacks set.
        binding.setZcaBindUi(viewModel.zcaBindUi)
    }

    /**
     * Installs the class selection handler at most once; it is called from onCreate and from the
     * login dialog's success callback.
     */
    private fun bindClassSpinnerListener() {
        // make sure we were not already subscribed to events.
        if (classSpinner.onItemSelectedListener != null) {
            return
        }

        classSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                view: AdapterView<*>?,
                child: View?,
                position: Int,
                id: Long
            ) {
                if (position == Int.MIN_VALUE || position == 0) {
                    viewModel.zcaBindUi.isClassAvailable = false
                    return
                }

                // The item is read from the adapter only to check its type; the model itself is
                // taken from filteredClassList at the same position.
                val selectedItem = view?.getItemAtPosition(position)
                when (selectedItem) {
                    is ClassListModel -> {

                        // un bind subject field and reset state to class
                        viewModel.zcaBindUi.resetToClass()

                        val classListModel: ClassListModel = filteredClassList[position]
                        this@ZoomChoiceActivity.selectedClass = classListModel

                        // Section names are rebuilt for the chosen class only: rows (5,A), (5,B),
                        // (5,A) give names A, B, A and a map of two entries holding the first A
                        // row.
                        sectionClassMap.clear()

                        val listedClasses =
                            originalClassList.filter { it.classId == classListModel.classId }

                        val sectionNames = mutableListOf<String>()
                        listedClasses.forEach {
                            if (!sectionClassMap.containsKey(it.section)) {
                                sectionClassMap[it.section] = it
                            }

                            sectionNames += it.section
                        }

                        // An empty section list leaves the class marked unavailable.
                        viewModel.zcaBindUi.isClassAvailable = sectionNames.isNotEmpty()

                        sectionSpinner.items = sectionNames
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onPause() {
        super.onPause()
        val meetingService = ZoomSDK.getInstance().o()
        meetingService?.f(true)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Undoes the listener registration made when a meeting is started or joined.
     */
    override fun onDestroy() {
        ZoomSDK.getInstance().o().removeListener(this)
        super.onDestroy()
    }

    /**
     * Reads stored logins on IO, then joins the hosted class with the entity's class number and
     * password under the first login's name.
     */
    private fun joinMeetingWithIdPassword(classEntity: TeacherOnlineClassEntity) {
        Timber.d("joinMeetingWithIdPassword()")
        val logger: CoroutineErrorLogger = CoroutineErrorLogger(CoroutineExceptionHandler.Key)
        val context: ZoomSDK = ZoomSDK.getInstance()

        CoroutineScope(Dispatchers.IO).launch(logger) {
            withContext(Dispatchers.IO) {
                val teacherList = AppDatabase.getInstance(this@ZoomChoiceActivity)
                    .loginDao.all

                Timber.d("We have teachers : %s", teacherList.size)

                // With no stored login, a toast on the main thread asks the user to log in again
                // and nothing is joined.
                if (teacherList.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@ZoomChoiceActivity,
                            "Please login again and try joining in.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    return@withContext
                }

                // SDK calls and the toast run on the main thread; only the database read stays on
                // IO.
                withContext(Dispatchers.Main) {
                    val param = d0()
                    //pull from entity and proceed

                    param.a = classEntity.classNo.toString()
                    param.c = classEntity.classPwd
                    param.b = teacherList.first().name

                    Timber.d("Joining meeting.")

                    val loginService = context.o()
                    loginService.e(this@ZoomChoiceActivity)

                    // Unlike startZoomMeeting, joining installs a MeetingEndedListener instead of
                    // the host-left and endMeeting handling.
                    val listener = ZoomMeetingHelper.createMeetingListener(
                        MeetingEndedListener(), context.inMeetingService
                    )
                    context.inMeetingService.b(listener)

                    val stat = loginService.a(this@ZoomChoiceActivity, param, b0())
                    Timber.d("we have status code : $stat")
                }
            }
        }
    }

    /**
     * Checks run in order and only the first failing check's message is shown; the meeting starts
     * only when all pass, including non-blank notes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.create_instant_class -> {
                val message = when {
                    classSpinner.selectedItemPosition == Int.MIN_VALUE -> {
                        "Cannot create online classroom class and subject are missing."
                    }
                    subjectSpinner.selectedItemPosition == Int.MIN_VALUE -> {
                        "Cannot create online classroom class and subject are missing."
                    }
                    selectedClassList.isNullOrEmpty() -> {
                        "Subject is required."
                    }
                    getTextOrEmpty(notesInput).isBlank() -> {
                        "Notes is required for creating online classroom."
                    }
                    else -> {
                        startZoomMeeting()
                        return
                    }
                }
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Finishes the activity directly.
     */
    override fun onBackPressed() {
        this.finish()
    }
}
