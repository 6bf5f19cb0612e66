/*
 * Lists attachment file names and opens the tapped one, downloading it first when no saved copy
 * exists. newInstance puts the URLs, folder and relative flag in the arguments, and urls and
 * folder are read from them lazily on first use. A tap works out the save path from the URL's file
 * name and the folder, then either opens the file or, once storage write permission is granted,
 * downloads it and opens it on completion.
 */
package dynamic.school.student.mvvm.view.fragments.download

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import dynamic.school.student.share.FileOpener
import dynamic.school.utils.FileDownloader
import dynamic.school.utils.permission.PermissionCallback
import dynamic.school.utils.permission.PermissionRequester
import java.io.File

/**
 * Lists attachments; a tapped one is downloaded into <external storage>/dynamic_school/<folder> (once) and opened.
 * Relative paths (homework attachments) are taken from the server root.
 */
class MyDownloadsFragment : Fragment() {

    companion object {
        fun newInstance(urls: ArrayList<String>?, folder: String, relativeUrls: Boolean = true): MyDownloadsFragment =
            MyDownloadsFragment().apply {
                arguments = Bundle().apply {
                    // A null URL list is stored as empty, so the fragment then shows an empty
                    // list.
                    putStringArrayList("urls", urls ?: ArrayList())
                    putString("folder", folder)
                    putBoolean("relativeUrls", relativeUrls)
                }
            }
    }

    private val urls: List<String> by lazy {
        val relative = requireArguments().getBoolean("relativeUrls")
        requireArguments().getStringArrayList("urls").orEmpty().map { url ->
            val path = url.trim().replace("\\", "/")
            // With relative set, a path not starting with http loses its leading slashes and gets
            // the base URL minus api/ in front, so docs/a.pdf and \docs\a.pdf give the same URL;
            // with it unset, paths are only trimmed and have their slashes normalised.
            if (relative && !path.startsWith("http")) dynamic.school.network.ApiServiceFactory.getBaseUrl().replace("api/", "") + path.trimStart('/') else path
        }
    }
    private val folder: String by lazy { requireArguments().getString("folder").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply {
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1,
                urls.map { FileDownloader.getFileNameFromUrl(it) })
            // Positions match urls indices because the adapter's names are mapped from urls in the
            // same order.
            setOnItemClickListener { _, _, position, _ -> openAttachment(urls[position]) }
        }

    private fun openAttachment(url: String) {
        val path = FileDownloader.getSavePath(FileDownloader.getFileNameFromUrl(url), folder)
        if (File(path).exists()) {
            FileOpener.create(context).openFile(path)
            return
        }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionRequester.request(context, permissions, null, null, object : PermissionCallback {
            override fun onGranted() {
                Toast.makeText(context, FileDownloader.getFileNameFromUrl(url), Toast.LENGTH_SHORT).show()
                FileDownloader.downloadFile(url, object : FileDownloader.DownloadListener {
                    override fun onStart() {}
                    override fun onProgress(progress: f.b.j_2) {}
                    override fun onPause() {}
                    override fun onComplete() {
                        // If the fragment has lost its context by then, the file is not opened;
                        // the toast in onError is skipped the same way.
                        FileOpener.create(context ?: return).openFile(path)
                    }

                    override fun onError(error: f.b.a?) {
                        Toast.makeText(context ?: return, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                }, folder)
            }
        })
    }
}
