/*
 * An empty ViewModel that ZoomLoginDialog obtains in onActivityCreated.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom.dialog;

import androidx.lifecycle.ViewModel;

public final class ZoomLoginViewModel extends ViewModel {
}
