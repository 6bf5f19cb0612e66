/*
 * Lists the birthdays held in DashboardSummaryCache.todayBirthDays, building the list once when
 * the view is created. The cached list is copied first, so the adapter works on a snapshot, and
 * later changes to the cache do not reach the screen until the view is built again. Nothing is
 * loaded here, so the shared layout's progress bar is hidden at once, and its empty layout shows
 * when the copy has no entries.
 */
package dynamic.school.administrator.mvvm.view.birthdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.administrator.mvvm.model.ReturnAdminDashboardModel.TodayBirthDayBean
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment
import dynamic.school.common.DashboardSummaryCache
import dynamic.school.eisJanNep.R

/**
 * Students and teachers whose birthday is today, as the dashboard last loaded them.
 */
class TodayBirthdaysFragment : AdministratorBaseFragment() {

    companion object {
        /**
         * Sets the title from the base class, which loadFragment uses as the screen's tag and
         * toolbar title.
         */
        fun newInstance(title: String): TodayBirthdaysFragment {
            val fragment = TodayBirthdaysFragment()
            fragment.title = title
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val birthdays = ArrayList(DashboardSummaryCache.todayBirthDays)

        // The ?. calls skip any of these views that the inflated layout does not contain.
        view.findViewById<View>(R.id.progressbar)?.visibility = View.GONE
        view.findViewById<View>(R.id.empty_layout)?.visibility = if (birthdays.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BirthdayAdapter(birthdays)
        }
    }

    private class BirthdayAdapter(private val birthdays: List<TodayBirthDayBean>) :
        RecyclerView.Adapter<BirthdayAdapter.BirthdayViewHolder>() {

        class BirthdayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView? = itemView.findViewById(R.id.iabName)
            val className: TextView? = itemView.findViewById(R.id.iabClass)
            val contact: TextView? = itemView.findViewById(R.id.iabContact)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BirthdayViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_admin_birthday, parent, false)
            return BirthdayViewHolder(view)
        }

        override fun getItemCount(): Int = birthdays.size

        override fun onBindViewHolder(holder: BirthdayViewHolder, position: Int) {
            val birthday = birthdays[position]
            val res = holder.itemView.resources
            holder.name?.text = birthday.name
            // A student shows class and section joined by a space, with a null part written as
            // empty text, so a missing section still leaves the class and a trailing space. Anyone
            // who is not a student shows the teachers label.
            holder.className?.text = if (birthday.isIsStudent)
                "${birthday.className ?: ""} ${birthday.sectionName ?: ""}"
            else res.getString(R.string.teachers)
            holder.contact?.text = birthday.contactNo
        }
    }
}
