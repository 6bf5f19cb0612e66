/*
 * Shows a table of students' homework submissions: a header row, then one row per student. When
 * the view is created, the fragment builds a StudentListAdapter that calls back into it for
 * clicks. If the sampleData flag is set, it then fills the adapter with generated rows. Before
 * adding the rows, it measures the longest text of each column with a throwaway row view and
 * passes those widths to the adapter. Row taps open a dialog, a toast or HwMarkerActivity.
 */
package dynamic.school.teacher.mvvm.view.fragment.stdlist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dynamic.school.data.local.NewStudentUi
import dynamic.school.databinding.NewStudentListFragmentBinding
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.view.fragment.hwmark.HwMarkerActivity

class NewStudentListFragment : Fragment(),
    StudentListAdapter.StudentClickListener {

    private lateinit var mBinding: NewStudentListFragmentBinding

    private lateinit var mAdapterNewStudentList: StudentListAdapter

    /**
     * Set only through create. It is a plain field, not stored in the arguments bundle, so an
     * instance the framework recreates falls back to true.
     */
    private var sampleData: Boolean = true

    private fun loadStudents() {

        mBinding.setListVisible(true)

        if (sampleData) {
            val items = ArrayList<NewStudentUi>()
            items.add(NewStudentUi.getHeader())
            for (index in 1..29) {
                // Inside this branch the flag is true, so each generated row is marked submitted,
                // dated October index + 1, 2020, and given the status On Time.
                val submitted = sampleData
                val item = NewStudentUi(
                    sn = index.toString(),
                    name = "#$index student",
                    rollNo = index.toString(),
                    homeworkType = "Custom Homework Type #$index",
                    submittedDate = if (submitted) "October ${index + 1}, 2020" else " - ",
                    isSubmitted = submitted,
                    status = if (submitted) "On Time" else "Late"
                )
                items.add(item)
            }
            // Widths go in before addItems because the insert notification leads the adapter to
            // create holders, and onCreateViewHolder reads the lateinit width field to size each
            // row.
            mAdapterNewStudentList.setColumnWidths(measureColumnWidths(items))
            mAdapterNewStudentList.addItems(items)
        }
    }

    // Measures the longest text of each column so that all rows share the same column widths.
    private fun measureColumnWidths(items: ArrayList<NewStudentUi>): SparseArray<Int> {
        // Keys 0 to 6 are seeded empty so the length checks start at zero. The keys are added in
        // ascending order, so each key's index equals the key, which lets setValueAt(index) act as
        // a put by key.
        val keyToVal = SparseArray<String>()
        for (index in 0..6) {
            keyToVal.put(index, "")
        }
        // The header item is measured too. Only a strictly longer value replaces a slot, so ties
        // keep the first one: among #1 student to #29 student, #10 student is the first with 11
        // characters.
        for (item in items) {
            if (item.sn.length > keyToVal.get(0).length) {
                keyToVal.setValueAt(0, item.sn)
            }
            if (item.name.length > keyToVal.get(1).length) {
                keyToVal.setValueAt(1, item.name)
            }
            if (item.rollNo.length > keyToVal.get(2).length) {
                keyToVal.setValueAt(2, item.rollNo)
            }
            if (item.homeworkType.length > keyToVal.get(3).length) {
                keyToVal.setValueAt(3, item.homeworkType)
            }
            if (item.submittedDate.length > keyToVal.get(4).length) {
                keyToVal.setValueAt(4, item.submittedDate)
                // Column 6 gets the same text as column 4, so two row children receive the
                // submitted-date width.
                keyToVal.setValueAt(6, item.submittedDate)
            }
            if (item.status.length > keyToVal.get(5).length) {
                keyToVal.setValueAt(5, item.status)
            }
        }
        val adjustableWidth = SparseArray<Int>()
        // This row view is inflated without a parent and serves only as a ruler, using its first
        // child's text style. If that child is not a TextView, the returned array stays empty.
        val sampleItem = requireActivity().layoutInflater.inflate(R.layout.item_new_student, null, false) as ViewGroup
        (sampleItem.getChildAt(0) as? TextView)?.let {
            for (index in 0 until keyToVal.size()) {
                val column = keyToVal.keyAt(index)
                it.text = keyToVal.get(column)
                // An unconstrained spec gives the text its natural width in pixels, which becomes
                // that column's width.
                it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val measuredHeight = it.measuredHeight
                val measuredWidth = it.measuredWidth
                adjustableWidth.put(column, measuredWidth)
            }
        }
        return adjustableWidth
    }

    override fun onInfoClick(model: NewStudentUi) {
        Toast.makeText(requireActivity(), "Work in progress.", Toast.LENGTH_LONG).show()
    }

    /**
     * The dialog has the student's name as its title and a fixed message. The button's listener
     * does nothing, so tapping it only closes the dialog.
     */
    override fun onStudentClick(model: NewStudentUi) {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(model.name)
            setMessage("\nFather's Name: Example Father Name\n\nContact Number: +977-98XXXXXXXX")
            setPositiveButton("Call Number", NoOpClickListener)
        }.create()
        dialog.show()
    }

    override fun onEditHomeworkClick(model: NewStudentUi) {
        startActivity(Intent(requireActivity(), HwMarkerActivity::class.java))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(StudentListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = NewStudentListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mAdapterNewStudentList = StudentListAdapter(requireContext(), this)
        mBinding.studentList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.studentList.setHasFixedSize(true)
        mBinding.studentList.adapter = mAdapterNewStudentList
        loadStudents()
    }

    companion object {
        private object NoOpClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                /*NOP*/
            }
        }

        /**
         * Factory that sets the sample flag on a new instance. The default keeps the generated
         * rows.
         */
        fun create(sampleData: Boolean = true): NewStudentListFragment {
            val inst = NewStudentListFragment()
            inst.sampleData = sampleData
            return inst
        }
    }
}
