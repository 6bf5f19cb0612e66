/*
 * Shows one news item: its title, date, a Glide-loaded image and a description page in a WebView.
 * The four strings travel in the arguments as one array in fixed order and are read back by index
 * through getters. onViewCreated finds the views, then onActivityCreated fills them and sets the
 * toolbar title half a second later on the main thread.
 */
package dynamic.school.informatics.mvvm.view.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewsDetailsFragment() : InformaticsBaseFragment() {
    /**
     * Packs the values as [title, imageUrl, date, description]. The getters below depend on
     * exactly this order, so both must change together.
     */
    constructor(newsTitle: String, imageUrl: String, date: String, description: String) : this() {
        arguments = Bundle().apply {
            putStringArray("news", arrayOf(newsTitle, imageUrl, date, description))
        }
    }

    /**
     * The !! throws if the arguments hold no "news" array, and an array shorter than four makes
     * the index getters throw.
     */
    private val news get() = requireArguments().getStringArray("news")!!
    private val newsTitle get() = news[0]
    private val imageUrl get() = news[1]
    private val date get() = news[2]
    private val description get() = news[3]
    private var titleView: TextView? = null
    /**
     * This is lateinit, so onViewCreated must assign it before onActivityCreated hands it to
     * Glide; otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private var dateView: TextView? = null
    private var descriptionView: WebView? = null

    init {
        setTitleResId(R.string.news)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Glide.with(requireContext()).load(imageUrl).into(imageView)
        // Logs the title at error level on every activity creation.
        Timber.e("we have title $newsTitle")
        // Sets the toolbar title after a short delay, on the main thread.
        GlobalScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                setToolbarTitle(newsTitle)
            }
        }
        titleView?.text = newsTitle
        dateView?.text = date
        // loadUrl treats description as an address to load, not as HTML text to render.
        descriptionView?.loadUrl(description)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_news_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Enables the options-menu callback, whose override clears every item, so this screen
        // shows no menu entries.
        setHasOptionsMenu(true)
        (activity as DashboardActivity?)!!.setSettingMenuVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.activity_news_details_txtTitle)
        imageView = view.findViewById(R.id.activity_news_details_imageView)
        dateView = view.findViewById(R.id.activity_news_details_txtDate)
        descriptionView = view.findViewById(R.id.activity_news_details_txtDescription)
    }
}
