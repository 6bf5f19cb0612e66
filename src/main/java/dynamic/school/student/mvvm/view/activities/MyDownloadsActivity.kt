/*
 * Lists the attachment paths passed in through the intent in a fragment and, when the download
 * menu item is chosen, fetches them one at a time into a save folder. downloadNext2 turns the
 * current path into a full URL, skips files already saved, and starts a download. The listener's
 * completion, error and pause callbacks each call advanceToNextUrl. That method either loads the
 * entry at currentIndex and calls downloadNext2 again, or, once past the end, closes the loading
 * dialog and shows a toast. currentIndex, currentDownloadUrl and downloadFailed are shared across
 * these callbacks and are reset when a run ends.
 */
package dynamic.school.student.mvvm.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import dynamic.school.customview.LoadingAlertDialog
import dynamic.school.eisJanNep.R
import dynamic.school.student.BaseActivity
import dynamic.school.student.mvvm.view.fragments.download.MyDownloadsFragment
import dynamic.school.utils.FileDownloader

import f.b.a
import f.b.j_2

import java.io.File

class MyDownloadsActivity : BaseActivity() {

    /**
     * Holds the trimmed relative paths from the intent; currentIndex points at the entry to fetch
     * next.
     */
    private var downloadUrls: ArrayList<String>? = ArrayList()
    private var fileSavedPath: String = ""
    private var currentIndex: Int = 0
    private var currentDownloadUrl: String? = null
    private var downloadFailed = false

    private fun downloadNext2() {
        timber.log.Timber.d("downloadNext() $currentIndex $currentDownloadUrl")

        if (currentDownloadUrl == null || downloadUrls == null) {
            timber.log.Timber.d("Could not start download because : currentDownloadUrl = $currentDownloadUrl && urls=$downloadUrls")
            loadingDialog.dismissDialog()
            currentIndex = 0
            return
        } else {
            // prefix the server root to the path with its slashes fixed, and strip spaces
            val baseUrl = dynamic.school.network.ApiServiceFactory.getBaseUrl().replace("api/", "")
            currentDownloadUrl = baseUrl + currentDownloadUrl!!.replace("\\", "/").replace("//", "/")
            currentDownloadUrl = currentDownloadUrl!!.replace(" ", "")
            // Checked after the URL is built, so an index past the list ends the run and resets
            // the index to zero.
            if (currentIndex >= downloadUrls!!.size) {

                timber.log.Timber.d("currentIndex is less than the size.")
                loadingDialog.dismissDialog()
                currentIndex = 0
                return
            }

            val fileName = currentDownloadUrl!!.substringAfterLast("/")
            val file = File(FileDownloader.getSavePath(fileName, fileSavedPath))
            if (file.exists()) {
                timber.log.Timber.d("$fileName already exists not downloading item at $currentIndex")
                // A file already on disk counts as done; the index moves first so that
                // advanceToNextUrl reads the following entry.
                currentIndex += 1
                advanceToNextUrl()
                return
            }

            FileDownloader.downloadFile(currentDownloadUrl!!, downloadListener, "Homework")
            // The index moves after the download starts, so the listener's later call to
            // advanceToNextUrl picks up the next entry, not the one just fetched.
            currentIndex += 1
        }
    }

    private fun advanceToNextUrl() {
        if (currentIndex >= downloadUrls!!.size) {
            timber.log.Timber.d("we have successfully completed download.")
            loadingDialog.dismissDialog()
            // downloadFailed is set by any error in the run, so a single failure changes the whole
            // message. It is cleared here for the next run.
            Toast.makeText(this, if (downloadFailed) "Attachment download failed" else "Attachments Downloaded Successfully", Toast.LENGTH_SHORT).show()
            downloadFailed = false
            currentIndex = 0
        } else {
            currentDownloadUrl = downloadUrls?.get(currentIndex)
            downloadNext2()
        }
    }

    /**
     * Completion, error and pause all advance the queue, so a failed or paused file never stops
     * the rest.
     */
    private val downloadListener = object : FileDownloader.DownloadListener {
        override fun onStart() {
        }

        override fun onProgress(progress: j_2) {
        }

        override fun onError(error: a?) {
            downloadFailed = true
            advanceToNextUrl()
        }

        override fun onComplete() {
            advanceToNextUrl()
        }

        override fun onPause() {
            advanceToNextUrl()
        }
    }

    /**
     * Created lazily on first use and made non-cancelable, so the user cannot dismiss it while the
     * chain runs.
     */
    private val loadingDialog: LoadingAlertDialog by lazy {
        LoadingAlertDialog().apply {
            this.setCancelable(false)
        }
    }

    override fun onBackPressed() {
        // With only the first fragment on the stack, popping it would leave an empty screen, so
        // the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_downloads)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = "Attachments"

        val data = intent?.getStringArrayListExtra("data")
        data?.apply {
            downloadUrls?.addAll(map { untrimmedIt ->
                timber.log.Timber.d("download url: $untrimmedIt")
                untrimmedIt.trim()
            })
        }
        // getStringExtra gives null when the extra is absent, and toString then yields the text
        // "null" rather than an empty path.
        fileSavedPath=intent?.getStringExtra("fileSavedPath")
            .toString()

        timber.log.Timber.d("fileSavedPath $fileSavedPath")

        showFragment(
            MyDownloadsFragment.newInstance(downloadUrls, fileSavedPath),
            "Homework Attachments"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_remote_pdf_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_download_pdf -> {
                timber.log.Timber.d("we will be downloading these items.")
                if (downloadUrls == null) {
                    return true
                }
                val array = arrayListOf<String>()

                // fix URL
                downloadUrls!!.map {
                    (dynamic.school.network.ApiServiceFactory.getBaseUrl()
                        .replace("api/", "")).trim() + it
                            .replace(
                                "\\",
                                "/"
                            )
                        .trim()
                        .replace("//", "/")
                        .trim()
                }.apply {
                    array.addAll(this)
                }


                downloadUrls?.let {
                    val dUrl = it[0]
                    dUrl?.let { url ->
                        loadingDialog.show(supportFragmentManager, "adasdadasd")
                        // The run starts at the first entry with currentIndex at zero, so
                        // downloadNext2 fetches entry 0 and moves the index to 1.
                        currentDownloadUrl = url
                        downloadNext2()
                    }
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
