/*
 * Lets a teacher choose a class, section and exam type, then shows and saves each student's exam
 * attendance along with a shared working-days value. Views and input listeners are bound in
 * onViewCreated, and the two view models are created in onActivityCreated. Choosing in the chooser
 * dialog calls onAttendanceSelected, which loads the student list and passes it to
 * observeAttendanceSummary. That method merges the fetched attendance records into the students
 * and fills the single adapter instance. The save icon sends the adapter's items together with the
 * stored class, section and exam ids, but only after the working-days and readiness checks pass.
 */
package dynamic.school.teacher.mvvm.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputLayout

import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.model.SuggestionReturnParams
import dynamic.school.adapter.ClassAttendanceAdapter as ClassWiseExamAttendanceAdapter
import dynamic.school.teacher.mvvm.model.MergeTwoModel
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse
import dynamic.school.teacher.mvvm.view.activity.BaseActivity
import dynamic.school.teacher.mvvm.view.fragment.dialog.ClassWiseAttendanceResetChoice
import dynamic.school.teacher.mvvm.view.fragment.dialog.ClassWiseExamAttendanceChooser
import dynamic.school.viewmodel2.AttendanceViewModel
import dynamic.school.viewmodel2.ExamAttendanceViewModel
import dynamic.school.utils.PreferenceStore
import logging.util.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own click listener for the save and chooser icons, and as the chooser dialog's
 * callback, which is where all loading begins.
 */
