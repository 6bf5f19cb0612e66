/*
 * Shows the new_pending_student_list_fragment layout, inflated through data binding, and offers a
 * factory that builds the fragment with no arguments.
 */
package dynamic.school.teacher.mvvm.view.fragment.stdlist.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import dynamic.school.databinding.PendingStudentListBinding
import dynamic.school.eisJanNep.R

/** The homework detail's "Not Submitted" page. */
class NewPendingStudentListFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<PendingStudentListBinding>(inflater, R.layout.new_pending_student_list_fragment, container, false).root

    /**
     * newInstance sets no arguments Bundle, so the fragment starts with nothing passed in.
     */
    companion object {
        fun newInstance(): Fragment = NewPendingStudentListFragment()
    }
}
