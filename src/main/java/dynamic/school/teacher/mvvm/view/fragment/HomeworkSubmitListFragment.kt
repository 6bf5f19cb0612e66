/*
 * Shows the submissions for one homework as a list and opens a details dialog when an entry is
 * tapped. onViewCreated binds the list, spinner and empty-state text. onActivityCreated then shows
 * the spinner and asks HomeworkSubmitViewModel to load submissions for the stored employee id and
 * this homework, then observes the result. Each show helper leaves one of the three views visible
 * and hides the other two.
 */
package dynamic.school.teacher.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.adapter.HomeworkSubmitAdapter
import dynamic.school.viewmodel2.HomeworkSubmitViewModel
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ui.HomeworkSubmitUi
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import dynamic.school.utils.NetworkUtils
import dynamic.school.utils.PreferenceStore

class HomeworkSubmitListFragment : TeacherBaseFragment() {

    companion object Factory {
        /**
         * Stores the id under "homework_id", the key that selectedHomeworkId reads back.
         */
        fun newInstance(id: Int): HomeworkSubmitListFragment {
            return HomeworkSubmitListFragment().apply {
                arguments = Bundle().apply { putInt("homework_id", id) }
            }
        }
    }

    // The homework's id, kept in the arguments; set by newInstance()
    private val selectedHomeworkId get() = arguments?.getInt("homework_id") ?: 0

    private lateinit var rvHomeworkSubmitList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmptyState: TextView

    /**
     * Built while the fragment is constructed, before any view exists. The listener only reaches
     * context when an item is clicked, so the fragment must be attached by then.
     */
    private val adapter = createAdapter()

    /**
     * Lazy, so the ViewModel is looked up on first use, after the fragment is attached; scoped to
     * this fragment, it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeworkSubmitViewModel::class.java)
    }

    /**
     * Used by every failure path: sets the message, then hides the spinner and the list.
     */
    private fun showEmptyState(message: String) {
        tvEmptyState.text = message
        showEmptyView()
    }

    private fun showEmptyView() {
        tvEmptyState.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        rvHomeworkSubmitList.visibility = View.GONE
    }

    private fun showList() {
        rvHomeworkSubmitList.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tvEmptyState.visibility = View.GONE
    }

    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
        rvHomeworkSubmitList.visibility = View.GONE
        tvEmptyState.visibility = View.GONE
    }

    private fun getEmployeeId(): Int {
        return PreferenceStore(context).getIntPref("employee_id")
    }

    private fun createAdapter() = HomeworkSubmitAdapter(
        object : HomeworkSubmitAdapter.OnSubmitClickListener {
            override fun onSubmitClick(homeworkSubmitUI: HomeworkSubmitUi) {
                // Opens the details as a dialog that Back or an outside tap can't dismiss; the
                // cast needs the hosting activity to be TeacherDashboardActivity.
                HomeworkSubmitDetailsFragment.Factory.newInstance(homeworkSubmitUI)
                    .apply {
                        isCancelable = false
                        show((this@HomeworkSubmitListFragment.context as TeacherDashboardActivity).supportFragmentManager, tag)
                    }
            }
        }
    )

    private fun loadSubmissions() {
        // Connectivity is checked first so no request is made offline; with no context the check
        // yields null rather than true, so loading goes on.
        if(context?.let { NetworkUtils.isNoInternet(it) } == true)
        {
            showEmptyState("No Internet Connection")
            return
        }
        val employeeId = getEmployeeId()

        // A missing id reads as 0, so this stops with a toast and sends no request.
        if (selectedHomeworkId == 0) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.loadSubmissions(employeeId, selectedHomeworkId)
    }

    private fun setupRecyclerView(view: View) {
        rvHomeworkSubmitList = view.findViewById(R.id.rv_homework_submit_list)
        rvHomeworkSubmitList.layoutManager = LinearLayoutManager(context)
        rvHomeworkSubmitList.adapter = adapter

    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.pb_homework_submit_list)
        tvEmptyState = view.findViewById(R.id.tv_empty_state_homework_submit_list)
    }

    private fun observeSubmissions() {
        // viewLifecycleOwner stops delivery once the view is destroyed, so the lateinit views are
        // not used after that.
        viewModel.submissions.observe(this.viewLifecycleOwner, Observer {
            // The list is shown first and then replaced by the empty state if the result failed or
            // has no rows; on a failure whose data is also null or empty, the second message is
            // the one left on screen.
            showList()
            var shouldSetSubmissions = true

            if (it.wasFailure()) {
                showEmptyState("Couldn't get homework submit list")
                shouldSetSubmissions = false
            }

            val homeworkList = it.data

            if (homeworkList == null || homeworkList.isEmpty()) {
                showEmptyState("No homework submit list found")
                shouldSetSubmissions = false
            }

            if (shouldSetSubmissions)
                // homeworkList is non-null and non-empty here, since either case would have
                // cleared the flag.
                adapter.setSubmissions(homeworkList)

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the views the helpers use are bound. The observer is added
        // after the request; LiveData hands a new observer its latest value, so a result set
        // before this still arrives.
        showLoading()
        loadSubmissions()
        observeSubmissions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_homework_submit_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onActivityCreated, whose helpers read the lateinit views set here.
        setupRecyclerView(view)
        bindViews(view)
    }
}
