/*
 * Starts file downloads into fixed folders on external storage and relays their events to a
 * caller-supplied DownloadListener. Each download method derives a file name from the URL and
 * builds a target directory. It passes the trimmed URL, the directory and the name to
 * f.b.g_2.b(...).a(), then registers five adapters that all wrap the same listener. The Int from
 * the last registration becomes the method's result. getSavePath and getReportCardPath rebuild the
 * same directory strings, so a caller can locate the finished file using the name from
 * getFileNameFromUrl.
 */
package dynamic.school.utils

import android.os.Environment
import java.net.URI

object FileDownloader {

    /**
     * A caller implements these callbacks once per download; onComplete is delivered through the
     * error adapter.
     */
    interface DownloadListener {
        fun onStart()
        fun onProgress(progress: f.b.j_2)
        fun onError(error: f.b.a?)
        fun onComplete()
        fun onPause()
    }

    /**
     * Normalize any backslashes to slashes and strip all whitespace.
     */
    private fun normalizeUrl(url: String): String {
        var fixed = url.trim().replace("\\", "/")  // backslashes -> slashes
        // plain text replacement of the pattern string, not a regex match
        fixed = fixed.trim().replace("(?<!\\w+:/?)//+", "/")
        // Every whitespace run is removed rather than encoded, so "files/my report.pdf" becomes
        // "files/myreport.pdf".
        return fixed.trim().replace("\\s+".toRegex(), "").trim()
    }

    /**
     * Extract just the filename from the given URL (ignores query strings).
     */
    fun getFileNameFromUrl(url: String): String {
        val normalized = normalizeUrl(url.trim())
        return URI(normalized).path.substringAfterLast('/').trim()
    }

    /**
     * Download to <external storage>/dynamic_school/<fileSavedPath>/<filename>.
     */
    fun downloadFile(
        url: String,
        onDownloadListener: DownloadListener,
        fileSavedPath: String
    ): Int {
        val fileName = getFileNameFromUrl(url)
        timber.log.Timber.d("we will be downloading $url")
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        val fileSavePath = "$absolutePath/dynamic_school/$fileSavedPath"

        // The request gets the merely trimmed URL, while the saved name comes from the normalized
        // form, so the two differ when the URL contains spaces or backslashes.
        val downloadRequest = f.b.g_2.b(
            url.trim(),
            fileSavePath,
            fileName
        ).a()

        // All five registrations wrap the same listener, and the Int returned by the last call is
        // this method's result.
        downloadRequest.F(StartListenerAdapter(onDownloadListener))
        downloadRequest.E(ProgressListenerAdapter(onDownloadListener))
        downloadRequest.C(ResumeListenerAdapter(onDownloadListener))
        downloadRequest.D(PauseListenerAdapter(onDownloadListener))
        return downloadRequest.K(ErrorListenerAdapter(onDownloadListener))
    }

    /**
     * Download a report card to <external storage>/Android/data/<appId>/.temp/report_card/<filename>.
     */
    fun downloadReportCard(
        url: String,
        onDownloadListener: DownloadListener
    ): Int {
        val fileName = getFileNameFromUrl(url)
        timber.log.Timber.d("we will be downloading $url")
        val normalizedTrim = url.trim()
        // This literal must stay identical to the one in getReportCardPath, or callers will look
        // for report cards where none were saved.
        val fileSavePath = Environment.getExternalStorageDirectory().absolutePath + "/Android/data/dynamic.school.eisJanNep/.temp/report_card"

        val downloadRequest = f.b.g_2.b(
            normalizedTrim,
            fileSavePath,
            fileName
        ).a()

        downloadRequest.F(ReportCardStartListenerAdapter(onDownloadListener))
        downloadRequest.E(ReportCardProgressListenerAdapter(onDownloadListener))
        downloadRequest.C(ReportCardResumeListenerAdapter(onDownloadListener))
        downloadRequest.D(ReportCardPauseListenerAdapter(onDownloadListener))
        return downloadRequest.K(ReportCardErrorListenerAdapter(onDownloadListener))
    }

    class StartListenerAdapter(private val listener: DownloadListener): f.b.f_2 {
        override fun L() {
            listener.onStart()
            timber.log.Timber.d("setOnStartOrResumeListener()")
        }
    }

    class ProgressListenerAdapter(private val listener: DownloadListener): f.b.e_2 {
        override fun E(progress: f.b.j_2) {
            listener.onProgress(progress);
            timber.log.Timber.d("setOnProgressListener() $progress")
        }
    }

    class ResumeListenerAdapter(private val listener: DownloadListener): f.b.b

    class PauseListenerAdapter(private val listener: DownloadListener): f.b.d {
        override fun onPause() {
            listener.onPause();
            timber.log.Timber.d("setOnPauseListener()")
        }
    }

    /**
     * Besides errors, this adapter's K override forwards completion, so onComplete reaches the
     * caller only through this registration.
     */
    class ErrorListenerAdapter(private val listener: DownloadListener): f.b.c {
        override fun J(downloadError: f.b.a?) {
            listener.onError(downloadError)
            downloadError?.a()?.printStackTrace()
            timber.log.Timber.d("onError() ${downloadError?.e()} ${downloadError?.b()} ${downloadError?.c()} ${downloadError?.d()}")
        }

        override fun K() {
            listener.onComplete();
            timber.log.Timber.d("onDownloadComplete()")
        }
    }

    /**
     * The report card adapters behave the same as the general ones above: each forwards to the
     * listener, then logs.
     */
    class ReportCardStartListenerAdapter(private val listener: DownloadListener): f.b.f_2 {
        override fun L() {
            listener.onStart()
            timber.log.Timber.d("setOnStartOrResumeListener()")
        }
    }

    class ReportCardProgressListenerAdapter(private val listener: DownloadListener): f.b.e_2 {
        override fun E(progress: f.b.j_2) {
            listener.onProgress(progress)
            timber.log.Timber.d("setOnProgressListener() $progress")
        }
    }

    class ReportCardResumeListenerAdapter(private val listener: DownloadListener): f.b.b

    class ReportCardPauseListenerAdapter(private val listener: DownloadListener): f.b.d {
        override fun onPause() {
            listener.onPause()
            timber.log.Timber.d("setOnPauseListener()")
        }
    }

    class ReportCardErrorListenerAdapter(private val listener: DownloadListener): f.b.c {
        override fun J(downloadError: f.b.a?) {
            listener.onError(downloadError)
            downloadError?.a()?.printStackTrace()
            timber.log.Timber.d("onError() ${downloadError?.e()} ${downloadError?.b()} ${downloadError?.c()} ${downloadError?.d()}")
        }

        override fun K() {
            listener.onComplete();
            timber.log.Timber.d("onDownloadComplete()")
        }
    }

    /**
     * Return the full filesystem path of a file stored under <external storage>/dynamic_school/<fileSavedPath>.
     */
    fun getSavePath(fileName: String, fileSavedPath:String): String {
        // This path matches the directory built in downloadFile, so passing the same fileSavedPath
        // and getFileNameFromUrl(url) gives the path of that download's file.
        return "${android.os.Environment.getExternalStorageDirectory().absolutePath}/dynamic_school/$fileSavedPath/$fileName"
    }

    /**
     * Return the full filesystem path of a report card stored in the app's .temp/report_card folder.
     */
    fun getReportCardPath(fileName: String): String {
        return "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/dynamic.school.eisJanNep/.temp/report_card/$fileName"
    }

}
