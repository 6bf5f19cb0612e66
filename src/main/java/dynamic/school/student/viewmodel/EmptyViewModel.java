package dynamic.school.student.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty view model.
 */
public class EmptyViewModel extends ViewModel {
}
