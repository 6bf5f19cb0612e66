/*
 * Runs a teacher screen for entering CAS marks for one class and section. A config dialog picks
 * the class and section, the view model loads that class's students and CAS types, and two lists
 * show student names beside per-student CAS rows. Each row's submit click adds or removes entries
 * in markEntries, and the floating button checks the students and sends those entries inside the
 * param the dialog returned. Views are bound in onViewCreated, before onActivityCreated wires the
 * view models and button. The two lists are tagged 0 and 1 and share one touch listener and one
 * scroll listener, so scrolling either list also scrolls the other.
 */
package dynamic.school.teacher.castypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import dynamic.school.cas.ui.SectionHeaderDecoration
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.castypes.adapter.StudentNameAdapter
import dynamic.school.teacher.castypes.adapter.module.CasModuleAdapter
import dynamic.school.teacher.castypes.model.CasStudent
import dynamic.school.teacher.castypes.model.CasType
import dynamic.school.teacher.castypes.model.MarkEntry
import dynamic.school.teacher.castypes.model.PutCasMarkEntryParam
import dynamic.school.teacher.castypes.model.PutCasMarkEntryResponse
import dynamic.school.teacher.castypes.viewmodel.CasTypesViewModel
import dynamic.school.teacher.castypes.viewmodel.PutCasMarkEntryViewModel
import dynamic.school.teacher.mvvm.view.activity.BaseActivity
import dynamic.school.teacher.mvvm.view.fragment.TeacherBaseFragment

class CasTypesFragment : TeacherBaseFragment() {
    companion object Factory{
        fun create() = CasTypesFragment()
    }

    /**
     * Every lateinit view below is assigned in onViewCreated, so none can be read before the view
     * exists.
     */
    private lateinit var floatingBtn: FloatingActionButton
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var casModuleAdapter: CasModuleAdapter
    private lateinit var studentNameAdapter: StudentNameAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var studentNameRecycler: RecyclerView
    private lateinit var viewModel: CasTypesViewModel
    private lateinit var putCasMarkEntryViewModel: PutCasMarkEntryViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Reset to false in onViewCreated, so a recreated view shows the config dialog again on its
     * next visible resume.
     */
    private var configDialogShown = false
    /**
     * Replaced by the param the config dialog returns, and later sent with markEntries on submit.
     */
    private var casMarkEntryParam = PutCasMarkEntryParam()
    /**
     * Holds the marks chosen across all students until the next submit, and is cleared whenever a
     * new class and section is configured.
     */
    private val markEntries = ArrayList<MarkEntry>()


    /**
     * Every emission of the CAS types adds another header decoration to the CAS list, drawn above
     * position 0 from item_cas_module_header with a blank title.
     */
    private val headerObserver = object : Observer<List<CasType>>{
        override fun onChanged(skills: List<CasType>?) {

            recyclerView.addItemDecoration(
                SectionHeaderDecoration(
                    R.layout.item_cas_module_header,
                    0,
                    true,
                    skills!!,
                    object: SectionHeaderDecoration.SectionHeaderCallback{

                        override fun isHeader(position: Int): Boolean {
                            return position == 0
                        }

                        override fun getHeaderTitle(position: Int): CharSequence {
                            return " "
                        }
                    }
                )
            )
        }

    }

    /**
     * Each emission builds a new CasModuleAdapter and gives the same list to the name adapter, so
     * row n of both lists is the same student, which the scroll sync needs. An empty list shows
     * the empty layout and leaves the old adapter in place.
     */
    private val studentsObserver = object : Observer<List<CasStudent>> {
        override fun onChanged(students: List<CasStudent>?) {
            timber.log.Timber.d("student List : $students.")

            showLoadingViews()

            if (students!!.isEmpty()) {
                showEmptyViews()
                timber.log.Timber.d("no data")
                return
            }

            showContentViews()

            casModuleAdapter = CasModuleAdapter(requireContext(), ArrayList(students), markListener)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = casModuleAdapter
            studentNameAdapter.setStudents(students)
        }
    }

