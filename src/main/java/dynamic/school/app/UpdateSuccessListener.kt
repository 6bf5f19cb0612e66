/*
 * Play Core success callback that marks the wrapper successful, records whether an update is
 * available, stores the raw info and resumes the waiting coroutine.
 */
package dynamic.school.app

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import dynamic.school.data.local.UpdateInfoWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateSuccessListener(
    private val wrapper: UpdateInfoWrapper,
    private val continuation: Continuation<UpdateInfoWrapper>
) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(it: AppUpdateInfo?) {
        timber.log.Timber.d("we have this : $it")
        wrapper.isSuccessful = true
        // True only for UPDATE_AVAILABLE; other states, such as an update already in progress,
        // give false.
        wrapper.isUpdateAvailable =
            it!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

        wrapper.updateInfo = it
        continuation.resume(wrapper)
    }
}
