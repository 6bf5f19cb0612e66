/*
 * Declares a ViewModel with no members beyond those ViewModel itself provides.
 */
package dynamic.school.teacher.mvvm.view.fragment.stdlist

import androidx.lifecycle.ViewModel

class StudentListViewModel : ViewModel()
