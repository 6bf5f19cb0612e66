/*
 * Base for the student screens that swaps fragments into the student_main_content container with
 * slide animations and a back-stack entry, then updates the action-bar title. It also wraps the
 * base context with the restored saved language, so every subclass starts in that locale.
 */
package dynamic.school.student;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.LocaleHelper;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    public void showFragment(Fragment fragment, String title) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.student_main_content);
        // Compares simple class names rather than instances. Asking for another instance of the
        // fragment type already on screen is ignored, so its arguments never replace the shown
        // ones and the title stays unchanged.
        if (currentFragment != null &&
                fragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            Timber.d("we are already showing %s fragment.", fragment);
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left, R.anim.enter_left, R.anim.exit_right)
                .replace(R.id.student_main_content, fragment).addToBackStack(null).commit();
        setActionBarTitle(title);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before the activity's resources exist, so the wrapped context decides which
        // language's strings the activity loads.
        super.attachBaseContext(LocaleHelper.restoreLanguage(newBase));
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setHomeUpIcon(int itemResId) {
        if(getSupportActionBar() != null){
            getSupportActionBar().setHomeAsUpIndicator(itemResId);
        }
    }

}
