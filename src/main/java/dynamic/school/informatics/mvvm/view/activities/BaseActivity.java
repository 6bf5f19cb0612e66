/*
 * Base for activities that attach the context returned by LocaleHelper.restoreLanguage, which
 * happens in attachBaseContext before the activity's own setup runs.
 */
package dynamic.school.informatics.mvvm.view.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dynamic.school.utils.LocaleHelper;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.restoreLanguage(newBase));
    }
}
