/*
 * Kotlin entry to the network check; @JvmStatic lets Java call these without INSTANCE.
 */
package dynamic.school.utils

import android.content.Context

object NetworkUtils {

    @JvmStatic
    fun isConnected(context: Context): Boolean = NetworkChecker.isNetworkConnected(context)

    @JvmStatic
    fun isNoInternet(context: Context): Boolean = !isConnected(context)
}