    /**
     * Called from a row's submit button. For each CAS type of that student it builds a MarkEntry,
     * then adds it to markEntries if the type is selected or removes it if not.
     */
    private val markListener = object : CasModuleAdapter.SubmitClickListener {
        override fun onSubmitClick(studentAtPos: CasStudent, done: ImageButton, pos: Int) {
            for (i in 0 until studentAtPos.casTypes.size()) {
                var markEntryCol = MarkEntry()

                // casTypes is walked by index through keyAt, so i runs over positions while key is
                // the stored key.
                val key = studentAtPos.casTypes.keyAt(i)
                val s = studentAtPos.casTypes.get(key)
                // Overwritten on every pass, so after the loop casId holds the id of the last type
                // walked. The FAB treats casId 0 as a student whose marks were never checked.
                studentAtPos.casId = s.id

                markEntryCol.setCasId(studentAtPos.casId)
                markEntryCol.setStudentId(studentAtPos.studentId)

                markEntryCol.setObtainMark(
                    if (markEntryCol.isCasValue) studentAtPos.casTypes.get(key).maxValue
                    else studentAtPos.casTypes.get(key).minValue)

                if (s.isSelected) {
                    // Whether an entry counts as already present, or can be removed, depends on
                    // how MarkEntry defines equality.
                    if (!markEntries.contains(markEntryCol))
                        markEntries.add(markEntryCol)
                } else {
                    if (markEntries.contains(markEntryCol))
                        markEntries.remove(markEntryCol)
                }
            }

            /**
             * Remove cached recycler views
             * notify item change for update instantly
             * **/
            recyclerView.recycledViewPool.clear()
            try {
                casModuleAdapter.notifyItemChanged(pos)
            } catch (ignored: Exception) {
            }

            timber.log.Timber.d("markEntryCollList size ${markEntries.size}")
            timber.log.Timber.d("markEntryCollList $markEntries")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; views are looked up later in onViewCreated.
        return inflater.inflate(R.layout.fragment_cas_types, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the class and date subtitle that showConfigDialog set on the action bar.
        updateSubtitle("")
    }

    override fun onPause() {
        super.onPause()
        updateSubtitle("")
    }

    override fun onResume() {
        super.onResume()

        // In a pager this fragment can be resumed while hidden, so the dialog and title wait until
        // setUserVisibleHint reports it visible.
        if (!userVisibleHint) {
            return
        }

        if (!configDialogShown) {
            configDialogShown = true
            showConfigDialog()
        }
        updateTitle(getString(R.string.cas_marks_entry))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        viewModel = ViewModelProvider(this).get(CasTypesViewModel::class.java)
        // Headers are observed as soon as the view model exists, independent of the students
        // request that only starts after the config dialog.
        viewModel.loadSkills().observe(viewLifecycleOwner, headerObserver)

        putCasMarkEntryViewModel = ViewModelProvider(this).get(PutCasMarkEntryViewModel::class.java)

        bindFabClick(floatingBtn)

        // Before configuration, pulling to refresh only stops the spinner; showConfigDialog
        // replaces this listener with one that reloads students.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun bindFabClick(floatingBtn: FloatingActionButton) {
        floatingBtn.setOnClickListener {
            // Copies the adapter's list, so the removeAt(0) below does not change the rows the
            // adapter shows.
            val students = ArrayList(casModuleAdapter.students)
            if (students.isEmpty()) {
                 Toast.makeText(requireContext(), "No student found", Toast.LENGTH_LONG)
                     .show()
                return@setOnClickListener
            }

            for (student in students) {
                timber.log.Timber.d("===============================================")
                for (i in 0 until student.casTypes.size()) {
                    val key = student.casTypes.keyAt(i)
                    timber.log.Timber.d("cas type : %s", student.casTypes[key])
                }
                timber.log.Timber.d("===============================================")
            }

            // Drops the first entry before the casId check, so that entry never blocks submission.
            // Position 0 is also the one both header decorations treat as the header.
            students.removeAt(0)


            // Stops at the first student whose casId is still 0. For example, with three students
            // where only two had submit clicked, a toast is shown and nothing is sent.
            for (student in students) {
                if (student.casId == 0) {
                    Toast.makeText(requireContext(), "Every students mark not checked", Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
            }

            timber.log.Timber.d("markEntryCollList $markEntries")

            casMarkEntryParam.setMarkEntryColl(markEntries)

            // Each click starts a new request and observes its result, and a toast shows the
            // server message on success or a fixed failure text otherwise.
            putCasMarkEntryViewModel.submitMarkEntry(casMarkEntryParam)
                .observe(viewLifecycleOwner, object : Observer<PutCasMarkEntryResponse> {
                    override fun onChanged(t: PutCasMarkEntryResponse?) {

                        (if (t?.isSuccess == true){
                            Toast.makeText(this@CasTypesFragment.context, t.responseMsg, Toast.LENGTH_SHORT)
                        }else{
                            Toast.makeText(this@CasTypesFragment.context, "Cas Mark Entry Failed", Toast.LENGTH_SHORT)
                        }).show()
                    }

                })
        }
    }

    private fun showConfigDialog() {
        val configDialog = CasEntryConfigDialog().newInstance()
        configDialog.setOnConfigComplete(object : CasEntryConfigDialog.OnConfigCompleteListener {
            // Runs once the dialog completes. It loads that class and section's students, makes
            // pull-to-refresh reload them, and takes params as the submission param.
            override fun onComplete(params: PutCasMarkEntryParam) {

                showLoadingViews()

                viewModel.loadStudents(params.classId, params.sectionId)
                    .observe(viewLifecycleOwner, studentsObserver)

                swipeRefreshLayout.setOnRefreshListener {
                    swipeRefreshLayout.isRefreshing = false
                    viewModel.loadStudents(params.classId, params.sectionId)
                }

                params.setRemarks("Remarks")

                // Clears entries picked for a previous class so they are not submitted with the
                // new one.
                markEntries.clear()
                casMarkEntryParam = params

                (activity as BaseActivity).supportActionBar?.subtitle = "Class ${casMarkEntryParam.className}-${casMarkEntryParam.sectionName} | Date ${casMarkEntryParam.examDate}"

            }

        })
        configDialog.show(childFragmentManager, configDialog.tag)
        // Set after show so the dialog can't be dismissed without completing it, which is the only
        // path that loads students.
        configDialog.isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configDialogShown = false
        floatingBtn = view.findViewById(R.id.cas_floatingActionButton)
        val noData = view.findViewById<TextView>(R.id.cas_no_data)
        progressBar = view.findViewById(R.id.cas_progress)
        emptyLayout = view.findViewById(R.id.empty_layout)

        studentNameAdapter = StudentNameAdapter()

        studentNameRecycler = view.findViewById(R.id.student_name_list_recycler)
        studentNameRecycler.layoutManager = LinearLayoutManager(view.context)
        studentNameRecycler.setHasFixedSize(true)
        studentNameRecycler.adapter = studentNameAdapter

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)

        // Gives the name list the same header slot at position 0 as the CAS list, with no CAS
        // types, so the first rows of both lists line up.
        studentNameRecycler.addItemDecoration(
            SectionHeaderDecoration(
                R.layout.student_name_list_header,
                0,
                true,
                ArrayList<CasType>(),
                object: SectionHeaderDecoration.SectionHeaderCallback{
                    override fun isHeader(position: Int): Boolean {
                        return position == 0
                    }

                    override fun getHeaderTitle(position: Int): CharSequence {
                        return " "
                    }

                })
        )

        // The tags 0 and 1 are how the scroll listener finds the other list through
        // findViewWithTag, and how the touch listener records which list the user is driving.
        studentNameRecycler.tag = 0
        studentNameRecycler.addOnScrollListener(scrollListener)
        studentNameRecycler.addOnItemTouchListener(touchListener)
        // Nested scrolling is turned off so each list's scroll reaches this listener as its own
        // onScrolled offsets, which are copied onto the other list.
        studentNameRecycler.isNestedScrollingEnabled = false


        recyclerView = view.findViewById(R.id.casStudentRecycler)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.setHasFixedSize(true)

        recyclerView.tag = 1
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.isNestedScrollingEnabled = false

    }

    /**
     * Tag of the list most recently touched; only that list's scrolls are copied to the other.
     */
    private var recyclerTag = 0
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Records the touched list before scrolling starts. Both stopScroll checks pass in
            // touch mode, so any fling on either list stops when one is touched.
            recyclerTag = rv.tag as Int
            if (recyclerView.isInTouchMode)
                studentNameRecycler.stopScroll()
            if (studentNameRecycler.isInTouchMode)
                recyclerView.stopScroll()
            // Returns false so the touch is never taken over, and the list still scrolls and
            // handles row clicks itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only the list the user touched forwards its offsets. When scrollBy moves the other
            // list, that list's onScrolled fires with a tag not equal to recyclerTag, so nothing
            // bounces back. For example, if the name list (tag 0) is touched and scrolls dy 40,
            // the CAS list (tag 1) is scrolled 40 too.
            if (recyclerView.tag == recyclerTag) {

                for (i in 0..1) {
                    if (i != recyclerView.tag as Int) {

                        val recycler = view?.findViewWithTag<RecyclerView>(i)
                        recycler?.scrollBy(dx, dy)
                    }

                }

            }

        }

    }


    /**
     * Re-runs onResume when a page already resumed becomes visible, since that is when the config
     * dialog and title get applied.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed){
            onResume()
        }
    }


    /**
     * Swaps between loading, empty and content states by switching the same group of views; each
     * helper sets only the views it lists.
     */
    private fun showContentViews() {
        emptyLayout.visibility = View.GONE
        progressBar.visibility = View.GONE

        recyclerView.visibility = View.VISIBLE
        studentNameRecycler.visibility = View.VISIBLE
        floatingBtn.visibility = View.VISIBLE

    }

    private fun showEmptyViews() {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        floatingBtn.visibility = View.GONE

        emptyLayout.visibility = View.VISIBLE
    }

    private fun showLoadingViews() {
        emptyLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        floatingBtn.visibility = View.GONE

        progressBar.visibility = View.VISIBLE
    }
}
