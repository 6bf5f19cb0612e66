/*
 * Turns a picked uri into a path string and always returns one: the media store's data column when
 * it has a value, else the uri's own path.
 */
package dynamic.school.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

// The file behind a picked uri (file:// as is, content:// through the media store's data column).
public final class FilePathUtils {

    private FilePathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor, an empty result, or no data column all fall through to the uri's
            // path. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
            // which is caught below. The cursor is closed either way.
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } catch (IllegalArgumentException ignored) {
        }
        return uri.getPath();
    }
}
