/*
 * Gives fragments one base for driving the host activity's toolbar title and fragment switching.
 * Titles and fragment switches reach the host only when it is a DashboardActivity or a
 * StudentDashBoardActivity. Any other host gets a debug log for a title and nothing at all for a
 * fragment switch. Subclasses can store a title resource id, as both fragments here do in their
 * init blocks, and each view teardown clears the view cache.
 */
package dynamic.school.informatics.mvvm.view.fragment

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity
import timber.log.Timber

abstract class InformaticsBaseFragment : Fragment() {

    /**
     * Stays zero until setTitleResId is called; here it is only stored and returned by
     * getTitleResId and never turned into a toolbar title.
     */
    private var titleResId: Int = 0

    open fun clearViewCache() {
        viewCache?.clear()
    }

    private var viewCache: HashMap<*, *>? = null


    fun setTitleRes(@StringRes resId: Int) {
        // Resolves the string at once and pushes it to the toolbar, unlike setTitleResId, which
        // only stores the id.
        setToolbarTitle(getString(resId))
    }

    fun setToolbarTitle(title: String) {
        Timber.d("We have $title")
        when (val activity = activity) {
            is DashboardActivity -> {
                activity.setActionBarTitle(title)
            }
            is StudentDashBoardActivity -> {
                activity.setActionBarTitle(title)
            }
            else -> {
                Timber.d(" nothing has been defined for $activity")
            }
        }
    }

    fun getTitleResId(): Int {
        return titleResId
    }

    fun openFragment(fragment: Fragment, title: String) {
        when (val activity = activity) {
            is DashboardActivity -> {
                activity.showFragment(fragment, title)
            }
            is StudentDashBoardActivity -> {
                activity.showFragment(fragment, title)
            }
            else -> {
            }
        }
    }


    /**
     * Stores the string resource used as this fragment's title.
     *
     * @param titleResId string resource of the title.
     */
    fun setTitleResId(@StringRes titleResId: Int) {
        this.titleResId = titleResId
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
