/*
 * Starts the device camera from a fragment so the full photo is written to a new JPEG in the app's
 * external Pictures directory. dispatchTakePictureIntent creates the file first, records its path
 * in the static currentPhotoPath, and then launches the camera with the file's URI as output. The
 * fragment receives the result under REQUEST_TAKE_PHOTO. The static scanFile goes through the
 * Companion to hand a saved file's path to ImageHelper.resize.
 */
package dynamic.school.ui.camera.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dynamic.school.utils.ImageHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*this class is created by a fragment to take a photo with the camera app.
    the fragment calls dispatchTakePictureIntent(); the path of the created
    image file is kept in currentPhotoPath.
 */
public final class PhotoCapture {

    public static final PhotoCapture.Companion COMPANION = new PhotoCapture.Companion((DefaultConstructorMarker)null);
    /**
     * Request code passed to startActivityForResult; it comes back with the result in the
     * fragment.
     */
    private static final int REQUEST_TAKE_PHOTO = 6325;
    /**
     * Static, so it is shared by all instances and overwritten by each new capture. It is set
     * before the camera starts, which lets it be read once the result returns.
     */
    public static String currentPhotoPath;

    private final Fragment fragment;

    public PhotoCapture(Fragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    private final File createImageFile() throws IOException {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date());
        // Stays null when the fragment is not attached to an activity, and the check below then
        // throws.
        File storageDir = null;
        if (fragment.getActivity() != null) {
            storageDir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        Intrinsics.checkNotNull(storageDir);
        // createTempFile adds a unique number between the prefix and .jpg, so two captures in the
        // same second do not collide.
        File image = File.createTempFile(StringsKt.replace("Sample Academy", " ", "_", false)
                + "_" + timeStamp, ".jpg", storageDir);
        String absolutePath = image.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
        currentPhotoPath = absolutePath;
        Intrinsics.checkNotNullExpressionValue(image, "File.createTempFile(\n   … = absolutePath\n        }");
        return image;
    }

    public static final void scanFile(Context context, File file) {
        COMPANION.scanFile(context, file);
    }

    public final void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        PackageManager packageManager = null;
        Activity activity;
        activity = fragment.getActivity();
        if (activity != null) {
            packageManager = activity.getPackageManager();
        }
        // Nothing happens unless some app can handle the capture intent.
        if (packageManager != null && takePictureIntent.resolveActivity(packageManager) != null) {
            File photoFile = null;

            try {
                photoFile = this.createImageFile();
            } catch (IOException ignored) {
                //Error occurred while creating the File
            }

            FragmentActivity fragmentActivity = fragment.getActivity();

            // If the file could not be created, the camera is not launched and no error is
            // reported.
            if (fragmentActivity != null && photoFile != null) {
                Uri photoURI;
                // API 19 and below take a file URI. Newer versions get a content URI from
                // FileProvider, whose authority must match a provider declared in the app
                // manifest.
                if (Build.VERSION.SDK_INT <= 19) {
                    photoURI = Uri.fromFile(photoFile);
                    Intrinsics.checkNotNullExpressionValue(photoURI, "Uri.fromFile(photoFile)");
                } else {
                    photoURI =
                            FileProvider.getUriForFile(fragmentActivity, "dynamic.school.eisJanNep.fileprovider", photoFile);
                    Intrinsics.checkNotNullExpressionValue(photoURI, "FileProvider.getUriForFi…                        )");
                }

                // "output" is the key MediaStore.EXTRA_OUTPUT stands for, which tells the camera
                // to write the full image into photoURI.
                takePictureIntent.putExtra("output", photoURI);
                fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }

    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void scanFile(Context context, File file) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(file, "file");
            ImageHelper helper = new ImageHelper();
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            helper.resize(context, absolutePath);
        }
    }

}
