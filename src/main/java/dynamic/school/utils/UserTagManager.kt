package dynamic.school.utils

import com.onesignal.OneSignal

// The user's OneSignal tags; removed at logout so the device stops receiving that user's notifications.
object UserTagManager {

    fun clearUserTags() {
        OneSignal.getTags { tags ->
            tags?.keys()?.asSequence()?.toList()?.let { OneSignal.deleteTags(it) }
        }
    }
}
