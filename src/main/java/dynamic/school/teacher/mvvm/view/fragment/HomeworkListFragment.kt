/*
 * Shows a teacher's homework for a date range and filters it by the class chosen in a spinner. The
 * range starts empty and is then restored from saved state or set to the last seven days. The user
 * can change it with a one-week, one-month or custom-picker choice. Each change writes dateFrom
 * and dateTo and calls loadHomework, which packs the dates and the stored employee id into a
 * Bundle for the view model. One observer on the view model's homework data switches between the
 * loading, list and empty-message views and filters the results by class, while a second observer
 * refills the class spinner.
 */
package dynamic.school.teacher.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dynamic.school.administrator.mvvm.view.DateRangePickerDialog
import dynamic.school.databinding.FragmentHomeworkListBinding
import dynamic.school.adapter.HomeworkAdapter
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.ui.HomeworkUi
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import dynamic.school.teacher.mvvm.view.fragment.dialog.FilterChoiceDialogs
import dynamic.school.utils.LocaleHelper
import dynamic.school.utils.NetworkUtils
import dynamic.school.utils.PreferenceStore
import dynamic.school.viewmodel2.HomeworkListViewModel
import java.util.Calendar

class HomeworkListFragment : TeacherBaseFragment() {
    private lateinit var binding: FragmentHomeworkListBinding
    /**
     * Built when the fragment is constructed; the click listener only touches context when an item
     * is tapped, so it needs no context at creation.
     */
    private val homeworkAdapter = createAdapter()
    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeworkListViewModel::class.java)
    }
    /**
     * Dates are kept as year-month-day strings without zero padding; an empty string means no
     * range has been chosen yet.
     */
    private var dateFrom = ""
    private var dateTo = ""
    private lateinit var dateRangePicker: DateRangePickerDialog

    /**
     * Assigned first in onCreateView with an empty list, then replaced each time the class list
     * emits, so the spinner filter never reads it uninitialized.
     */
    private lateinit var classListAdapter: ArrayAdapter<ClassListModel>

    /**
     * A range counts as missing if either end is blank, so a half-restored range is treated like
     * no range.
     */
    private fun hasEmptyDate(): Boolean {
        return dateFrom.isBlank() || dateTo.isBlank()
    }

    private fun clearSubtitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = ""
    }

    private fun loadHomework(fromDate: String?, toDate: String?) {
        val args = buildArgs(fromDate, toDate, getEmployeeId())
        viewModel.requestHomework(args)
    }

    /**
     * Reads the int preference stored under "employee_id" on every call, so each request uses the
     * current stored value.
     */
    private fun getEmployeeId(): Int {
        val preferenceStore = PreferenceStore(context)
        return preferenceStore.getIntPref("employee_id")
    }

    private fun createAdapter(): HomeworkAdapter {
        return HomeworkAdapter(object : HomeworkAdapter.OnHomeworkClickListener {
            override fun onHomeworkClick(homeworkUI: HomeworkUi) {
                HomeworkDetailsFragment.newInstance(homeworkUI).let {
                    it.isCancelable = false
                    // The context is cast to TeacherDashboardActivity, so this fragment must be
                    // hosted by that activity for the details dialog to open.
                    it.show(
                        (context as TeacherDashboardActivity).supportFragmentManager,
                        it.tag
                    )
                }
            }
        })
    }

    private fun observeHomework() {
        // Every response first stops the pull-to-refresh spinner, refreshes the subtitle and shows
        // the list; the checks below may then swap in the empty message instead.
        viewModel.observeHomework().observe(viewLifecycleOwner, Observer { response ->
            binding.srvRefresh.isRefreshing = false
            updateSubtitle()
            showList()
            var shouldContinueResponseCheck = true
            // The flag makes the failure, empty and success branches exclusive, so only the first
            // matching message is shown.
            if (shouldContinueResponseCheck && response.wasFailure()) {
                showEmptyMessage("Couldn't get homework list")
                shouldContinueResponseCheck = false
            }
            val homeworkList = response.data
            if (shouldContinueResponseCheck && homeworkList.isNullOrEmpty()) {
                showEmptyMessage("No homework list found")
                shouldContinueResponseCheck = false
            }
            if (shouldContinueResponseCheck) {
                //After this point the value homeworkList is safe to access
                homeworkAdapter.setHomeworkList(homeworkList)

                // The listener is reinstalled for each successful response so that it filters the
                // latest list instead of an older one.
                binding.selectClass.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // An item is kept only when both its section name and class name equal
                        // those of the chosen spinner entry; for example, an entry with section
                        // "A" keeps only items whose sectionName is also "A" and whose className
                        // also matches.
                        val data = homeworkList!!.filter {
                            val matchedSection =
                                it.sectionName == classListAdapter.getItem(position)?.section

                            val matchedClass =
                                it.className == classListAdapter.getItem(position)?.className

                            matchedSection && matchedClass
                        }
                        homeworkAdapter.setHomeworkList(data)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        TODO("Not yet implemented")
                    }
                }

                // This filtered list replaces the full list set just above. If nothing is
                // selected, both compared values are null, so only items with null section and
                // class names remain.
                homeworkAdapter.setHomeworkList(homeworkList!!.filter {

                    val matchedSection =
                        it.sectionName == (binding.selectClass.selectedItem as ClassListModel?)?.section

                    val matchedClass =
                        it.className == (binding.selectClass.selectedItem as ClassListModel?)?.className

                    matchedSection && matchedClass
                })
            }
        })
    }

    /**
     * The keys come from the view model, so the Bundle layout always matches what requestHomework
     * reads.
     */
    private fun buildArgs(fromDate: String?, toDate: String?, employeeId: Int): Bundle {
        return Bundle().apply {
            context?.let {
                putInt(viewModel.employeeIdKey, employeeId)
                putString(viewModel.fromDateKey, fromDate)
                putString(viewModel.toDateKey, toDate)
            }
        }
    }

    private fun showEmptyMessage(message: String) {
        binding.tvEmptyStateHomeworkList.text = message
        showEmptyView()
    }

    private fun updateSubtitle() {
        val fromDate = LocaleHelper.localizeText(dateFrom)
        val toDate = LocaleHelper.localizeText(dateTo)
        // The subtitle shows the localized from-date and to-date joined by a string resource,
        // built from the fields rather than from the response.
        val subtitleText = "$fromDate ${resources.getString(R.string.from_date_is)} $toDate"
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitleText
    }

    private fun updateTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.homework_list)
    }


    private fun showDateRangePicker() {
        dateRangePicker = DateRangePickerDialog.newInstance().apply {
            setListener(object : DateRangePickerDialog.OnDateRangeSelectedListener {
                // On a chosen range the dates are stored and the spinner shown before the
                // connectivity check, so a failed check replaces the spinner with the
                // no-connection message instead of sending a request.
                override fun onDateRangeSelected(fromDate: String, mid: String, toDate: String) {
                    setDateRange(fromDate, toDate)
                    showLoading()
                    if (this@HomeworkListFragment.context?.let { NetworkUtils.isConnected(it) } != true) {
                        showEmptyMessage("No Internet Connection")
                    } else loadHomework(fromDate, toDate)
                }
            })
        }
        // Shown on childFragmentManager, so the dialog is tied to this fragment.
        dateRangePicker.show(childFragmentManager, dateRangePicker.tag)
    }

    /**
     * Each of the three visibility helpers leaves exactly one of the message, progress bar and
     * list visible.
     */
    private fun showEmptyView() {
        binding.apply {
            tvEmptyStateHomeworkList.visibility = View.VISIBLE
            pbHomeworkList.visibility = View.GONE
            rvHomeworkList.visibility = View.GONE
        }
    }

    private fun showList() {
        binding.apply {
            rvHomeworkList.visibility = View.VISIBLE
            pbHomeworkList.visibility = View.GONE
            tvEmptyStateHomeworkList.visibility = View.GONE
        }
    }

    private fun setDefaultDateRange() {
        val calendar = Calendar.getInstance()

        // Calendar months are zero-based, hence the +1; January 5 gives year-1-5.
        dateTo =
            "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
        // Stepping the same Calendar back seven days yields the start of the range, crossing month
        // and year borders as needed.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        dateFrom =
            "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
        setDateRange(dateFrom, dateTo)
        // Only the request is sent here; the subtitle updates once the response arrives.
        loadHomework(dateFrom, dateTo)
    }

    private fun showLoading() {
        binding.apply {
            pbHomeworkList.visibility = View.VISIBLE
            rvHomeworkList.visibility = View.GONE
            tvEmptyStateHomeworkList.visibility = View.GONE
        }
    }

    private fun setDateRange(fromDate: String?, toDate: String?) {
        dateFrom = fromDate ?: ""
        dateTo = toDate ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is attached before any load below, so the first response reaches the view.
        observeHomework()
        // Dates saved in onSaveInstanceState are restored before the empty check, so a recreated
        // screen reloads its last range instead of the default week.
        savedInstanceState?.let { bundle ->
            setDateRange(bundle.getString("dateFrom", ""), bundle.getString("dateTo", ""))
            updateSubtitle()
        }
        binding.fabPickDate.setOnClickListener { showDateRangePicker() }
        // Each emission builds a new adapter and sets it on the spinner, replacing the placeholder
        // from onCreateView.
        viewModel.fetchClassList().observe(viewLifecycleOwner) { classList ->


            classListAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                classList
            )
            classListAdapter.setDropDownViewResource(R.layout.item_simple_drop_down)

            binding.selectClass.adapter = classListAdapter

            timber.log.Timber.d("we have ${classList.size} items in list.")


        }
        // On first creation both dates are empty, so the message shows until the default seven-day
        // range has loaded and the observer replaces it.
        if (hasEmptyDate()) {
            showEmptyMessage("No Date Selected")
            setDefaultDateRange()
        } else loadHomework(dateFrom, dateTo)

        // Refreshing reloads the current range without changing it.
        binding.srvRefresh.setOnRefreshListener {
            loadHomework(dateFrom, dateTo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeworkListBinding.inflate(inflater, container, false)


        // A placeholder adapter with no items keeps the lateinit field set until the real class
        // list arrives.
        classListAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, emptyList())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * These keys must match the ones read in onActivityCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("dateFrom", dateFrom)
            putString("dateTo", dateTo)
        }
    }

    override fun onStart() {
        super.onStart()
        // The title is set on every start because the action bar belongs to the activity and other
        // screens may change it.
        updateTitle()
    }


    override fun onStop() {
        super.onStop()
        // The subtitle is cleared on stop so this screen's date range does not stay on the shared
        // action bar.
        clearSubtitle()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filter.setOnClickListener {
            // The three choices are compared by their displayed text in onChoiceComplete, so their
            // order here fixes which branch handles each one.
            val filters = with(getString(R.string.one_week)) {
                arrayOf(this, getString(R.string.one_month), getString(R.string.custom_range))
            }
            FilterChoiceDialogs.INSTANCE.showSingleChoice(
                requireContext(),
                filters,
                object : FilterChoiceDialogs.OnFilterChoiceCompleteListener {
                    override fun onChoiceComplete(value: String) {
                        val calendar: java.util.Calendar? =
                            when (value) {
                                filters[0] -> {
                                    // The one-week branch sets dateTo to today and returns the
                                    // calendar moved back seven days, from which dateFrom is built
                                    // below.
                                    Calendar.getInstance().also {
                                        dateTo =
                                            "${it[Calendar.YEAR]}-${it[Calendar.MONTH] + 1}-${it[Calendar.DAY_OF_MONTH]}"
                                        it.add(Calendar.DAY_OF_MONTH, -7)
                                    }
                                }
                                filters[1] -> {
                                    Calendar.getInstance().also {
                                        dateTo =
                                            "${it[Calendar.YEAR]}-${it[Calendar.MONTH] + 1}-${it[Calendar.DAY_OF_MONTH]}"
                                        // Moves back by the number of days in the current month,
                                        // so in a 30-day month the range covers the last 30 days
                                        // and in a 31-day month the last 31.
                                        it.add(
                                            Calendar.DAY_OF_MONTH,
                                            -it.getActualMaximum(Calendar.DAY_OF_MONTH)
                                        )
                                    }
                                }
                                // The picker loads again on its own once a range is chosen; this
                                // branch returns null, so dateFrom stays as it was for the reload
                                // below.
                                filters[2] -> {
                                    showDateRangePicker()
                                    null
                                }
                                else -> null
                            }
                        // Without a preset range the current dates are reloaded as they are
                        if (calendar != null) {
                            dateFrom =
                                "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
                        }
                        setDateRange(dateFrom, dateTo)
                        loadHomework(dateFrom, dateTo)
                    }

                })
        }
        // The list uses a vertical LinearLayoutManager and the adapter created with the fragment,
        // so responses only need to replace the adapter's data.
        with(binding.rvHomeworkList) {
            layoutManager = LinearLayoutManager(context)
            adapter = homeworkAdapter
        }
    }


    companion object {
        fun newInstance() = HomeworkListFragment()
    }
}
