/*
 * Play Core failure callback that logs the error and resumes the waiting coroutine with the
 * wrapper unchanged, so the caller gets a result instead of an exception.
 */
package dynamic.school.app

import com.google.android.play.core.tasks.OnFailureListener
import dynamic.school.data.local.UpdateInfoWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateFailureListener(
    private val continuation: Continuation<UpdateInfoWrapper>,
    private val wrapper: UpdateInfoWrapper
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        timber.log.Timber.e(e, "there was an error.")
        continuation.resume(wrapper)
    }


}
