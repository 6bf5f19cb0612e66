/*
 * Builds an alert dialog titled with the student's roll number and name, whose message lists the
 * submission date, the remarks and the attached documents one per line. The submission is kept
 * only in a field set by newInstance.
 */
package dynamic.school.teacher.mvvm.view.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ui.HomeworkSubmitUi

// One student's submission: date, remarks and the attached documents.
class HomeworkSubmitDetailsFragment : DialogFragment() {

    private var submission: HomeworkSubmitUi? = null

    companion object Factory {
        fun newInstance(submission: HomeworkSubmitUi) = HomeworkSubmitDetailsFragment().apply {
            this.submission = submission
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val s = submission ?: HomeworkSubmitUi()
        // Blank entries are dropped before joining. With a date, blank remarks and two documents,
        // the message has three lines. A missing submission falls back to an empty
        // HomeworkSubmitUi.
        val message = listOf(s.summitDateBS, s.remarks).plus(s.getAttachedDocuments())
            .filter { it.isNotBlank() }.joinToString("\n")
        return AlertDialog.Builder(requireContext())
            .setTitle("${s.rollNo}. ${s.name}")
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
