/*
 * Shows a seven-column RecyclerView grid of calendar dates with buttons that move the shown month
 * or year back and forward. Each navigation click takes the new month's dates from
 * CalendarController, hands them to CalendarAdapter, refreshes the month and year labels from the
 * controller's meta, and then reports the selected date to the registered DateSelectionListener.
 * updateEvents marks days that have events off the main thread and gives the marked list to the
 * adapter on the main thread. The cell click listener reaches the adapter only if it is set before
 * onViewCreated runs.
 */
package dynamic.school.common.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.common.calendar.listener.DateSelectionListener
import dynamic.school.common.calendar.model.NepaliDate
import dynamic.school.data.local.DateItem
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.model.EventModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshedCalendarFragment : Fragment() {

    companion object Factory {
        @JvmField // Java callers write RefreshedCalendarFragment.factory.newInstance()
        val factory = this

        fun newInstance(): RefreshedCalendarFragment = RefreshedCalendarFragment()
    }

    private lateinit var rvCalendar: RecyclerView
    private lateinit var tvMonth: TextView
    private lateinit var tvYear: TextView
    private lateinit var mAdapterRvCalendar: CalendarAdapter

    /**
     * The controller is built on first use rather than taken from a ViewModelProvider, so the
     * shown month and selection belong to this fragment instance alone.
     */
    private val viewModel by lazy { CalendarController() }

    // number of columns in the calendar grid
    private val spanCount: Int = 7

    /**
     * Stays null until setOnDateChangedCallback is called; until then notifyDateChanged does
     * nothing.
     */
    private var onDateChangedCallback: DateSelectionListener? = null

    private fun updateMonthYearLabels() {
        val currentDate = viewModel.getMeta()
        tvMonth.text = currentDate.month
        tvYear.text = currentDate.year

        timber.log.Timber.d(
            "current month is " + currentDate.month + "   and current year is " + currentDate.year
        )

    }

    /**
     * Passes the result of clone() on the controller's selected date, or null when there is no
     * selection.
     */
    private fun notifyDateChanged() {

        onDateChangedCallback?.onDateSelected(
            viewModel.getSelectedDate()?.clone()
        )
    }

    /**
     * Reading this before it is set throws, so onViewCreated checks isInitialized first; a
     * listener set after the view exists does not reach the current adapter.
     */
    private lateinit var onCellClickedListener: CalendarAdapter.OnCellClickListener

    fun setOnCellClickedListener(onCellClickedListener: CalendarAdapter.OnCellClickListener) {
        this.onCellClickedListener = onCellClickedListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val calendarViewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.refreshed_calendar_fragment, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvYear = view.findViewById(R.id.gpfYear)
        tvMonth = view.findViewById(R.id.gpfMonth)

        mAdapterRvCalendar = CalendarAdapter()
        if (::onCellClickedListener.isInitialized)
            mAdapterRvCalendar.setOnCellClickedListener(onCellClickedListener)

        rvCalendar = view.findViewById(R.id.nepaliDateList)
        // Seven columns make each grid row one week.
        rvCalendar.layoutManager = GridLayoutManager(requireContext(), spanCount)
        rvCalendar.setHasFixedSize(true)
        rvCalendar.adapter = mAdapterRvCalendar

        // Deferred with post so the first month's dates and labels are filled once the setup in
        // this method has finished.
        view.post {
            mAdapterRvCalendar.setDates(viewModel.getCurrentMonthDates())
            updateMonthYearLabels()
        }

        // The order matters: the labels read the controller's meta only after nextMonth has moved
        // it, and listeners are told last.
        view.findViewById<ImageButton>(R.id.gpfNextMonth).setOnClickListener {
            mAdapterRvCalendar.setDates(viewModel.nextMonth())
            updateMonthYearLabels()
            notifyDateChanged()
        }

        view.findViewById<ImageButton>(R.id.gpfNextYear).setOnClickListener {
            mAdapterRvCalendar.setDates(viewModel.nextYear())
            updateMonthYearLabels()
            notifyDateChanged()
        }

        view.findViewById<ImageButton>(R.id.gpfPrevMonth).setOnClickListener {
            mAdapterRvCalendar.setDates(viewModel.prevMonth())
            updateMonthYearLabels()
            notifyDateChanged()
        }

        view.findViewById<ImageButton>(R.id.gpfPrevYear).setOnClickListener {
            mAdapterRvCalendar.setDates(viewModel.prevYear())
            updateMonthYearLabels()
            notifyDateChanged()
        }

    }

    fun setOnDateChangedCallback(onDateChangedCallback: DateSelectionListener) {
        this.onDateChangedCallback = onDateChangedCallback

    }

    /**
     * Unlike notifyDateChanged, this returns the controller's own object without calling clone().
     */
    fun getSelectedDate(): NepaliDate? = viewModel.getSelectedDate()

    fun updateEvents(models: List<EventModel.DataBean>) {

        /**
         * Marks the dates of the shown month that have events, then hands
         * the updated dates to the adapter on the main thread.
         * */

        GlobalScope.launch {
            // The coroutine is launched on GlobalScope, so it is not tied to this fragment's
            // lifecycle and may run after the view has been destroyed.
            val currentMonthDates = viewModel.getCurrentMonthDates()

            withContext (Dispatchers.Default) {
                val mSize = models.size
                val rSize = currentMonthDates.size

                /**
                 * Loop over all events.
                 * */
                for(i in 0 ..<mSize) {
                    val currentModel = models[i]

                    val forDate = currentModel.forDate
                    // Keeps the text before the first "T" and splits it on "-"; an event whose
                    // date does not give exactly three parts is skipped.
                    val ymd = forDate.substringBefore("T")
                    val sr = ymd.split("-")

                    if(sr.size != 3)
                        continue

                    timber.log.Timber.d("we have ymd[%s - %s - %s]", sr[0], sr[1], sr[2])

                    /**
                     * Searching for the event's date among the dates of the month.
                     * */
                    for(dayIndex in 0 ..<rSize) {
                        val item  = currentMonthDates[dayIndex]

                        try {

                            // Parts are compared as integers, so a zero-padded month or day still
                            // matches; a part that is not a number throws and is caught below,
                            // skipping only that day.
                            if (item.adYear.toInt() == sr[0].toInt() && item.adMonth.toInt() == sr[1].toInt() && item.adDate.toInt() == sr[2].toInt()) {
                                item.isHoliday = currentModel.isHoliday

                                // parseColor throws on a colour code it cannot read; the catch
                                // below keeps the loop going, and hasEvent stays unset for that
                                // day.
                                item.bgColor = Color.parseColor(currentModel.getColorCode())
                                item.hasEvent = true

                                currentMonthDates[dayIndex] = item
                                timber.log.Timber.d("we have matched for %s-%s-%s", item.adYear, item.adMonth, item.adDate)
                            } else {
                                timber.log.Timber.d("not matched for ymd[%s - %s - %s] and item[%s - %s - %s]", sr[0], sr[1], sr[2], item.adYear, item.adMonth, item.adDate)
                            }

                        } catch (e: Exception) {
                            timber.log.Timber.d(e, "POssibly a conversion error.")
                        }
                    }
                }
            }

            // The adapter is a view component, so the marked dates are handed over on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
            mAdapterRvCalendar.setDates(currentMonthDates)
            }

        }

    }

}
