/*
 * Adapts a generic item list, replaced whole by updateItems, into two-line platform rows. A
 * TeacherOnlineClassEntity shows its subject, plus the user name and creation time. Any other item
 * shows its toString() and the user name alone. Tapping a row passes its item to the listener.
 */
package dynamic.school.utils.view

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassEntity

/** The rows of ListFragment: a class the teacher hosted lately (subject, host, start time); a tap joins it. */
class ItemAdapter<T>(
    private val context: Context,
    private val userName: String,
    private val listener: ItemClickListener<T>
) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    interface ItemClickListener<T> {
        fun onItemClick(item: T)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    private val items = mutableListOf<T>()

    /**
     * Copies the given items into the adapter's own list and redraws every row, with no diff.
     */
    fun updateItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val entity = item as? TeacherOnlineClassEntity
        holder.title.text = entity?.subject ?: item.toString()
        holder.subtitle.text = if (entity == null) userName
        else "$userName · " + DateFormat.format("hh:mm a", entity.createdAt)
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
