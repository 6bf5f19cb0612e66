/*
 * Shows one editable row per student for entering class test marks and writes each edit straight
 * back into the ClassTestUi items it holds. The caller sets the full marks with setClassTestMark
 * and the entry mode with setSelectedPosition, then loads rows with replaceClassTestUis. Each
 * ClassTestVh reads the mode once, when it is constructed, to choose which input to reveal and
 * which listeners to attach. Text watchers parse, clamp and store the typed value in the item's
 * marksHolder. Focus listeners empty a zero field on entry and rebind the row on exit, so the
 * stored, clamped value is shown.
 */
package dynamic.school.teacher.classtestmarksentry

import android.annotation.SuppressLint
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.local.ClassTestUi
import dynamic.school.teacher.mvvm.model.params.ClassTestMark


class ClassTestMarkEntryAdapter : RecyclerView.Adapter<ClassTestMarkEntryAdapter.ClassTestVh>() {

    /**
     * Backing list for the rows; the holders' watchers change its items in place, looked up by
     * adapterPosition.
     */
    private val uiList: ArrayList<ClassTestUi> by lazy { arrayListOf() }

    /**
     * Holds fMTH and fMPR, the upper limits for theory and practical marks. It must be set before
     * any theory or practical text changes, including the setText calls made while binding,
     * because it is lateinit and reading it unset throws.
     */
    private lateinit var classTestMark : ClassTestMark

    /**
     * Entry mode: 1 theory only, 2 practical only, 3 both, 4 grade. At -1 a new holder reveals no
     * input and attaches no listeners.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return uiList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceClassTestUis(classTestUis: List<ClassTestUi>) {
        uiList.clear()
        notifyDataSetChanged()
        uiList.addAll(classTestUis)
        // The start index is uiList.size - classTestUis.size, which is 0 after the clear; for 30
        // students the inserted range is positions 0 to 29.
        notifyItemRangeInserted(uiList.size - classTestUis.size, classTestUis.size)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun clearUiList() {
        uiList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so the caller sees every mark typed so far.
     */
    fun getUiListView(): ArrayList<ClassTestUi> {
        return uiList
    }

    override fun onBindViewHolder(holder: ClassTestVh, position: Int) {
        val item = uiList[position]
        holder.nameView.text = item.studentName
        holder.rollView.text = "${item.rollNumber}"
        // setText here fires the watchers attached in init, which parse the shown text back into
        // the same item; a mark of 0 is shown as "0".
        holder.thInputLayout.editText?.setText("${item.marksHolder.thObtained}")
        holder.prInputLayout.editText?.setText("${item.marksHolder.prObtained}")
        holder.gradeInputLayout.editText?.setText(item.marksHolder.grade)
        Glide.with(holder.photoView).load(item.imageUrl).into(holder.photoView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassTestVh {
        return ClassTestVh(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_class_test_row,
                parent,
                false
            )
        )
    }

    /** notifyItemChanged throws while the list is being laid out or scrolled; the change is then only logged. */
    private fun notifyItemChangedSafely(position: Int) {
        try {
            notifyItemChanged(position)
        } catch (ignored: Exception) {
            timber.log.Timber.e("we have $ignored")
        }
    }

    /**
     * Mode setup runs only in init, so a holder keeps the mode that was set when it was created.
     */
    inner class ClassTestVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.textView93)
        val rollView: TextView = itemView.findViewById(R.id.textView89)

        val thInputLayout: TextInputLayout = itemView.findViewById(R.id.textInputLayout)
        val prInputLayout: TextInputLayout = itemView.findViewById(R.id.textInputLayout2)
        val gradeInputLayout: TextInputLayout = itemView.findViewById(R.id.ictr_grade)
        val photoView: CircleImageView = itemView.findViewById(R.id.imageView32)

