package dynamic.school.utils.permission;

/** Told when every requested permission is granted. */
public interface PermissionCallback {
    void onGranted();
}
