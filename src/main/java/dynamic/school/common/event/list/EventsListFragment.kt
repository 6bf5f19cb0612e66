/*
 * Shows the events of one Nepali month in a RecyclerView that is the fragment's whole view,
 * starting with the month that holds today. loadEventsForDate turns an English date into its
 * Nepali month and asks EventViewModel for that month's events. The shared observer replaces the
 * adapter with each result, and it tells the listener only when the result's status flag is set.
 */
package dynamic.school.common.event.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.common.calendar.model.NepaliDate
import dynamic.school.informatics.mvvm.model.EventModel
import dynamic.school.upcoming.adapter.UpcomingEventAdapter
import dynamic.school.utils.NepaliDateConverter
import dynamic.school.viewmodel.EventViewModel
import java.util.Calendar

/**
 * Lists the events of one Nepali month (today's at first) and hands the fetched events to its listener.
 */
class EventsListFragment : Fragment() {

    interface OnEventFetchedListener {
        fun onEventSelected(model: EventModel)
    }

    companion object {
        @JvmStatic
        fun newInstance(): EventsListFragment = EventsListFragment()
    }

    private var listener: OnEventFetchedListener? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: EventViewModel

    private val eventObserver = Observer<EventModel> { model ->
        recyclerView.adapter = UpcomingEventAdapter(model.data ?: ArrayList())
        if (model.isStatus) listener?.onEventSelected(model)
    }

    fun setOnEventFetchedListener(listener: OnEventFetchedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view as RecyclerView
        viewModel = ViewModelProvider(this).get(EventViewModel::class.java)
        loadEventsForDate(null)
    }

    /** Loads the events of the Nepali month that holds the given English date (today when null). */
    fun loadEventsForDate(date: NepaliDate?) {
        val day = date ?: Calendar.getInstance().let {
            NepaliDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }
        // The date is read as English and converted to find the Nepali year and month. That
        // month's first and last days, the last from daysInMonth, are converted back to English to
        // bound the request.
        val bs = day.toNepaliDate()
        val from = NepaliDate(bs.year, bs.month, 1).toEnglishDate()
        val to = NepaliDate(bs.year, bs.month, NepaliDateConverter.daysInMonth(bs.year, bs.month)).toEnglishDate()
        // The later date goes first and the earlier second, both as year-month-day without zero
        // padding. viewModel is set in onViewCreated, so this must not run before it.
        viewModel.fetchEvents("${to.year}-${to.month}-${to.day}", "${from.year}-${from.month}-${from.day}", true)
            .observe(viewLifecycleOwner, eventObserver)
    }
}
