/*
 * Logs the user out by removing the saved user type, employee id and user id, clearing user tags,
 * and emptying the login table on a background thread.
 */
package dynamic.school.viewmodel2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import dynamic.school.app.AppDatabase;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.UserTagManager;

import us.zoom.sdk.x0;

public class LogoutViewModel extends AndroidViewModel {
    private PreferenceStore prefs;

    public LogoutViewModel(@NonNull Application application) {
        super(application);
        prefs = new PreferenceStore(getApplication());
    }

    public void logout() {
        prefs.removePref("user_type");
        prefs.removePref("employee_id");
        prefs.removePref("user_id");
        
        x0.n().z();
        UserTagManager.INSTANCE.clearUserTags();
        Application application = getApplication();
        // The database work runs through AsyncTask so the deletion stays off the main thread;
        // logout returns before it finishes.
        new ClearDatabaseTask().execute(application);
    }

    static class ClearDatabaseTask extends AsyncTask<Application, Void, Void> {
        @Override
        protected Void doInBackground(Application... applications) {
            if (applications.length > 0) {
                // Rows are deleted before clearInstance, so the delete uses the open database; the
                // next getInstance builds a new one.
                AppDatabase.getInstance(applications[0]).getLoginDao().deleteAll();
                AppDatabase.clearInstance();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }
}
