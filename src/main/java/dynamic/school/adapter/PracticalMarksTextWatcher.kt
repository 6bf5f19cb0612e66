/*
 * Checks the text of a practical-marks field against the practical full marks and stores it in the
 * model, for paper types 2 and 3 only. Each valid number is written back as a float string and
 * flags the practical mark valid. Anything over full marks, empty or non-numeric flags it invalid.
 */
package dynamic.school.adapter

import android.text.Editable
import android.text.TextWatcher

import dynamic.school.ui.teacher.holder.MarksViewHolder
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

import timber.log.Timber

class PracticalMarksTextWatcher(
    private val model: StudentListForMarkEntryModel,
    private val holder: MarksViewHolder
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence, start: Int,
        before: Int, count: Int
    ) {

    }

    /**
     * Any other paper type leaves the model untouched.
     */
    override fun afterTextChanged(s: Editable) {
        if (model.paperType == 3) {
            try {
                // Absent rows are skipped entirely, leaving obtPR and the valid flag as the bind
                // set them.
                if (!model.isIsAbsentPR) {
                    val obtainMarks = s.toString().toFloat()
                    Timber.i("obtain marks :: %s", obtainMarks)
                    Timber.i("get pr Full marks :: %s", model.getFPR())
                    // A value equal to full marks passes. For example, with getFPR() at 25, typing
                    // "25" stores "25.0", while "26" sets the error and keeps the earlier obtPR.
                    if (model.getFPR() >= obtainMarks) {
                        model.obtPR = obtainMarks.toString()
                        model.setPracticalMarksValid(true)
                    } else {
                        holder.etPracticalMarks.error = "Cannot be greater than full marks."
                        model.setPracticalMarksValid(false)
                    }
                }
            } catch (nfe: NumberFormatException) {
                // Empty text also lands here, because "".toFloat() throws.
                nfe.printStackTrace()
                model.setPracticalMarksValid(false)
            }
        } else if (model.paperType == 2) {
            try {
                if (!model.isIsAbsentPR) {
                    val obtainMarks = s.toString().toFloat()
                    Timber.i("obtain marks:: %s", obtainMarks)
                    if (model.getFPR() >= obtainMarks) {
                        model.obtPR = obtainMarks.toString()
                        model.setPracticalMarksValid(true)
                    } else {
                        holder.etPracticalMarks.error = "Cannot be greater than full marks."
                        model.setPracticalMarksValid(false)
                    }
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                model.setPracticalMarksValid(false)
            }

        }
    }

}
