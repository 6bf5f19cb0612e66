/*
 * Shows the splash screen, prompts once for a base URL in one build, then loads school info to
 * show its logo and cache it, and after a five-second pause opens the dashboard. Every dialog path
 * and the direct path end in loadAboutSchool, which starts pauseScreen. pauseScreen reschedules
 * itself while there is no connection, and onDestroy cancels whichever pause job is current.
 */
package dynamic.school.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import dynamic.school.eisJanNep.BuildConfig
import dynamic.school.eisJanNep.R
import dynamic.school.viewmodel.AboutSchoolViewModel
import dynamic.school.informatics.mvvm.view.activities.BaseActivity
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity
import dynamic.school.utils.NetworkChecker
import dynamic.school.utils.Pref
import dynamic.school.utils.PrefKeys
import dynamic.school.utils.dialog.DialogAnimation
import dynamic.school.utils.dialog.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenActivity : BaseActivity() {

    private lateinit var connection: NetworkChecker
    private lateinit var activitySplashCircularImageLogo : ImageView
    /**
     * Set by the input dialog's listener and read when Add is pressed; null until the listener
     * runs.
     */
    private  var baseUrl: String? = null
    private val pref: Pref = Pref.getInstance()
    /**
     * Holds the most recent pause coroutine so onDestroy can cancel it; each retry in pauseScreen
     * replaces it.
     */
    private var pauseJob: Job? = null

    /**
     * Two steps: a yes/no dialog, then an input dialog on yes. Choosing no still marks the prompt
     * as done and continues loading.
     */
    private fun showBaseUrlDialog() {
        val dialog = DialogBuilder.create(this)

        dialog
            .setTitle("Add Base Url")
            .setMessage("Do you want to add base URL ?")
            .setAnimation(DialogAnimation.Shake)
            .setPositiveButton(resources.getString(android.R.string.yes))
            .setNegativeButton(resources.getString(android.R.string.no))
            .setPositiveClick(View.OnClickListener {
                dialog.dismiss()
                val inputDialog = DialogBuilder.create(this)
                inputDialog
                    .setTitle("Add Base Url")
                    .setInput()
                    .setAccentColor(resources.getColor(R.color.colorWhite))
                    .setAnimation(DialogAnimation.Fliph)
                    .setPositiveButton("Add")
                    .setPositiveClick(View.OnClickListener {
                        val input: TextInputLayout = inputDialog.editText
                        // Only text that the dialog's own isValid accepts closes it and continues;
                        // otherwise the input dialog stays open.
                        if (inputDialog.isValid(input.editText!!.text.toString())) {

                            inputDialog.dismiss()
                            // Saves the value the input listener last put into baseUrl.
                            Pref.getInstance().setStringPref(PrefKeys.BASE_URL, baseUrl)
                            // Once this flag is set, onCreate skips the prompt on later launches.
                            pref.setBooleanPref("isSaveBaseUrl",true)

                            loadAboutSchool()

                        }
                    })
                    .setInputListener(object :
                        DialogBuilder.DialogInputListener {
                        override fun onInputSubmitted(input: String) {

                            baseUrl = input
                        }
                    })

                inputDialog.show()
            })
            .setNegativeClick(View.OnClickListener {
                loadAboutSchool()
                pref.setBooleanPref("isSaveBaseUrl",true)
                dialog.dismiss()
            })
            .show()

    }


    /**
     * Recolors the snackbar, whitens its text if the text view is found, widens the left, right
     * and bottom margins by the given insets, then shows it. The cast requires FrameLayout layout
     * params on the snackbar view.
     */
    private fun styleSnackbar(snackbar: Snackbar, sideInset: Int, bottomInset: Int) {
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView?
        textView?.setTextColor(Color.WHITE)
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            params.leftMargin + sideInset,
            params.topMargin,
            params.rightMargin + sideInset,
            params.bottomMargin + bottomInset
        )
        snackbarView.layoutParams = params
        snackbar.show()

    }

    /**
     * Binds the logo view before the observer can write into it, then starts the pause at once, so
     * navigation never waits for the data.
     */
    private fun loadAboutSchool() {
        activitySplashCircularImageLogo = findViewById(R.id.activity_splash_circularImageLogo)

        val viewModel = ViewModelProvider(this).get(
            AboutSchoolViewModel::class.java
        )

        viewModel.aboutList2.observe(this, Observer {
            // Null or empty lists are ignored; only the first entry supplies the logo and the
            // cached JSON.
            if (it != null && it.isNotEmpty()) {
                val aboutSchoolModel = it[0]
                Glide
                    .with(this)
                    .load(aboutSchoolModel.logoPath)
                    .into(activitySplashCircularImageLogo)

                // Overwrites the cached entry each time the observed list delivers a non-empty
                // value.
                Pref.getInstance()
                    .setStringPref("ASM_model", aboutSchoolModel.toJson())
            }
        })
        pauseScreen()
    }

    /**
     * Waits five seconds off the main thread, then on the main thread either retries or navigates.
     * With no connection a new job is launched each time, so the notice repeats about every five
     * seconds until a connection appears or the activity is destroyed.
     */
    private fun pauseScreen() {

        pauseJob = CoroutineScope(Dispatchers.IO).launch {

            withContext(Dispatchers.IO) {
                delay(5000)
            }

            withContext(Dispatchers.Main) {
                // Without a connection, show a notice and wait again
                if(!connection.checkInternetStatus()){
                    showSnackbar("Internet connection unavailable. Please connect to internet first.")
                    pauseScreen()
                } else{
                    val intent = Intent(this@SplashScreenActivity, DashboardActivity::class.java)
                    // Clearing the task drops the splash from the back stack, so Back from the
                    // dashboard cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                    // Zero for both animations switches to the dashboard with no transition.
                    overridePendingTransition(0, 0)
                }
            }

        }
    }

    private fun showSnackbar(message: String?) {
        if (message != null) {
            val snackbar =
                Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG)
            // Adds 128 pixels to the left, right and bottom margins, keeping the bar clear of the
            // screen edges.
            styleSnackbar(snackbar, 128, 128)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        connection = NetworkChecker(applicationContext)

        // The prompt appears only for this application ID and only until isSaveBaseUrl is set;
        // every other case loads directly.
        if(!(pref.getBooleanPref("isSaveBaseUrl")) && BuildConfig.APPLICATION_ID == "dynamic.school.eisJanNep") {
            showBaseUrlDialog()
        } else
            loadAboutSchool()


        // On first run, sets English as the language and clears the first-run flag, so this branch
        // runs only once.
        val isFirstLogin = pref.isFirstRun()
        if (isFirstLogin) {
            pref.setStringPref("My_Selected.Language", "en")
            pref.setFirstRun(false)
            timber.log.Timber.d("isFirst login is : ${pref.isFirstRun()}")
        }
        else
            timber.log.Timber.d("not fist login : (value :$isFirstLogin")
    }

    override fun onDestroy() {
        // Stops a pending pause so it cannot open the dashboard or show a snackbar after the
        // activity is gone.
        pauseJob?.cancel()
        super.onDestroy()
    }
}
