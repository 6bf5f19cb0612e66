/*
 * One shared Observer instance for Zoom class notification responses, so every LiveData it is
 * registered with uses the same object.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import androidx.lifecycle.Observer

import dynamic.school.teacher.mvvm.model.response.ZoomClassNotificationResponse

object NotificationObserver: Observer<ZoomClassNotificationResponse> {
    override fun onChanged(t: ZoomClassNotificationResponse?) {

    }
}
