/*
 * Opens a local file in another app with an ACTION_VIEW intent carrying read permission and a MIME
 * type guessed from the extension. On Android N and above the URI comes from the app's
 * FileProvider, and below that it is a plain file URI. The context is held weakly, so openFile
 * does nothing once it has been collected, and a device with no matching viewer shows a toast.
 */
package dynamic.school.student.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

public class FileOpener {

    private WeakReference<Context> contextRef;

    private FileOpener(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Splits on backslashes, which leaves a normal Android path whole, then keeps the text after
     * the last dot. "/storage/x/report.final.docx" gives "docx", and a path with no dot comes back
     * whole.
     */
    private String getFileExtension(File file) {
        String url = file.getAbsolutePath();
        int name = url.split("\\\\").length;
        String[] ext = url.split("\\\\")[name - 1].split("\\.");
        return ext[ext.length - 1];
    }

    public static FileOpener create(Context context){
        return new FileOpener(context);
    }

    /**
     * An unknown extension gives null from MimeTypeMap, and the intent is then sent with a null
     * type.
     */
    private String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public void openFile(String uri) {

        Context context = contextRef.get();
        if(context == null){
            return;
        }

        File file = new File(uri);

        Uri path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match the FileProvider declared for the app, and the file
            // must lie in one of its configured paths.
            path = FileProvider.getUriForFile(context, "dynamic.school.eisJanNep.fileprovider", file);
        }
        else{
            path = Uri.fromFile(file);
        }
        try {

            String type = getMimeType(getFileExtension(file));
            context.grantUriPermission(context.getPackageName(), path,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, type);
            // NEW_TASK lets a non-activity context start the viewer, and the read flag lets the
            // receiving app read the content URI.
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "This file cannot be opened on this device.", Toast.LENGTH_LONG).show();
        }
    }

}
