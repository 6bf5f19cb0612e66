/*
 * Checks runtime permissions and asks for any that are missing through a headless fragment added
 * to the activity. request() checks each permission first and calls back at once if all are
 * granted. Otherwise RequestFragment carries the permissions and callback, shows the system dialog
 * in onCreate, calls back only if every result is a grant, and then removes itself.
 */
package dynamic.school.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and calls back once all of them are granted.
 */
public class PermissionRequester {

    /**
     * An empty array counts as granted. A context that is not a FragmentActivity gets no dialog
     * and no callback.
     */
    public static void request(Context context, String[] permissions, String rationale, Object options, PermissionCallback callback) {
        if (context == null) return;
        boolean granted = true;
        for (String permission : permissions)
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onGranted();
        } else if (context instanceof FragmentActivity) {
            // The fields are set directly, not through arguments. A fragment recreated after
            // process death therefore has null permissions and removes itself in onCreate.
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "PermissionRequester").commitAllowingStateLoss();
        }
    }

    /** Headless fragment that shows the system permission dialog. */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) finish();
            else requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            // A cancelled request gives empty results, which count as denied. A denial only
            // removes the fragment and never calls back.
            boolean granted = results.length > 0;
            for (int result : results) granted &= result == PackageManager.PERMISSION_GRANTED;
            if (granted) callback.onGranted();
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
