/*
 * Checks theory marks as they are typed into a MarksViewHolder's theory field and writes valid
 * ones back to the student's model. Each edit is parsed as a Float and compared with the model's
 * theory full marks. A value within range is stored in obtTH and the model is marked valid;
 * otherwise the field shows an error and the model is marked invalid. Only paper types 1 and 3 are
 * checked, and absent students are skipped.
 */
package dynamic.school.adapter

import android.text.Editable
import android.text.TextWatcher
import dynamic.school.eisJanNep.R
import dynamic.school.ui.teacher.holder.MarksViewHolder
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

class TheoryMarksWatcher(
    private val model: StudentListForMarkEntryModel,
    private val holder: MarksViewHolder
) : TextWatcher {

    /**
     * Runs after every edit, so partial input such as "4" and then "45" is checked at each step.
     * Text that isn't a number, including an empty field, is caught and marks the model invalid,
     * while obtTH keeps its last accepted value.
     */
    override fun afterTextChanged(s: Editable) {
        timber.log.Timber.i("th")
        // Any other paperType leaves the model and the field untouched.
        when (model.paperType) {
            1 -> {
                try {
                    // For an absent student nothing is parsed or validated, and the valid flag
                    // isn't changed.
                    if (!model.isIsAbsentTH) {
                        val obtMarks = s.toString().toFloat()
                        // Full marks themselves are accepted: with full marks 50, "50" and "45"
                        // pass and store "50.0" and "45.0", while "55" sets the error and leaves
                        // obtTH unchanged.
                        if (model.getFTH() >= obtMarks) {
                            model.obtTH = obtMarks.toString()
                            model.setTheoryMarksValid(true)
                        } else {
                            holder.etTheoryMarks.error = "Cannot be greater than full marks."
                            model.setTheoryMarksValid(false)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    model.setTheoryMarksValid(false)
                }
            }
            // Same check as type 1, except that the error text comes from the string resource
            // should_not_be_greater_than_full_marks.
            3 -> {
                try {
                    if (!model.isIsAbsentTH) {
                        val obtMarks = s.toString().toFloat()
                        timber.log.Timber.i("Theory %s", model.getFTH())
                        if (model.getFTH() >= obtMarks) {
                            model.obtTH = obtMarks.toString()
                            model.setTheoryMarksValid(true)
                        } else {
                            holder.etTheoryMarks.error =
                                holder.etTheoryMarks.context.getString(R.string.should_not_be_greater_than_full_marks)
                            model.setTheoryMarksValid(false)
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    model.setTheoryMarksValid(false)
                }
            }
        }
    }

    /**
     * Not needed: all checking happens in afterTextChanged, once the text is final.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
