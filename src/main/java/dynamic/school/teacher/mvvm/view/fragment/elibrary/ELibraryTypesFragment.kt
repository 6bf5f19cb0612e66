/*
 * Lists e-library types for the logged-in employee and opens a detail screen for the type that is
 * tapped. onViewCreated reads the employee id and wires up the swipe-to-refresh control and the
 * list. onActivityCreated runs after it: it titles the action bar, creates the view model and
 * starts observing the types. Each emitted list goes through dataObserver, which shows either the
 * list or the empty message. A tap goes through itemListener to ELibraryDetailFragment.
 */
package dynamic.school.teacher.mvvm.view.fragment.elibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dynamic.school.adapter.ELibraryAdapter2
import dynamic.school.viewmodel2.ELibraryTypesViewModel
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ui.ELibraryTypesUi
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import dynamic.school.teacher.mvvm.view.fragment.TeacherBaseFragment
import dynamic.school.utils.PreferenceStore

import timber.log.Timber

class ELibraryTypesFragment : TeacherBaseFragment() {

    private lateinit var viewModel: ELibraryTypesViewModel

    private var employeeId: Int = 0

    private lateinit var adapter: ELibraryAdapter2
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var noDataFound: TextView
    private lateinit var srvRefresh: SwipeRefreshLayout

    companion object Factory {
        /**
         * Sets no arguments; the employee id comes from preferences instead.
         */
        fun newInstance(
        ) = ELibraryTypesFragment().apply {

        }
    }

    /**
     * Passes the type's id and name to ELibraryDetailFragment.newInstance, and passes the name
     * again to replaceFragment. The cast throws ClassCastException if the host activity is not
     * TeacherDashboardActivity.
     */
    private val itemListener = object : ELibraryAdapter2.ELibraryClickListener {
        override fun onItemSelected(model: ELibraryTypesUi) {
            (activity as TeacherDashboardActivity)
                .replaceFragment(
                    ELibraryDetailFragment.newInstance(
                        model.id,
                        model.name
                    ),
                    model.name
                )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        employeeId = PreferenceStore(view.context).getIntPref("employee_id")

        srvRefresh = view.findViewById(R.id.srv_refresh)
        // The spinner is cleared at once, not after data arrives. The refresh then fetches again
        // and attaches dataObserver to the returned LiveData, using the viewModel that
        // onActivityCreated sets.
        srvRefresh.setOnRefreshListener {
            srvRefresh.isRefreshing = false
            viewModel.getELibraryTypes2(employeeId).observe(viewLifecycleOwner, dataObserver)
        }


        adapter = ELibraryAdapter2(itemListener)

        recyclerView = view.findViewById(R.id.eLibrary_types_recycler)

        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter


        progressBar = view.findViewById(R.id.eLibrary_progressBar)

        noDataFound = view.findViewById(R.id.eLibrary_no_data_found)
        noDataFound.text = "No Data Available"


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as TeacherDashboardActivity).supportActionBar?.title = "e Library"
        viewModel = ViewModelProvider(this).get(ELibraryTypesViewModel::class.java)

        Timber.d("employeeId "+employeeId)
        // Same call as the refresh path. employeeId was read in onViewCreated, which runs before
        // this.
        viewModel.getELibraryTypes2(employeeId).observe(viewLifecycleOwner, dataObserver)

    }

    /**
     * A null or empty list shows the "No Data Available" text set in onViewCreated. A non-empty
     * list replaces the adapter's items.
     */
    private val dataObserver = Observer<List<ELibraryTypesUi>> { data ->
        showLoading()

        if (data != null && data.isNotEmpty()) {
            showContent()
            adapter.setItems(data)
        } else {
            showEmpty()
        }

    }

    private fun showContent() {
        noDataFound.visibility = View.GONE
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        recyclerView.visibility = View.GONE
        progressBar.visibility = View.GONE
        noDataFound.visibility = View.VISIBLE
    }

    private fun showLoading() {
        recyclerView.visibility = View.GONE
        noDataFound.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_teacher_elibrary, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
