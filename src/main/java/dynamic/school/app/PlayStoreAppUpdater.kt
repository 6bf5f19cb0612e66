/*
 * Asks the Play Core update manager for update info on an IO coroutine, turning its task callbacks
 * into a suspend call, then passes the resulting wrapper to the callback on the main thread.
 */
package dynamic.school.app

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dynamic.school.data.local.UpdateInfoWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class PlayStoreAppUpdater {

    fun checkUpdate(context: Context, func: (info: UpdateInfoWrapper?) -> Unit) {

        GlobalScope.launch(Dispatchers.IO) {
            val wrapped = fetchUpdateInfo(context)
            withContext(Dispatchers.Main) {
                func(wrapped)
            }
        }


    }

    /**
     * Whichever listener fires resumes the coroutine; on failure the wrapper comes back just as it
     * was constructed here.
     */
    private suspend fun fetchUpdateInfo(context: Context): UpdateInfoWrapper = suspendCoroutine {
        val wrapped = UpdateInfoWrapper()
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnFailureListener(UpdateFailureListener(it, wrapped))
        appUpdateInfoTask.addOnSuccessListener(UpdateSuccessListener(wrapped, it))


    }


}
