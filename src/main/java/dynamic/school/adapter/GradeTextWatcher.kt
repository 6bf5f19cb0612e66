/*
 * Copies the text of a grade field into the student's mark-entry model, and does so only for paper
 * type 4; the marks adapter attaches one per bound row.
 */
package dynamic.school.adapter

import android.text.Editable
import android.text.TextWatcher

import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel

/**
 * Stores the typed grade in the model of a grading-only paper.
 */
class GradeTextWatcher (
    private val model: StudentListForMarkEntryModel
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int,
                                   count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int,
                               before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (model.paperType == 4) {
            try {
                // The grade is stored unless both absent flags are set, and the text is taken as
                // typed with no parsing or range check.
                if (!model.isIsAbsentPR || !model.isIsAbsentTH) {
                    model.grade = s.toString()
                }

            } catch (nfe: Exception) {
                nfe.printStackTrace()
            }

        }
    }
}
