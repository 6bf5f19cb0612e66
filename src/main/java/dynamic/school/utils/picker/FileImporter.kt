/*
 * Copies files picked by the user into a cache subfolder and reports them through ImportCallback.
 * importUris starts one coroutine on Dispatchers.Default that runs copyUri for each URI in turn.
 * It then reports an error if files is still empty, or hands a copy of files to onFilesPicked. Any
 * exception thrown in that coroutine reaches ErrorHandler, which passes its message to
 * callback.onError. files and importCount are never reset, so a second importUris call also
 * reports the files copied by earlier calls.
 */
package dynamic.school.utils.picker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import dynamic.school.utils.ImageHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder

class FileImporter(private var context: Context, private var callback: ImportCallback) {
    private val scope: CoroutineScope

    init {
        // The handler is built and installed on the import scope
        scope = CoroutineScope(Dispatchers.Default + ErrorHandler(this))
    }

    private var importCount = 0
    private val files = mutableListOf<PickedFile>()

    /**
     * Resolved once at construction; the trailing slash is harmless because File(cacheDir, name)
     * joins the parts.
     */
    private var cacheDir: String = getCacheDirPath(context)


    companion object {
        fun getCacheDirPath(context: Context): String {
            // Example: a cache directory of "/data/app/cache" gives "/data/app/cache/hw/".
            return context.cacheDir.toString() + "/hw/"
        }
    }

    /**
     * Runs before every copy, so the folder is recreated if the system cleared the cache between
     * imports; mkdirs also creates missing parents.
     */
    private fun ensureCacheDir() {
        timber.log.Timber.d("file : $cacheDir")
        if (!File(cacheDir).exists()) {
            File(cacheDir).mkdirs()
        }
    }

    /**
     * Extends AbstractCoroutineContextElement keyed by CoroutineExceptionHandler so it can be
     * added to the scope's context with "+".
     */
    private class ErrorHandler(private val importer: FileImporter) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // When localizedMessage is null, the template produces the text "null".
            importer.callback.onError("${exception.localizedMessage}")
        }
    }

    /**
     * Undoes percent-escapes in the URI text, for example "%20" becomes a space; the result is
     * stored in the PickedFile next to the cached path.
     */
    private fun decodeUri(uri: Uri): String {
        return URLDecoder.decode(uri.toString(), "UTF-8")
    }


    fun reportSelectionError() {
        callback.onError("Could not select files.")
    }

    fun copyUri(uri: Uri) {
        ensureCacheDir()
        var destinationFilename: String
        val contentResolver: ContentResolver = context.contentResolver
        val mime: MimeTypeMap = MimeTypeMap.getSingleton()
        // Example: a type of "image/jpeg" maps to "jpg", so the third successful copy is named
        // "2.jpg".
        val ext = mime.getExtensionFromMimeType(contentResolver.getType(uri))

        val buf = ByteArray(8192)
        var len = 0

        destinationFilename = "${importCount}.$ext"

        val ins: InputStream? = contentResolver.openInputStream(uri)
        // If openInputStream returns null, the URI is skipped: nothing is added and the counter
        // does not advance.
        if (ins != null) {
            val input = BufferedInputStream(ins)
            val file = File(cacheDir, destinationFilename)
            val fos: OutputStream = FileOutputStream(file)
            val output = BufferedOutputStream(fos)
            // read returns -1 at end of stream; the flush before break makes the logged
            // file.length() include every byte written.
            while (len != -1) {
                len = input.read(buf)
                if (len != -1) {
                    output.write(buf, 0, len)
                    output.flush()
                } else {
                    output.flush()
                    timber.log.Timber.d("${file.name} with size : %s", file.length())
                    break
                }
            }
            timber.log.Timber.d("copied filesize : %s", file.length())
            // Closing the buffered output also flushes it and closes the FileOutputStream beneath
            // it.
            ins.close()
            input.close()
            output.close()
            val f = PickedFile(file.name, decodeUri(uri), file.absolutePath)
            files.add(f)
            // Resizes the cached copy at f.importedTo, after it has been recorded in files.
            ImageHelper().resize(context, f.importedTo)
            // Incremented only after a copy succeeds, so the next URI gets a new file name.
            importCount++
        }

    }

    /**
     * Callbacks run on a Default dispatcher thread, not the main thread, so receivers must switch
     * threads before touching views.
     */
    fun importUris(uris: List<Uri>) {
        scope.launch {
            withContext(Dispatchers.Default) {
                uris.forEach { file ->
                    copyUri(file)
                }
                if (files.isEmpty()) {
                    reportSelectionError()
                } else {
                    notifyCallback()
                }
            }
        }
    }

    fun notifyCallback() {
        timber.log.Timber.d("we have " + files.size + " => " + files);
        // Passes a new ArrayList so later imports that add to files do not change the list the
        // receiver holds.
        callback.onFilesPicked(ArrayList(files));
    }

}
