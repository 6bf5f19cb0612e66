/*
 * Shows e-library entries in a RecyclerView, one row per item with a title, a subject and four
 * buttons that download, preview, view content or play a video. setItems replaces the whole
 * backing list. onCreateViewHolder wires each button once per holder, and every click reads its
 * item through adapterPosition, so a recycled holder acts on the row it currently shows. Downloads
 * go through FileDownloader and relay their callbacks to the optional listener given at
 * construction. Preview opens PDFs in ViewPdfActivity when hosted by TeacherDashboardActivity, and
 * otherwise opens a local copy or starts a download first; view and video load links into a
 * WebViewFragment.
 */
package dynamic.school.adapter

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.eisJanNep.R
import dynamic.school.student.mvvm.view.activities.ViewPdfActivity
import dynamic.school.student.mvvm.view.fragments.dialog.WebViewFragment
import dynamic.school.student.share.FileOpener
import dynamic.school.teacher.mvvm.model.ui.ELibraryUi
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import dynamic.school.utils.FileDownloader
import f.b.a
import f.b.j_2
import java.io.File

/**
 * The listener may be null; downloads still run then, but nobody hears of their start, progress,
 * pause, completion or errors.
 */
class ELibraryAdapter(listener: FileDownloader.DownloadListener?) :
    RecyclerView.Adapter<ELibraryAdapter.ELibraryViewHolder>() {

    /**
     * Backing list owned by the adapter; items from callers are copied into it, so later changes
     * to the caller's list don't show until setItems is called again.
     */
    private val eLibraryList = ArrayList<ELibraryUi>()
    private val listener: FileDownloader.DownloadListener?
    private val hasListener: Boolean

    /**
     * Fixed once here: when null was passed, hasListener stays false for the adapter's whole life.
     */
    init {
        this.listener = listener
        hasListener = listener != null
    }


    /**
     * Replaces every row at once; notifyDataSetChanged makes the RecyclerView rebind all visible
     * rows, with no per-item animation.
     */
    fun setItems(list: List<ELibraryUi>) {
        eLibraryList.clear()
        eLibraryList.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return eLibraryList.size
    }

    /**
     * Only text is set here; the click handlers were attached in onCreateViewHolder and look up
     * their item themselves at click time.
     */
    override fun onBindViewHolder(holder: ELibraryViewHolder, position: Int) {
        val eLibraryUi = eLibraryList[position]
        holder.titleView.text = eLibraryUi.title
        holder.subjectView.text = eLibraryUi.subject
    }

    /**
     * Listeners are bound once per created holder rather than on every bind, so no new click
     * objects are made each time a row scrolls back in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ELibraryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_item_book_details, parent, false)
        val eLibraryViewHolder = ELibraryViewHolder(view)
        bindViewListener(eLibraryViewHolder)
        bindVideoListener(eLibraryViewHolder)
        bindDownloadListener(eLibraryViewHolder)
        bindPreviewListener(eLibraryViewHolder)
        return eLibraryViewHolder
    }

    /**
     * Keeps only the part after the last backslash as the file name and puts it under
     * dynamic_school/eLibrary in external storage. For example Books\Math\algebra.pdf gives
     * algebra.pdf; a path with no backslash has lastIndexOf -1, so substring(0) keeps the whole
     * path. Preview checks this path to decide whether a local copy exists.
     */
    private fun buildLocalPath(eLibraryUi: ELibraryUi): String {

        val lastIndex = eLibraryUi.filePath.lastIndexOf("\\")

        val fileName = eLibraryUi.filePath.substring(lastIndex + 1)
        return "${
            Environment.getExternalStorageDirectory()
        }/dynamic_school/eLibrary/$fileName"
    }


    /**
     * Button ids map as follows: textView101 is download, textView102 is preview, textView103 is
     * view and textView105 is video.
     */
    class ELibraryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.sibTitle)
        val subjectView: TextView = view.findViewById(R.id.sibSubjectName)
        val downloadButton: TextView = view.findViewById(R.id.textView101)
        val viewButton: TextView = view.findViewById(R.id.textView103)
        val videoButton: TextView = view.findViewById(R.id.textView105)
        val previewButton: TextView = view.findViewById(R.id.textView102)
    }

    /**
     * Hands the item's stored filePath, not a local copy, to ViewPdfActivity as the "uri" extra,
     * along with the title for its action bar.
     */
    private fun openPdfViewer(activity: TeacherDashboardActivity, eLibraryUi: ELibraryUi) {
        val intent = Intent(activity,ViewPdfActivity::class.java)
        intent.putExtra("uri", eLibraryUi.filePath)
        intent.putExtra("actionbar_title",eLibraryUi.title)
        activity.startActivity(intent)
    }

    /**
     * Used by the video button; the bundle carrying "link" becomes the fragment's arguments, and
     * "Player" is passed as replaceFragment's second argument.
     */
    private fun showWebViewFragment(bundle: Bundle, activity: TeacherDashboardActivity) {
        val webViewFragment = WebViewFragment.newInstance()
        webViewFragment.arguments = bundle
        activity.replaceFragment(webViewFragment,"Player")
    }

    /**
     * Rows that can't be downloaded, or that have an empty filePath, only get a toast. Otherwise
     * the download starts from filePath, and each of the five callbacks is relayed to the
     * adapter's listener only when one was given.
     */
    private fun bindDownloadListener(holder: ELibraryViewHolder) {
        holder.downloadButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val eLibraryUi = eLibraryList[holder.adapterPosition]
                if (!eLibraryUi.canDownload || eLibraryUi.filePath.isEmpty()) {
                    Toast.makeText(view.context, "There is nothing to download.", Toast.LENGTH_LONG).show()
                    return
                }
                FileDownloader.downloadFile(
                    eLibraryUi.filePath,
                    object : FileDownloader.DownloadListener {
                        override fun onProgress(progress: j_2) {
                            hasListener.let {
                                if (hasListener) {
                                    listener?.onProgress(progress)
                                }
                            }
                        }

                        override fun onError(error: a?) {
                            hasListener.let {
                                if (hasListener) {
                                    listener?.onError(error)
                                }
                            }
                        }

                        override fun onStart() {
                            hasListener.let {
                                if (hasListener) {
                                    listener?.onStart()
                                }
                            }
                        }

                        override fun onComplete() {
                            hasListener.let {
                                if (hasListener) {
                                    listener?.onComplete()
                                }
                            }
                        }

                        override fun onPause() {
                            hasListener.let {
                                if (hasListener) {
                                    listener?.onPause()
                                }
                            }
                        }

                    },"eLibrary"
                )
            }
        })
    }

    /**
     * Decides in this order: a row that isn't downloadable or has no path gets a toast; a path
     * ending in pdf inside TeacherDashboardActivity opens ViewPdfActivity; anything else is looked
     * for at buildLocalPath and opened with FileOpener if it is there.
     */
    private fun bindPreviewListener(holder: ELibraryViewHolder) {
        holder.previewButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val eLibraryUi = eLibraryList[holder.adapterPosition]
                if (!eLibraryUi.canDownload || eLibraryUi.filePath.isEmpty()) {
                    Toast.makeText(view.context, "There is nothing to preview.", Toast.LENGTH_LONG).show()
                    return
                }
                // endsWith is case-sensitive and doesn't check for a dot, so "report.PDF" takes
                // the local-file branch.
                val canPreviewInWebView = eLibraryUi.filePath.endsWith("pdf")
                if (view.context is TeacherDashboardActivity && canPreviewInWebView) {

                    val activity = view.context as TeacherDashboardActivity

                    if(eLibraryUi.filePath.isBlank()) {
                        Toast.makeText(activity,"Downloadable file not found",Toast.LENGTH_SHORT).show()
                        return
                    }
                    openPdfViewer(activity, eLibraryUi)
                } else {
                    // Non-PDF files, and any file when the host isn't TeacherDashboardActivity,
                    // must already be on the device to be opened.
                    val filePath = buildLocalPath(eLibraryUi)
                    val file = File(filePath)
                    timber.log.Timber.d("file path : %s", filePath)
                    if (file.exists()) {
                        val fileOpener = FileOpener.create(view.context)
                        fileOpener.openFile(filePath)
                    } else {
                        if(!file.isDirectory) {
                            // Start the download so a later click can open the local copy
                            holder.downloadButton.performClick()
                            // This click only starts the download, so the user is told to wait and
                            // then press preview again.
                            Toast.makeText(view.context, "Please Wait", Toast.LENGTH_LONG).show()

                            Toast.makeText(view.context, "Click Again to Preview", Toast.LENGTH_SHORT).show()
                        }else {
                            Toast.makeText(view.context, "Nothing to preview.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }


    /**
     * Uses contentPath, not filePath, as the link. Outside TeacherDashboardActivity, a non-blank
     * path does nothing.
     */
    private fun bindViewListener(holder: ELibraryViewHolder) {
        holder.viewButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val eLibraryUi = eLibraryList[holder.adapterPosition]
                if (eLibraryUi.contentPath.isBlank()) {
                    Toast.makeText(view.context, "Nothing to view.", Toast.LENGTH_LONG).show()
                    return
                }
                if (view.context is TeacherDashboardActivity) {
                    val bundle = Bundle()
                    bundle.putString("link", eLibraryUi.contentPath)
                    val webViewFragment = WebViewFragment.newInstance()
                    webViewFragment.arguments = bundle
                    (view.context as TeacherDashboardActivity).replaceFragment(
                        webViewFragment,
                        "View Content"
                    )
                }
            }
        })
    }

    /**
     * Here the item's description field holds the video link. A blank description stops with a
     * toast, and as with view, the link is opened only when the host is TeacherDashboardActivity.
     */
    private fun bindVideoListener(holder: ELibraryViewHolder) {
        holder.videoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val eLibraryUi = eLibraryList[holder.adapterPosition]
                if(eLibraryUi.description.isBlank()) {
                    timber.log.Timber.d("Link for watching video is blank")
                    Toast.makeText(view.context,"No content to watch",Toast.LENGTH_LONG).show()
                    return
                }
                    if (view.context is TeacherDashboardActivity) {

                        timber.log.Timber.d("Open Video in WebView")
                        val activity = view.context as TeacherDashboardActivity
                        val bundle = Bundle()
                        bundle.putString("link", eLibraryUi.description)
                        showWebViewFragment(bundle, activity)
                    }
            }
        })
    }

}
