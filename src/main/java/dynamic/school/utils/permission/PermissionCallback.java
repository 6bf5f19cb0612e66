package dynamic.school.utils.permission;

/**
 * Told when the permissions asked through {@link PermissionRequester} are granted.
 */
public interface PermissionCallback {
    void onGranted();

    default void onDenied(String[] permissions) {
    }
}
