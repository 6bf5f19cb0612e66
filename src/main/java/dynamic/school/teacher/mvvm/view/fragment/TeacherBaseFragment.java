/*
 * Base for teacher screens that adds helpers to swap the shown fragment and set the action bar
 * title or subtitle through the host activity, along with a SHOW/HIDE mode flag.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import dynamic.school.RootFragment;
import dynamic.school.administrator.mvvm.view.AdministratorActivity;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;

public class TeacherBaseFragment extends RootFragment {


    public enum FragmentMode {
        SHOW,
        HIDE
    }


    /**
     * Every fragment starts in HIDE until setMode changes it.
     */
    protected FragmentMode mode = FragmentMode.HIDE;

    void showFragment(Fragment fragment, String tag) {

        // Only the two listed host activities can replace fragments; under any other host, or when
        // detached, the call does nothing.
        if (getActivity() instanceof TeacherDashboardActivity) {
            ((TeacherDashboardActivity) getActivity()).replaceFragment(fragment, tag);

        } else if (getActivity() instanceof AdministratorActivity) {
            ((AdministratorActivity) getActivity()).replaceFragment(fragment, tag);
        }
    }


    public void updateSubtitle(String subtitle) {
        // Only a TeacherDashboardActivity host with an action bar gets the subtitle; any other
        // host ignores the call.
        if (getActivity() instanceof TeacherDashboardActivity) {
            ActionBar actionBar = ((TeacherDashboardActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(subtitle);
            }
        }

    }

    public void updateTitle(String title) {
        if (getActivity() instanceof TeacherDashboardActivity) {
            ActionBar actionBar = ((TeacherDashboardActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }

    }

    public FragmentMode getMode() {
        return mode;
    }

    public void setMode(FragmentMode mode) {
        this.mode = mode;
    }
}
