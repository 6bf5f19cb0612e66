/*
 * Base for fragments hosted in StudentDashBoardActivity: subclasses can navigate through the
 * host's showFragment and set the action bar title from a string or a resource.
 */
package dynamic.school.student.mvvm.view.fragments;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;

public abstract class StudentBaseFragment extends Fragment {

    /**
     * Casts without a type check, unlike setActionBarTitle; a null host skips navigation.
     */
    void navigateTo(Fragment fragment, String tag) {
        StudentDashBoardActivity host = (StudentDashBoardActivity) getActivity();
        if (host != null)
            host.showFragment(fragment, tag);
    }

    public void setTitleRes(@StringRes int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(String title) {
        if (getActivity() instanceof StudentDashBoardActivity) {
            ActionBar bar = ((StudentDashBoardActivity) getActivity()).getSupportActionBar();
            if (bar != null) {
                bar.setTitle(title);
            }
        }


    }


}
