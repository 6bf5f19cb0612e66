/*
 * Reports whether an active network is connected, either through an instance that holds a context
 * or through the static check.
 */
package dynamic.school.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has an active network connection.
 */
public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean checkInternetStatus() {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing connectivity service or no active network all give false
        // rather than an exception.
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
