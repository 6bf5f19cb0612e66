/*
 * Binds each student's mark-entry model to a recycled row holding theory, practical and grade
 * fields plus absent checkboxes. On each bind the row's old text watchers are detached, field
 * visibility is chosen from the paper type, the fields are filled from the model, and only then
 * are fresh watchers attached, so filling the fields never writes back into a model. Edits then
 * flow from the watchers into the model, while the absent checkboxes flip flags on the model and
 * ask for the row to be rebound. The sort methods reorder the backing list in place and redraw
 * every row.
 */
package dynamic.school.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dynamic.school.eisJanNep.R
import dynamic.school.ui.teacher.holder.MarksViewHolder
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

import timber.log.Timber

class MarksEntryAdapter(
    private val context: Context,
    listForMarkEntryModel: List<StudentListForMarkEntryModel>
) : RecyclerView.Adapter<MarksViewHolder>() {

    private val models = listForMarkEntryModel

    /**
     * Maps each EditText to the watcher currently attached to it, so a recycled view's watcher for
     * its previous student can be found and removed; it holds at most one entry per view.
     */
    private val watchers = HashMap<View, TextWatcher>()

    /**
     * This is the constructor's list cast to ArrayList, not a copy, so sorting here reorders the
     * caller's list too; passing any other List type fails the cast with ClassCastException.
     */
    private var items: ArrayList<StudentListForMarkEntryModel>? =
        listForMarkEntryModel as ArrayList<StudentListForMarkEntryModel>

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MarksViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.single_teacher_marks_entry, parent, false)
        return MarksViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MarksViewHolder, position: Int) {
        // A null list binds nothing.
        val model = items?.get(position) ?: return

        // Watchers are detached first because the holder may last have been bound to another
        // student; otherwise the setText calls below would fire that student's watcher and write
        // this row's values into the wrong model.
        removeWatcher(holder.etTheoryMarks)
        removeWatcher(holder.etPracticalMarks)
        removeWatcher(holder.etGradingMarks)

        holder.cbPracticalAbsentStatus.isChecked = model.isIsAbsentPR
        holder.cbTheoryAbsentStatus.isChecked = model.isIsAbsentTH
        // The grading checkbox shows the theory absent flag, the same flag the grading section
        // below keys on.
        holder.cbGradingAbsentStatus.isChecked = model.isIsAbsentTH
        // The click toggles the flag and snapshots the field's current text into
        // prevPracticalMarks (empty or non-numeric gives 0f), then rebinds the row. The snapshot
        // is whatever the field shows at click time, so unticking a row that shows "0" stores 0f.
        holder.cbPracticalAbsentStatus.setOnClickListener {
            model.isIsAbsentPR = !model.isIsAbsentPR

            if (holder.etPracticalMarks.text.isNullOrEmpty()) {
                model.prevPracticalMarks = 0f
            } else {
                model.prevPracticalMarks = holder.etPracticalMarks.text.toString().toFloatOrNull() ?: 0f
            }

            // notifyItemChanged makes RecyclerView call onBindViewHolder again for this row, which
            // re-applies the enabled state and text from the updated flag.
            notifyItemChanged(position)
            notifyItemMoved(position, position)
        }
        holder.cbTheoryAbsentStatus.setOnClickListener {
            model.isIsAbsentTH = !model.isIsAbsentTH

            if (TextUtils.isEmpty(holder.etTheoryMarks.text.toString())) {
                model.prevTheoryMarks = 0f
            } else {
                model.prevTheoryMarks = holder.etTheoryMarks.text.toString().toFloatOrNull() ?: 0f
            }

            notifyItemChanged(position)
            notifyItemMoved(position, position)
        }
        // This listener is empty, so a click toggles the box on screen but changes no model field,
        // and the next bind resets it from isIsAbsentTH.
        holder.cbGradingAbsentStatus.setOnClickListener {
        }

        if (model.symbolNo != null) {
            holder.tvSymbolNumber.text = model.symbolNo
        }
        if (model.regdNo != null) {
            holder.tvRegdNumber.text = model.regdNo
        }
        holder.tvId.text = "${model.autoNumber}"
        holder.tvName.text = model.name.toString()


//        1:theory 2:pr. 3:theory + practical 4:grading using grades, any other:all
        when (model.paperType) {
            1 ->  // 1:= theory
                showTheoryOnlyFields(holder)
            2 ->  // 2 = practical
                showPracticalOnlyFields(holder)
            3 ->  // 3 = theory and practical
                showTheoryAndPracticalFields(holder)
            4 ->  // 4 = grading
                showGradingOnlyFields(holder)
            else ->  // any other type => all
                showAllFields(holder)
        }

        holder.tvRollNumber.text = model.rollNo.toString()

        /*
         * Set text of theory marks, practical marks and grade according to the data available.
         */
        //Theory marks:: if absent then marks==0 else past marks else available mark else 0
        if (model.isIsAbsentTH) { //absent
            // Absent rows are locked and shown as "0", and the theory mark is flagged valid
            // whatever the field's text is.
            disableTheoryMarks(holder)
            clearTheoryMarks(holder)
            model.setTheoryMarksValid(true)
        } else { //not absent
            enableTheoryMarks(holder)
            // For example, prevTheoryMarks 0f with obtTH "45.0" shows 45.0, while an obtTH of
            // "0.0" or blank falls through to "0".
            if (model.prevTheoryMarks != 0f) { //has past marks
                holder.etTheoryMarks.setText(model.prevTheoryMarks.toString())
            } else if (hasValidTheoryMarks(model)) { //if has marks set marks
                setTheoryText(model, holder)
            } else {
                clearTheoryMarks(holder)
            }
        }

        //Practical marks:: if absent then marks==0 else past marks else available mark else 0
        if (model.isIsAbsentPR) { //absent
            disablePracticalMarks(holder)
            clearPracticalMarks(holder)
            model.setPracticalMarksValid(true)
        } else { //not absent
            enablePracticalMarks(holder)
            // This follows the same order as theory, so a prevPracticalMarks of 32.5f shows "32.5"
            // even if obtPR holds another value.
            if (model.prevPracticalMarks != 0f) { //has past marks
                holder.etPracticalMarks.setText(model.prevPracticalMarks.toString())
            } else if (hasValidPracticalMarks(model)) { //if has marks set marks
                setPracticalText(model, holder)
            } else {
                clearPracticalMarks(holder)
            }
        }

        //Grading marks:: if [th marks] absent then marks==0 else available grade else 0
        if (model.isIsAbsentTH) { //absent
            disableGradingMarks(holder)
            clearGradingMarks(holder)
            model.setGradingMarksValid(true)
        } else { //not absent
            enableGradingMarks(holder)
            // Grades have no snapshot step like the marks do; only the stored grade or "0" is
            // shown.
            if (hasGrade(model)) { //if has marks set marks
                setGradeText(model, holder)
            } else {
                clearGradingMarks(holder)
            }
        }


        // The watchers are attached only after every setText call above, so the bind itself never
        // fires them.
        addTheoryWatcher(model, holder)
        addPracticalWatcher(model, holder)
        addGradeWatcher(model, holder)


    }

    private fun hasValidTheoryMarks(model: StudentListForMarkEntryModel): Boolean {
        // Text that is blank after trimming spaces and control characters, or is exactly "0.0",
        // counts as no marks; "0" or "0.00" are different strings and do count as marks.
        return model.obtTH != null && model.obtTH.trim { it <= ' ' }.isNotEmpty() && model.obtTH != "0.0"
    }

    private fun setTheoryText(
        model: StudentListForMarkEntryModel,
        holder: MarksViewHolder
    ) {
        holder.etTheoryMarks.setText(model.obtTH)
    }

    /**
     * This is used for absent rows and rows without marks, and it leaves the literal text "0" in
     * the field rather than an empty one.
     */
    private fun clearTheoryMarks(holder: MarksViewHolder) {
        holder.etTheoryMarks.text.clear()
        holder.etTheoryMarks.setText("0")
    }

    private fun disableTheoryMarks(holder: MarksViewHolder) {
        holder.etTheoryMarks.isEnabled = false
    }

    private fun enableTheoryMarks(holder: MarksViewHolder) {
        holder.etTheoryMarks.isEnabled = true
    }

    private fun addTheoryWatcher(
        model: StudentListForMarkEntryModel,
        holder: MarksViewHolder
    ) {
        val watcher = TheoryMarksWatcher(model, holder)
        // The watcher is recorded so the next bind of this holder can detach it.
        watchers[holder.etTheoryMarks] = watcher
        holder.etTheoryMarks.addTextChangedListener(watcher)
    }

    private fun removeWatcher(view: TextView) {
        // This does nothing when no watcher was recorded for the view, as on a freshly created
        // holder.
        watchers.remove(view)?.let { view.removeTextChangedListener(it) }
    }

    private fun hasValidPracticalMarks(model: StudentListForMarkEntryModel): Boolean {
        return model.obtPR != null && model.obtPR.trim { it <= ' ' }.isNotEmpty() && model.obtPR != "0.0"
    }

    private fun setPracticalText(
        model: StudentListForMarkEntryModel,
        holder: MarksViewHolder
    ) {
        holder.etPracticalMarks.setText(model.obtPR)
    }

    private fun clearPracticalMarks(holder: MarksViewHolder) {
        holder.etPracticalMarks.text.clear()
        holder.etPracticalMarks.setText("0")
    }

    private fun disablePracticalMarks(holder: MarksViewHolder) {
        holder.etPracticalMarks.isEnabled = false
    }

    private fun enablePracticalMarks(holder: MarksViewHolder) {
        holder.etPracticalMarks.isEnabled = true
    }

    private fun addPracticalWatcher(
        model: StudentListForMarkEntryModel,
        holder: MarksViewHolder
    ) {
        val watcher = PracticalMarksTextWatcher(model, holder)
        watchers[holder.etPracticalMarks] = watcher
        holder.etPracticalMarks.addTextChangedListener(watcher)
    }

    private fun hasGrade(model: StudentListForMarkEntryModel): Boolean {
        // Any non-blank grade text counts; unlike the marks, there is no "0.0" special case.
        return model.grade != null && model.grade.trim { it <= ' ' }.isNotEmpty()
    }

    private fun setGradeText(model: StudentListForMarkEntryModel, holder: MarksViewHolder) {
        holder.etGradingMarks.setText(model.grade.toString())
    }

    private fun clearGradingMarks(holder: MarksViewHolder) {
        holder.etGradingMarks.text.clear()
        holder.etGradingMarks.setText("0")
    }

    private fun disableGradingMarks(holder: MarksViewHolder) {
        holder.etGradingMarks.isEnabled = false
    }

    private fun enableGradingMarks(holder: MarksViewHolder) {
        holder.etGradingMarks.isEnabled = true
    }

    private fun addGradeWatcher(
        model: StudentListForMarkEntryModel,
        holder: MarksViewHolder
    ) {
        // The grade watcher needs only the model, while the marks watchers also get the holder.
        val watcher = GradeTextWatcher(model)
        watchers[holder.etGradingMarks] = watcher
        holder.etGradingMarks.addTextChangedListener(watcher)
    }

    /**
     * [android:visibility]
     *
     * visible=0x00000000;[View.VISIBLE]
     *
     * invisible=0x00000004;[View.INVISIBLE]
     *
     * gone=0x00000008;[View.GONE]
     *
     *
     */
    private fun showGradingOnlyFields(holder: MarksViewHolder) {
        show(holder.etGradingMarks)
        show(holder.cbGradingAbsentStatus)

        hide(holder.etPracticalMarks)
        hide(holder.cbPracticalAbsentStatus)
        hide(holder.etTheoryMarks)
        hide(holder.cbTheoryAbsentStatus)
    }

    /**
     * [android:visibility]
     *
     * visible=0x00000000;[View.VISIBLE]
     *
     * invisible=0x00000004;[View.INVISIBLE]
     *
     * gone=0x00000008;[View.GONE]
     *
     *
     */
    private fun showTheoryOnlyFields(holder: MarksViewHolder) {
        show(holder.etTheoryMarks)
        show(holder.cbTheoryAbsentStatus)

        hide(holder.etPracticalMarks)
        hide(holder.cbPracticalAbsentStatus)
        hide(holder.etGradingMarks)
        hide(holder.cbGradingAbsentStatus)
    }

    private fun showAllFields(holder: MarksViewHolder) {
        show(holder.etGradingMarks)
        show(holder.cbGradingAbsentStatus)
        show(holder.etPracticalMarks)
        show(holder.cbPracticalAbsentStatus)
        show(holder.etTheoryMarks)
        show(holder.cbTheoryAbsentStatus)
    }

    /**
     * [android:visibility]
     *
     * visible=0x00000000;[View.VISIBLE]
     *
     * invisible=0x00000004;[View.INVISIBLE]
     *
     * gone=0x00000008;[View.GONE]
     *
     *
     */
    private fun showTheoryAndPracticalFields(holder: MarksViewHolder) {
        show(holder.etTheoryMarks)
        show(holder.cbTheoryAbsentStatus)
        show(holder.etPracticalMarks)
        show(holder.cbPracticalAbsentStatus)

        hide(holder.etGradingMarks)
        hide(holder.cbGradingAbsentStatus)
    }

    /**
     * [android:visibility]
     *
     * visible=0x00000000;[View.VISIBLE]
     *
     * invisible=0x00000004;[View.INVISIBLE]
     *
     * gone=0x00000008;[View.GONE]
     *
     *
     */
    private fun showPracticalOnlyFields(holder: MarksViewHolder) {
        show(holder.etPracticalMarks)
        show(holder.cbPracticalAbsentStatus)
        hide(holder.etTheoryMarks)
        hide(holder.cbTheoryAbsentStatus)
        hide(holder.etGradingMarks)
        hide(holder.cbGradingAbsentStatus)
    }

    private fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun hide(view: View) {
        // GONE is used rather than INVISIBLE, so hidden fields take no space in the row.
        view.visibility = View.GONE
    }

    fun sortByName(sortAsc: Boolean) {
        if (sortAsc) {
            // Lists of zero or one item skip sorting, but the redraw below still runs.
            if (items != null && items!!.size > 1) {
                items!!.sortWith(NameAscComparator())
            }
        } else {
            if (items != null && items!!.size > 1) {
                items!!.sortWith(NameDescComparator())
            }
        }
        // This is a full redraw because any position may have changed; each visible row is rebound
        // with fresh watchers.
        notifyDataSetChanged()

    }

    fun sortBySymbolNo(sortAsc: Boolean) {
        if (sortAsc) {
            if (items != null && items!!.size > 1) {
                items!!.sortWith(SymbolNoAscComparator())
            }
        } else {
            if (items != null && items!!.size > 1) {
                items!!.sortWith(SymbolNoDescComparator())
            }
        }
        notifyDataSetChanged()

    }

    fun sortByRollNo(sortAsc: Boolean) {
        if (sortAsc) {
            if (items != null && items!!.size > 1) {
                items!!.sortWith(RollNoAscComparator())
            }
        } else {
            if (items != null && items!!.size > 1) {
                items!!.sortWith(RollNoDescComparator())
            }
        }
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        // This logs the size, or null when there is no list, on each call.
        Timber.i("Size::%s", if (items != null) items!!.size else null)
        return if (items != null) items!!.size else 0
    }
}