class ClasswiseAttendanceFragment : TeacherBaseFragment(), View.OnClickListener,
    ClassWiseExamAttendanceChooser.OnAttendanceSelectedListener {

    companion object {

        @JvmStatic
        fun newInstance(): Fragment {
            return ClasswiseAttendanceFragment()
        }
    }

    /**
     * Read from preferences in onViewCreated and sent with every save; it stays -1 until then.
     */
    private var employeeId = -1
    private lateinit var recyclerView: RecyclerView
    private var adapter: ClassWiseExamAttendanceAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewModel: ExamAttendanceViewModel
    private lateinit var btnSend: ImageView
    private lateinit var studentAttendanceViewModel: AttendanceViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var chooseClassExamId: ImageView
    private lateinit var emptyLayout: TextView
    private lateinit var workingDays: TextInputLayout
    /**
     * Created eagerly and never replaced; it is attached to the list only once the first non-empty
     * summary arrives.
     */
    private var studentAttendanceAdapter = ClassWiseExamAttendanceAdapter()
    /**
     * Stays null until that first attach, so a null check on it means no class has been loaded
     * yet.
     */
    private var classWiseExamAttendanceAdapter: ClassWiseExamAttendanceAdapter? = null
    /**
     * These three ids are set only in onAttendanceSelected; the save branch reads them only after
     * the adapter exists, which in turn requires a selection.
     */
    private lateinit var classId: String
    private lateinit var sectionId: String
    private lateinit var examTypeId: String
    private lateinit var message: TextView

    // Offers to apply an edited working-days value when it differs from the loaded one
    private fun checkWorkingDaysChanged() {
        // Without a first item in the adapter there is nothing to compare against, so the method
        // does nothing.
        val params = studentAttendanceAdapter.firstItem ?: return
        val previous = params.workingDays
        val newValue = workingDays.editText?.text?.toString() ?: ""
        // The values are compared as strings, so "05" and "5" count as a change.
        if (previous != newValue) {
            // Blank text skips the dialog and falls through to the log line.
            if (workingDays.editText?.text?.toString()?.isBlank() != true) {
                val choiceFragment = ClassWiseAttendanceResetChoice(object :
                    ClassWiseAttendanceResetChoice.OnDialogOptionSelectedListener {
                    override fun onNegativeSelected() {
                        // Declining restores the first item's value and drops focus so the field
                        // stops editing.
                        workingDays.editText?.setText(params.workingDays)
                        workingDays.editText?.clearFocus()
                    }

                    override fun onPositiveSelected() {
                        // Accepting pushes the typed value into the adapter; "0" is used only if
                        // the text is null.
                        studentAttendanceAdapter.setWorkingDays(
                            workingDays.editText?.text?.toString() ?: "0"
                        )
                    }
                })

                // The dialog can be closed only through one of its two options.
                choiceFragment.isCancelable = false
                choiceFragment.show(childFragmentManager, "CWAOD")
                return
            }
        }
        Logger.log("nothing has changed .. user hasn't changed anything here ..")
    }

    /**
     * param maps student id strings to merged models built in onAttendanceSelected; params carries
     * the pass key and the class, section and exam ids for the request.
     */
    private fun observeAttendanceSummary(
        param: HashMap<String, MergeTwoModel>,
        params: TeacherResultSummaryParam
    ) {
        // Each call registers a new observer with this fragment as the lifecycle owner.
        viewModel.fetchClasswiseAttendance(params)
            .observe(this, Observer<List<GetExamWiseAttendanceForClassResponse>> { obj ->
                progressBar.visibility = View.GONE
                // A null or empty result only hides the progress bar, so the working-days field
                // that onAttendanceSelected hid stays hidden.
                if (obj.isNullOrEmpty()) {
                    return@Observer
                }
                showWorkingDaysLayout()

                Logger.log("We have these many responses : ${obj.size}")

                // The merge runs off the main thread, and the view updates switch back to Main
                // below.
                CoroutineScope(Dispatchers.IO).launch {

                    val preparedList = arrayListOf<MergeTwoModel>()

                    // Merge each response into the matching student entry
                    withContext(Dispatchers.IO) {
                        // Responses whose student id is not in the map are dropped. For example,
                        // if the map holds students 1 and 2 and responses arrive for 2 and 3,
                        // preparedList holds only student 2. A student with two responses is added
                        // twice.
                        obj.
                        forEach { r ->
                            param.get(r.studentId.toString())?.addDataFrom(r)
                            param.get((r.studentId.toString()))?.let { preparedList.add(it) }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        recyclerView.visibility = View.VISIBLE
                        emptyLayout.visibility = View.GONE
                        workingDays.visibility = View.VISIBLE
                        if (preparedList.isNotEmpty()) {
                            // The field is seeded from the first prepared entry, and the field is
                            // disabled when nothing matched.
                            workingDays.editText?.setText(preparedList[0].workingDays)
                            workingDays.editText?.isEnabled = true
                        } else {
                            workingDays.editText?.isEnabled = false
                        }

                        studentAttendanceAdapter.items = preparedList
                        Logger.log("received responsed against prepared list. : ${preparedList.size}")

                        // The adapter is attached only the first time; later loads just replace
                        // items on the same instance.
                        if (recyclerView.adapter == null) {
                            adapter = studentAttendanceAdapter
                            recyclerView.layoutManager = LinearLayoutManager(context)
                            classWiseExamAttendanceAdapter = adapter
                            recyclerView.adapter = classWiseExamAttendanceAdapter
                            (recyclerView.adapter as ClassWiseExamAttendanceAdapter).notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * This is the initial state shown before any class is chosen.
     */
    private fun showMessage() {
        message.visibility = View.VISIBLE
        workingDays.visibility = View.INVISIBLE
    }

    private fun showWorkingDaysLayout() {
        message.visibility = View.GONE
        workingDays.visibility = View.VISIBLE
    }

    /**
     * If params is null, each id becomes the string "null", and classId.toInt() below then throws
     * a NumberFormatException.
     */
    override fun onAttendanceSelected(params: SendStudentListForExamAttendanceModel?) {
        progressBar.visibility = View.VISIBLE
        workingDays.visibility = View.GONE
        val modelForExamAttendance = TeacherResultSummaryParam()
        modelForExamAttendance.passKey = params?.passKey
        modelForExamAttendance.classId = params?.classId.toString()
        modelForExamAttendance.examTypeId = params?.examTypeId.toString()
        modelForExamAttendance.sectionId = params?.sectionId.toString()
        classId = params?.classId.toString()
        sectionId = params?.sectionId.toString()
        examTypeId = params?.examTypeId.toString()

        Logger.log("we are fetching for class $classId and section: $sectionId")

        // Builds a map from student id to merged model, tagged with the chosen exam type, before
        // the attendance fetch is started.
        val observer = Observer<List<StudentListForAttendanceModel>?> { studentList ->
            if (studentList == null || studentList.isEmpty()) return@Observer
                val param = hashMapOf<String, MergeTwoModel>()
                studentList.forEach { student ->
                    val studentNew = MergeTwoModel.prepareFrom(student)
                    studentNew.examTypeId = examTypeId
                    // When two students share an id, the later one overwrites the earlier one.
                    param.put(studentNew.studentId, studentNew)
                }
                Logger.e("we have total students : ${studentList.size}")

                observeAttendanceSummary(param, modelForExamAttendance)
        }

        studentAttendanceViewModel.getStudentsForAttendance(
            classId.toInt(),
            sectionId.toInt()
        ).observe(this, observer)

        // Replaces the placeholder refresh listener. A pull re-requests the students with the same
        // observer, which re-runs the summary fetch; the spinner is cleared immediately.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing =
                false
            studentAttendanceViewModel.getStudentsForAttendance(
                classId.toInt(),
                sectionId.toInt()
            ).observe(this, observer)
        }
    }

    /**
     * Both view models are scoped to this fragment. This runs after onViewCreated, so
     * swipeRefreshLayout is already bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        studentAttendanceViewModel = ViewModelProvider(this).get(AttendanceViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ExamAttendanceViewModel::class.java)
        // Until a selection installs the reloading listener, a pull only stops the spinner.
        swipeRefreshLayout.setOnRefreshListener { swipeRefreshLayout.isRefreshing = false }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageView33 -> {
                // The chooser is shown in the child fragment manager, and this fragment is
                // registered as its listener.
                ClassWiseExamAttendanceChooser().run {
                    show(this@ClasswiseAttendanceFragment.childFragmentManager, "classwiseAttendance")
                    setListener(this@ClasswiseAttendanceFragment)
                }
            }
            R.id.imageView27 -> { //Save whatever you have
                BaseActivity.hideKeyboard(activity)
                // With no loaded list, tapping save opens the chooser instead of saving.
                if (classWiseExamAttendanceAdapter == null || classWiseExamAttendanceAdapter!!.isEmpty) {
                    chooseClassExamId.performClick()
                    return
                }

                // Empty text or "0" is rejected; the text watcher clears the error on the next
                // edit.
                if (workingDays.editText?.text!!.isEmpty() || workingDays.editText?.text!!.toString() == "0"
                ) {
                    workingDays.error = "This field must be filled"
                    return
                }

                // An empty readyItems blocks the save; otherwise the full items list is sent, not
                // only the ready items.
                if (classWiseExamAttendanceAdapter!!.readyItems.isEmpty()) {
                    val toast = Toast.makeText(
                        requireActivity(),
                        "Please fill in details for all the students.",
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                    return
                }
                // Each save registers a new observer; the reply's message is shown and the list is
                // redrawn.
                viewModel.saveExamWiseAttendance(
                    examTypeId,
                    classId,
                    sectionId,
                    employeeId,
                    classWiseExamAttendanceAdapter!!.items
                )
                    .observe(this, Observer<SuggestionReturnParams> { theResponse ->
                        showWorkingDaysLayout()
                        val toast = Toast.makeText(
                            requireActivity(),
                            theResponse.responseMSG,
                            Toast.LENGTH_LONG
                        )
                        toast.show()
                        recyclerView.adapter!!.notifyDataSetChanged()
                    })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_classwise_attendance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        message = view.findViewById(R.id.textView16)
        chooseClassExamId = view.findViewById(R.id.imageView33)
        recyclerView = view.findViewById(R.id.recycler_view)
        progressBar = view.findViewById(R.id.progressbar)
        btnSend = view.findViewById(R.id.imageView27)
        emptyLayout = view.findViewById(R.id.textView55)
        workingDays = view.findViewById<TextInputLayout>(R.id.textInputLayout9)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)

        // The message is visible and the working-days field is invisible until a summary loads.
        showMessage()

        // With nothing loaded, touching the field opens the chooser. Returning false lets normal
        // touch handling continue.
        workingDays.editText?.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (classWiseExamAttendanceAdapter == null || classWiseExamAttendanceAdapter!!.isEmpty) {
                    chooseClassExamId.performClick()
                }
            }
            false
        }

        // A local flag captured by the watcher, so the no-class toast appears at most once per
        // view.
        var showMessage = true

        workingDays.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The error is cleared on every edit, even after the flag is off.
                workingDays.error = null
                if (!showMessage) return
                if (classWiseExamAttendanceAdapter == null && s?.isBlank() == true) {
                    // The flag is cleared before setText("0"), so the nested onTextChanged call
                    // returns early instead of repeating the toast.
                    showMessage = false
                    val toast = Toast.makeText(
                        requireActivity(),
                        "You have not chosen class and section. Please choose it first.",
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                    chooseClassExamId.performClick()
                    workingDays.editText?.setText("0")
                    workingDays.editText?.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        workingDays.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (classWiseExamAttendanceAdapter == null || classWiseExamAttendanceAdapter!!.isEmpty) {
                    val toast = Toast.makeText(
                        requireActivity(),
                        "You have not chosen class and section. Please choose it first.",
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                    chooseClassExamId.performClick()
                }
            }
        }

        // Only the send action runs the check, but returning true consumes every editor action.
        workingDays.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                checkWorkingDaysChanged()
            }
            true
        }

        // Leaving the field runs the change check, which may open the confirmation dialog.
        workingDays.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkWorkingDaysChanged()
            }
        }

        // Read once per view creation and reused for every save.
        employeeId =
            PreferenceStore(context).getIntPref("employee_id")
        btnSend.setOnClickListener(this)
        chooseClassExamId.setOnClickListener(this)
        progressBar.visibility = View.GONE
        // The empty-state text shows until the first non-empty summary hides it.
        emptyLayout.visibility = View.VISIBLE
    }
}
