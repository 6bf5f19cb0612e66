package dynamic.school.administrator.mvvm.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the administrator screens: each carries the title it is shown under and opens the
 * next screen in {@link AdministratorActivity}.
 */
public abstract class AdministratorBaseFragment extends Fragment {

    protected String title;

    public void loadFragment(Fragment fragment) {
        String tag = fragment instanceof AdministratorBaseFragment
                ? ((AdministratorBaseFragment) fragment).title : title;
        if (getActivity() instanceof AdministratorActivity)
            ((AdministratorActivity) getActivity()).replaceFragment(fragment, tag);
    }

    public void showFragment(Fragment fragment) {
        loadFragment(fragment);
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
