/*
 * Binds a grid of calendar day cells from a list of DateItem and reports taps to one optional
 * listener. Each cell shows the Nepali and English day numbers, red on holidays and black
 * otherwise, on the item's own background colour when it has an event.
 */
package dynamic.school.common.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.local.DateItem
import dynamic.school.eisJanNep.R
import dynamic.school.viewholder.CalendarDayViewHolder

/** The day cells of one Nepali month; a day with an event takes the event's colour. */
class CalendarAdapter : RecyclerView.Adapter<CalendarDayViewHolder>() {

    fun interface OnCellClickListener {
        fun onCellClicked(dateItem: DateItem)
    }

    private val dates = ArrayList<DateItem>()
    private var listener: OnCellClickListener? = null

    fun setDates(dates: List<DateItem>) {
        val copy = ArrayList(dates)
        this.dates.clear()
        this.dates.addAll(copy)
        notifyDataSetChanged()
    }

    fun setOnCellClickedListener(listener: OnCellClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder =
        CalendarDayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_item_calendar_day, parent, false))

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        val item = dates[position]
        holder.day.text = item.date
        holder.engDay.text = item.adDate
        // Setting a transparent background when there is no event stops a recycled cell from
        // keeping the colour of the cell it showed before.
        holder.root.setBackgroundColor(if (item.hasEvent) item.bgColor else Color.TRANSPARENT)
        val textColor = if (item.isHoliday) Color.RED else Color.BLACK
        holder.day.setTextColor(textColor)
        holder.engDay.setTextColor(textColor)
        // Blank padding cells have an empty date, so taps on them are ignored and the listener
        // sees only real days.
        holder.root.setOnClickListener { if (item.date.isNotEmpty()) listener?.onCellClicked(item) }
    }
}
