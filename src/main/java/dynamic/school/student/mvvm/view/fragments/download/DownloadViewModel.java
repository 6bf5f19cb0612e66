/*
 * Empty ViewModel subclass that declares no fields or methods and so keeps no state.
 */
package dynamic.school.student.mvvm.view.fragments.download;

import androidx.lifecycle.ViewModel;

public final class DownloadViewModel extends ViewModel {
}
