/*
 * Shows short snackbars on a fragment's view, or long ones on a given view.
 */
package dynamic.school.utils;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void showSnackbar(Fragment fragment, String message) {
        View view = fragment.getView();
        // A fragment with no view, before its view is created or after it is destroyed, shows
        // nothing instead of failing.
        if (view != null)
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showLongSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
