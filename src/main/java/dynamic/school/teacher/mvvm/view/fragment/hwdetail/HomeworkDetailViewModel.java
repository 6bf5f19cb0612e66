/*
 * A view model with no fields or methods.
 */
package dynamic.school.teacher.mvvm.view.fragment.hwdetail;

import androidx.lifecycle.ViewModel;

public final class HomeworkDetailViewModel extends ViewModel {
}
