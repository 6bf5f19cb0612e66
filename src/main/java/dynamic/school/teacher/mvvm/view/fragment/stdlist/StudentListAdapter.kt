/*
 * Binds a list of NewStudentUi items to a RecyclerView as a table: position 0 is a header row and
 * every later position is a student row. Column widths arrive through setColumnWidths and are
 * applied once per holder when it is created, so they must be set before the first holder is made.
 * Binding then only writes the texts and toggles the icons. Row taps are routed by adapter
 * position to the StudentClickListener supplied by the owner.
 */
package dynamic.school.teacher.mvvm.view.fragment.stdlist

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.local.NewStudentUi
import dynamic.school.eisJanNep.R
import kotlin.math.min

class StudentListAdapter(
    mContext: Context,
    private val mOnStudentClickListener: StudentClickListener,
    private val mDataList: ArrayList<NewStudentUi> = ArrayList()
) : RecyclerView.Adapter<StudentListAdapter.BaseStudentViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)

    private lateinit var adjustableWidth: SparseArray<Int>

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Only position 0 is the header (type 1). Every other position is a student row (type 2), so
     * the first item in mDataList must be the header item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 2
        }
    }

    /**
     * Appends to the end and reports the inserted range starting at the old size. For example,
     * adding 30 items to an empty list notifies positions 0 to 29.
     */
    fun addItems(data: List<NewStudentUi>) {
        val startIndex = mDataList.size
        mDataList.addAll(data)
        notifyItemRangeInserted(startIndex, data.size)
    }

    fun setColumnWidths(adjustableWidth: SparseArray<Int>) {
        this.adjustableWidth = adjustableWidth
    }

    /**
     * Header and student rows share the six text columns. The icons exist only in student rows: a
     * submitted item shows the edit and info icons, and an unsubmitted one shows only the second
     * edit icon.
     */
    override fun onBindViewHolder(holder: BaseStudentViewHolder, position: Int) {
        val item = mDataList[position]
        holder.statusView.text = item.status
        holder.snView.text = item.sn
        holder.nameView.text = item.name
        holder.rollNoView.text = item.rollNo
        holder.homeworkTypeView.text = item.homeworkType
        holder.submittedDateView.text = item.submittedDate
        if (holder is ActionViewHolder) {
            if (item.isSubmitted) {
                holder.editHomeworkView.isVisible = true
                holder.showInfoView.isVisible = true
                holder.editHomework2View.isVisible = false
            } else {
                holder.editHomeworkView.isVisible = false
                holder.showInfoView.isVisible = false
                holder.editHomework2View.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStudentViewHolder {
        val holder = when (viewType) {
            1 -> {
                val itemView = inflater.inflate(
                    R.layout.item_new_student_head,
                    parent,
                    false
                )
                HeaderViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(
                    R.layout.item_new_student,
                    parent,
                    false
                )
                // Listeners are set once per holder and read adapterPosition at tap time, so a
                // recycled holder reports the item it is currently showing.
                ActionViewHolder(itemView).apply {
                    editHomeworkView.setOnClickListener {
                        mOnStudentClickListener.onEditHomeworkClick(mDataList[adapterPosition])
                    }
                    showInfoView.setOnClickListener {
                        mOnStudentClickListener.onInfoClick(mDataList[adapterPosition])
                    }
                    nameView.setOnClickListener {
                        mOnStudentClickListener.onStudentClick(mDataList[adapterPosition])
                    }
                }
            }
        }
        applyColumnWidths(holder)
        return holder
    }

    // Gives each text column of the row the width measured for that column.
    private fun applyColumnWidths(holder: BaseStudentViewHolder) {
        // Reading this lateinit field throws if setColumnWidths was never called. An empty array
        // leaves the widths from the layout untouched.
        val columns = this.adjustableWidth.size()
        if (columns == 0)
            return
        val container = holder.itemView as ViewGroup
        // Child i is paired with the i-th key in the array, not with a key looked up by i; with
        // keys 0 to 6 the two match. Children that are not TextViews are skipped but still use up
        // a slot. With 7 widths, only the first 7 children are sized.
        for (index in 0 until min(container.childCount, columns)) {
            (container.getChildAt(index) as? TextView)?.let {
                // The cast requires each sized TextView to be a direct child of a
                // ConstraintLayout.
                val params = (it.layoutParams as ConstraintLayout.LayoutParams)
                val keyIndex = adjustableWidth.keyAt(index)
                val constrainedWidth = adjustableWidth.get(keyIndex)
                params.width = constrainedWidth
                it.layoutParams = params
            }
        }

    }

    interface StudentClickListener {
        fun onInfoClick(model: NewStudentUi)
        fun onStudentClick(model: NewStudentUi)
        fun onEditHomeworkClick(model: NewStudentUi)
    }

    /**
     * Both row layouts must contain all six ids, since each view is stored in a non-null field.
     */
    abstract class BaseStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusView: TextView = itemView.findViewById(R.id.textView112)
        val snView: TextView = itemView.findViewById(R.id.textView107)
        val nameView: TextView = itemView.findViewById(R.id.textView108)
        val rollNoView: TextView = itemView.findViewById(R.id.textView109)
        val homeworkTypeView: TextView = itemView.findViewById(R.id.textView110)
        val submittedDateView: TextView = itemView.findViewById(R.id.textView111)
    }

    class HeaderViewHolder(itemView: View) : BaseStudentViewHolder(itemView)

    class ActionViewHolder(itemView: View) : BaseStudentViewHolder(itemView) {
        val editHomeworkView: ImageView = itemView.findViewById(R.id.edit_homework)
        val showInfoView: ImageView = itemView.findViewById(R.id.show_info)
        val editHomework2View: ImageView = itemView.findViewById(R.id.edit_homework2)
    }
}