        @SuppressLint("SetTextI18n")
        private fun attachWatchers() {

            // Both fields share one focus listener and the two flags below, which belong to this
            // holder alone.
            if (selectedPosition == 3) {
                var isThFilled = false
                var isPrFilled = false

                attachThWatcher()
                attachPrWatcher()

                val inputFocusChangeListener = View.OnFocusChangeListener { inputView, isFocused ->
                    timber.log.Timber.d("${inputView.id} -> are both filled [ th: $isThFilled pr: $isPrFilled ]")
                    // Once both fields have been visited, the next focus loss resets the flags and
                    // rebinds the row, so both clamped marks are redisplayed.
                    if (!isFocused && isThFilled && isPrFilled) {
                        isPrFilled = false
                        isThFilled = false

                        notifyItemChangedSafely(adapterPosition)
                        return@OnFocusChangeListener
                    }

                    // Guards the list lookup below for a holder that is no longer bound to a
                    // position.
                    if (adapterPosition == -1) {
                        timber.log.Timber.d("we  have invalid position while trying to attach the listeners.")
                        return@OnFocusChangeListener
                    }

                    val classTestUi = uiList[adapterPosition]
                    // This branch runs on focus gain and loss alike. It marks the field as visited
                    // and, if its stored mark is 0, empties the field so the user types over a
                    // blank instead of "0".
                    when (inputView.id) {
                        R.id.ictrTh -> {
                            timber.log.Timber.d("we have focus on input R.id.ictrTh")
                            isThFilled = true
                            if (classTestUi.marksHolder.thObtained != 0)
                                return@OnFocusChangeListener
                            thInputLayout.editText?.setText("")

                        }

                        R.id.ictrPr -> {
                            timber.log.Timber.d("we have focus on input R.id.ictrPr")
                            isPrFilled = true
                            if (classTestUi.marksHolder.prObtained != 0)
                                return@OnFocusChangeListener
                            prInputLayout.editText?.setText("")
                        }
                    }
                }

                // this flow is when we have both THEORY and PRACTICAL category is selected.
                thInputLayout.editText?.onFocusChangeListener = inputFocusChangeListener
                prInputLayout.editText?.onFocusChangeListener = inputFocusChangeListener

            }

            // Theory only: entering a field that holds 0 empties it, and leaving it rebinds the
            // row to show the clamped value.
            if (selectedPosition == 1) {
                attachThWatcher()
                thInputLayout.editText?.apply {
                    setOnFocusChangeListener { _, hasFocus ->
                        timber.log.Timber.d("practical focus changed : $hasFocus")
                        if (adapterPosition == -1) return@setOnFocusChangeListener
                        val cls = uiList[adapterPosition]
                        if (!hasFocus) {
                            notifyItemChangedSafely(adapterPosition)
                        } else {
                            if (cls.marksHolder.thObtained == 0) {
                                thInputLayout.editText?.setText("")
                            }
                        }
                    }
                }
            }

            // Same flow as mode 1, applied to the practical field.
            if (selectedPosition == 2) {
                attachPrWatcher()
                prInputLayout.editText?.apply {
                    setOnFocusChangeListener { _, hasFocus ->
                        timber.log.Timber.d("practical focus changed : $hasFocus")
                        if (adapterPosition == -1) return@setOnFocusChangeListener
                        val ctu = uiList[adapterPosition]
                        if (!hasFocus) {
                            notifyItemChangedSafely(adapterPosition)
                        } else {
                            if (ctu.marksHolder.prObtained == 0)
                                prInputLayout.editText?.setText("")
                        }
                    }
                }
            }

            if (selectedPosition == 4) {
                gradeInputLayout.editText?.apply {
                    addTextChangedListener(object : android.text.TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun afterTextChanged(p0: Editable?) {
                            // Stores the text exactly as typed, without trimming; blank text, such
                            // as spaces only, is stored as an empty grade.
                            val item = uiList[adapterPosition]
                            p0?.let {
                                item.apply {
                                    marksHolder = marksHolder.apply {
                                        grade = if (!it.toString().isBlank()) {
                                            it.toString()
                                        } else {
                                            ""
                                        }
                                    }
                                }
                            }
                        }
                    })
                }

                gradeInputLayout.editText?.apply {
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            // Leaving the grade field rebinds the row to show the stored grade.
                            notifyItemChangedSafely(adapterPosition)
                        }
                    }
                }
            }

        }

        /**
         * Parses the practical field into marksHolder.prObtained on every edit and clamps it to
         * the range 0 to fMPR, with blank text counting as 0. With fMPR 20, typing 25 stores 20,
         * while the field keeps showing 25 until the row is rebound.
         */
        private fun attachPrWatcher() {
            prInputLayout.editText?.addTextChangedListener(object :
                android.text.TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        val input: String = it.toString()
                        // The item is looked up by the current adapterPosition on each edit, so a
                        // recycled holder writes to whichever student it now shows.
                        val item = uiList[adapterPosition]
                        item.apply {
                            marksHolder = marksHolder.apply {
                                prObtained = if (!input.isBlank()) {
                                    input.toInt()
                                } else {
                                    0
                                }
                                when {
                                    prObtained > classTestMark.fMPR -> {
                                        prObtained = classTestMark.fMPR
                                    }
                                    prObtained < 0 -> {
                                        prObtained = 0
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        /**
         * Theory counterpart of attachPrWatcher that clamps thObtained to the range 0 to fMTH;
         * with fMTH 50, an input of -5 stores 0 and 60 stores 50.
         */
        private fun attachThWatcher() {
            thInputLayout.editText?.addTextChangedListener(object :
                android.text.TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        val input: String = it.toString()
                        val item = uiList[adapterPosition]
                        item.apply {
                            marksHolder = marksHolder.apply {
                                thObtained = if (!input.isBlank()) {
                                    input.toInt()
                                } else {
                                    0
                                }
                                when {
                                    thObtained > classTestMark.fMTH -> {
                                        thObtained = classTestMark.fMTH
                                    }
                                    thObtained < 0 -> {
                                        thObtained = 0
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        /**
         * The when yields the layout to reveal for the mode and sets only that one to VISIBLE;
         * mode 3 shows theory inside its branch and returns practical. Nothing is hidden here, so
         * inputs for other modes keep the visibility they were inflated with.
         */
        private fun applyVisibility() {
            if (selectedPosition == -1) return
            when (selectedPosition) {
                1 -> {
                    // only th
                    thInputLayout
                }
                2 -> {
                    // only pr
                    prInputLayout
                }

                3 -> {
                    // th + pr
                    thInputLayout.visibility = View.VISIBLE
                    prInputLayout
                }

                4 -> {
                    // grade
                    gradeInputLayout
                }

                else -> null
            }?.visibility = View.VISIBLE
        }

        init {
            // Visibility is set first, then listeners; both read selectedPosition at construction
            // time.
            applyVisibility()
            attachWatchers()
        }
    }

    /**
     * Applies only to later edits; marks already stored in uiList are not clamped again.
     */
    fun setClassTestMark(mark : ClassTestMark){
        classTestMark = mark
    }

    /**
     * Call this before the RecyclerView creates holders; it neither notifies nor rebuilds rows
     * that already exist.
     */
    fun setSelectedPosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
    }
}
