/*
 * Shows a swipeable gallery of images and lets the user download the image on screen. The image
 * list and start index travel in the fragment arguments. onViewCreated finds the pager and the
 * download button, onActivityCreated wires the button, and onResume fills the pager with image
 * URLs after a 100 ms post. A tap on the button requests storage-write permission, then downloads
 * the current image through DownloadFileTask and opens the saved file with FileOpener.
 */
package dynamic.school.informatics.mvvm.view.fragment.gallery

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dynamic.school.adapters.ImagePagerAdapter
import dynamic.school.data.local.GalleryObject
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment
import dynamic.school.student.download.DownloadFileTask
import dynamic.school.student.share.FileOpener
import dynamic.school.utils.permission.PermissionCallback
import dynamic.school.utils.permission.PermissionRequester

class SingleImageFragment() : InformaticsBaseFragment(), View.OnClickListener {
    /**
     * Stores both values in the arguments bundle rather than in fields, so they survive when
     * Android re-creates the fragment through the no-argument constructor.
     */
    constructor(galleryObjects: java.util.ArrayList<GalleryObject>, initialPosition: Int) : this() {
        arguments = Bundle().apply {
            putSerializable("gallery_objects", galleryObjects)
            putInt("initial_position", initialPosition)
        }
    }

    /**
     * Reads and casts the bundled list again on every access. requireArguments throws if the
     * fragment was built with the no-argument constructor and never given arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private val galleryObjects get() = requireArguments().getSerializable("gallery_objects") as java.util.ArrayList<GalleryObject>
    private val initialPosition get() = requireArguments().getInt("initial_position")
    private var viewPager: ViewPager? = null
    private var adapter: ImagePagerAdapter? = null
    private var downloadButton: FloatingActionButton? = null

    init {
        setTitleResId(R.string.gallery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated has assigned downloadButton, so the listener attaches to
        // the inflated button. Before that the field is null and the safe call does nothing.
        downloadButton?.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // The image is picked before the permission request. The download therefore targets the
        // page shown at tap time, even if the user swipes while the prompt is open.
        val galleryObject = galleryObjects[viewPager!!.currentItem]
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionRequester.request(context, permissions, null, null, object : PermissionCallback {
            override fun onGranted() {
                downloadFile(galleryObject.imageUrl)
            }
        })
    }

    private fun downloadFile(url: String?) {
        val fileDownload = DownloadFileTask(downloadButton?.context)
        fileDownload.setListener(object : DownloadFileTask.DownloadListener {
            override fun onDownloaded(path: String) {
                FileOpener.create(downloadButton?.context).openFile(path)
            }
        })
        fileDownload.execute(url)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item added by the super call, so this screen shows an empty options menu.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_single_image_gallery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.setSettingMenuVisible(false)
        // Builds the pager adapter shortly after resume and jumps to the selected image.
        viewPager?.postDelayed({
            // URLs are added in list order, so pager index n maps to galleryObjects[n], which
            // onClick relies on when it reads currentItem.
            val imageList = java.util.ArrayList<String>()
            for (galleryObject in galleryObjects) {
                imageList.add(galleryObject.imageUrl)
            }
            adapter = ImagePagerAdapter(context, imageList)
            viewPager?.setAdapter(adapter)
            viewPager?.setCurrentItem(initialPosition)
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Enables onCreateOptionsMenu for this fragment, which then clears the menu.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.activity_single_image_gallery_viewPager)
        downloadButton = view.findViewById(R.id.floatingActionButton_download)
    }
}
