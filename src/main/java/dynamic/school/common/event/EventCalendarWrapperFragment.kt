/*
 * Hosts a calendar child fragment and an events list child fragment, and routes callbacks between
 * them and a fragment-scoped EventViewModel. When the list has fetched events, they go to the
 * calendar for display and into the view model for lookups. A tapped calendar cell is resolved
 * through the view model and shown in a dialog, or a toast if nothing matches. Selecting a date in
 * the calendar asks the list to load that date's events, and swipe-to-refresh rebuilds both
 * children from scratch.
 */
package dynamic.school.common.event

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dynamic.school.common.calendar.CalendarCallbacks
import dynamic.school.common.calendar.RefreshedCalendarFragment
import dynamic.school.common.calendar.listener.DateSelectionListener
import dynamic.school.common.calendar.model.NepaliCalendarUtils
import dynamic.school.common.calendar.model.NepaliDate
import dynamic.school.common.event.list.EventsListFragment
import dynamic.school.data.local.DateItem
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.model.EventModel
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import kotlin.jvm.internal.Ref

class EventCalendarWrapperFragment : Fragment(),
    DateSelectionListener,
    EventsListFragment.OnEventFetchedListener, CalendarCallbacks.CalendarEventListener {

    private lateinit var viewModel: EventViewModel
    private lateinit var rcf: RefreshedCalendarFragment
    private lateinit var eventList: EventsListFragment
    private lateinit var swipeRefresh: SwipeRefreshLayout

    private fun initChildFragments() {
        // Posting to the view defers child creation until the view is attached and laid out; if
        // the view is null, nothing is created. rcf and eventList are assigned only inside this
        // block, so callbacks that use them depend on it having run.
        view?.post {
            rcf = RefreshedCalendarFragment.newInstance().also {
                it.setOnDateChangedCallback(this)
                it.setOnCellClickedListener(this)
            }

            eventList = EventsListFragment.newInstance().also {
                it.setOnEventFetchedListener(this)
            }


            // replace swaps any earlier instance out of the container, which is how a refresh
            // installs fresh children with fresh listeners.
            childFragmentManager.beginTransaction()
                .replace(R.id.calendar_fragment, rcf)
                .commit()
            childFragmentManager.beginTransaction()
                .replace(R.id.event_list_fragment, eventList)
                .commit()
        }


    }

    companion object Factory {
        @JvmField // Java callers write EventCalendarWrapperFragment.factory.newInstance()
        val factory = this

        fun newInstance(): EventCalendarWrapperFragment {
            return EventCalendarWrapperFragment()
        }
    }


    /**
     * The calendar gets the events only when the status flag is set, but the view model always
     * receives the data, replacing what it held before.
     */
    override fun onEventSelected(model: EventModel) {
        if (model.isStatus) {
            rcf.updateEvents(model.data)
        }
        viewModel.addEvents(model.data)

    }

    override fun onDateClicked(dateItem: DateItem) {
        // For a cell with date 5, month 1 and year 2080, this gives "5 <name of month 1>,2080".
        val infoBoxTitle =
            "${dateItem.date} ${NepaliCalendarUtils.getMonthName(dateItem.month.toInt())},${dateItem.year}"
        val dataBean =
            viewModel.findEventForDate(dateItem)
        dataBean?.let {

            // The holder lets the button listener, which is built before the dialog exists, reach
            // the dialog once it is created.
            val dialogRef: Ref.ObjectRef<AlertDialog?> = Ref.ObjectRef()
            dialogRef.element = null
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(infoBoxTitle)
            // The two-argument fromHtml with legacy mode exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMessage(
                    Html.fromHtml(
                        it.content,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                builder.setMessage(
                    Html.fromHtml(
                        it.content
                    )
                )
            }
            builder.setNeutralButton(
                "Ok",
                (DismissListener(dialogRef) as DialogInterface.OnClickListener)
            )
            dialogRef.element = builder.create()
            dialogRef.element?.show()
        } ?: run {
            Toast.makeText(
                requireActivity(),
                "$infoBoxTitle : content not found!",
                Toast.LENGTH_LONG
            ).show()
        }


    }

    /**
     * Dismisses through the shared holder, so it does nothing if the dialog was never assigned.
     */
    private class DismissListener(private val dialogRef: Ref.ObjectRef<AlertDialog?>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialogRef.element?.dismiss()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the event list survives configuration changes but is not
        // shared with the host activity.
        viewModel = ViewModelProvider(this).get(EventViewModel::class.java)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears the items the host activity put in the menu while this screen is shown.
        menu.clear()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.event_calendar_wrapper_fragment, container, false)


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)


        // Only the three known hosts get the title; any other activity is left unchanged.
        // DashboardActivity also has its settings item hidden.
        when (val act = activity) {
            is StudentDashBoardActivity -> {
                act.setActionBarTitle(
                    getString(
                        R.string.event_calendar
                    )
                )

            }
            is DashboardActivity -> {
                act.setSettingMenuVisible(false)
                act.setActionBarTitle(getString(R.string.event_calendar))

            }
            is TeacherDashboardActivity -> {
                act.setActionBarTitle(getString(R.string.event_calendar))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener {
            // The spinner is stopped at once rather than when the children finish reloading.
            swipeRefresh.isRefreshing = false
            initChildFragments()

        }

        initChildFragments()


    }

    override fun onDateSelected(date: NepaliDate?) {
        // The date may be null and is passed on as is.
        eventList.loadEventsForDate(date)
    }
}
