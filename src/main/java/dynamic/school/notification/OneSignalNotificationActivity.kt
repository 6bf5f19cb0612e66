/*
 * Shows the notification log fetched through NotificationLogViewModel for the user type and id in
 * the intent extras, after clearing this app's posted notifications. onCreate wires the views,
 * toolbar and adapter, registers one observer on the view model's LiveData and starts the fetch.
 * The observer then picks the list or the empty state. Swipe-to-refresh repeats the fetch with the
 * same extras.
 */
package dynamic.school.notification

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.RetrofitResponseWrapper
import dynamic.school.teacher.mvvm.model.response.NotificationLogResponse

/**
 * Shows the notification log of the user given in the intent extras.
 */
class OneSignalNotificationActivity : AppCompatActivity() {

    /**
     * These are assigned in onCreate, and because they are lateinit, anything that touches them
     * earlier throws.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var noNotifications: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Its contents are replaced wholesale on each non-empty successful response.
     */
    private val adapter = NotificationLogAdapter()

    private fun cancelAllNotifications(context: Context) {
        // cancelAll clears every notification this app has posted.
        val m = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        m.cancelAll()
    }

    /**
     * Each of the three show helpers makes exactly one of progress bar, list and empty text
     * VISIBLE and hides the other two.
     */
    private fun showRecyclerView() {
        progressBar.visibility = View.GONE
        noNotifications.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        noNotifications.visibility = View.VISIBLE
    }

    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        noNotifications.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_signal_notification)

        // 0. Cancel all the notifications.
        cancelAllNotifications(this)

        // This is defined before the views are looked up, which works because LiveData only calls
        // it once the activity is started. A failed response and an empty body both end in the
        // empty state.
        val notificationObserver = Observer<RetrofitResponseWrapper<NotificationLogResponse>> { wrapper ->

            val msg = if (wrapper.isSuccessful) {
                if (wrapper.responseBody.isNotEmpty()) {
                    adapter.replaceNotifications(wrapper.responseBody)
                    showRecyclerView()
                    // Reading [0] is safe because this branch is only entered with a non-empty
                    // body.
                    Log.i("BQ7CH72", "Some data found! ${wrapper.responseBody[0].heading}")
                    "Some data found! ${recyclerView.isVisible}"
                } else {
                    showEmptyState()
                    "NODATA FROM SERVER!"
                }
            } else {
                showEmptyState()
                "NODATA FROM SERVER! ${wrapper.errorMessage}"
            }

            Log.i("BQ7CH72", msg)

        }

        noNotifications = findViewById(R.id.noNotification)
        progressBar = findViewById(R.id.progressBar3)

        // 1. Setup the recyclerview and the adapter.
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        swipeRefreshLayout = findViewById(R.id.srlNotification)

        showEmptyState()
        // 2. Setup toolbar.
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.osToolbar)
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            // The title is null when the osnaTitle extra is absent.
            title = intent?.extras?.getString("osnaTitle")
        }

        // 3. Setup the view model and fetch the notification.
        val vm = ViewModelProviders.of(this)
                .get(NotificationLogViewModel::class.java).also { viewModel ->
                    viewModel.getNotificationLogs().observe(this, notificationObserver)
                    // Without extras no fetch happens, and missing keys read as 0 through
                    // Bundle.getInt.
                    intent?.extras?.run {
                        viewModel.fetchNotificationLog(getInt("osnaUserType"), getInt("osnaUserId"))
                    }
                }

        // This overrides the earlier empty state. The observer replaces it when the response
        // arrives, which is no sooner than onStart.
        showProgress()

        swipeRefreshLayout.setOnRefreshListener {
            // The layout's own spinner stops at once and the progress bar is shown instead.
            // Observing again with the same observer and owner adds no second registration.
            swipeRefreshLayout.isRefreshing = false
            vm.getNotificationLogs().observe(this, notificationObserver)
            intent?.extras?.run {
                vm.fetchNotificationLog(getInt("osnaUserType"), getInt("osnaUserId"))
            }
            showProgress()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the back button.
                super.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        Log.i("BQ7CH72", "Called onStart() of the notification activity!@")

    }


}
