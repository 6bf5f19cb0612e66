/*
 * Carries the result of an update check: success, availability and the optional Play Core update
 * info.
 */
package dynamic.school.data.local

import com.google.android.play.core.appupdate.AppUpdateInfo

data class UpdateInfoWrapper(
    var isSuccessful: Boolean = false,
    var isUpdateAvailable: Boolean = false,
    var updateInfo: AppUpdateInfo? = null
)
