/*
 * Base activity that applies the saved language to its context and finishes when the user
 * navigates up. It swaps fragments into the teacher content container with slide animations and a
 * back-stack entry. It also provides a static helper that hides the soft keyboard.
 */
package dynamic.school.teacher.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.LocaleHelper;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the context before super runs makes resources resolve in the restored locale
        // for the whole activity.
        super.attachBaseContext(LocaleHelper.restoreLanguage(base));
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected void replaceFragment(Fragment fragment, String title){
        Timber.i("replaceFragment: FRAGMENT NAME  => %s", fragment.getClass().getSimpleName());

        // Each replace is pushed onto the back stack, so Back reverses it with the two pop
        // animations; the title doubles as the fragment's tag.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left,
                        R.anim.enter_left, R.anim.exit_right)
                .addToBackStack(null)
                .replace(R.id.teacher_content_main, fragment, title)
                .commit();

        ActionBar bar = getSupportActionBar();
        if(bar !=null)
            bar.setTitle(title);

    }

    public static void hideKeyboard(Activity activity) {
        if(activity==null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if(imm!=null && view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
