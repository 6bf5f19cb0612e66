/*
 * Drives the app from its start through the new-admission button and checks both outcomes against
 * the server's JSON store. When the store holds an admissionURL, the admission activity's web view
 * loads that path on the local server. When the key is removed, the user stays on the dashboard
 * and sees the closed notice as a toast.
 */
package dynamic.school.informatics.mvvm.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** Online admission from the public home's button: the school's form, or a notice that admission is closed. */
@RunWith(RobolectricTestRunner.class)
public class NewAdmissionActivityTest {

    @Test
    public void opensTheSchoolsAdmissionForm() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.tap("fab_new_admission");
            assertEquals(NewAdmissionActivity.class, app.current().getClass());
            WebView form = app.current().findViewById(R.id.ana_webView);
            // The store holds only a path, so the expected URL puts the loopback host and the
            // server's port in front of it.
            assertEquals("http://127.0.0.1:" + app.server.port() + app.server.store().get("admissionURL").getAsString(),
                    shadowOf(form).getLastLoadedUrl());
        }
    }

    @Test
    public void saysWhenAdmissionIsClosed() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // The key is removed before the tap, so the app finds no admission URL when it asks.
            synchronized (app.server.store()) { app.server.store().remove("admissionURL"); }
            app.tap("fab_new_admission");
            assertEquals(DashboardActivity.class, app.current().getClass());
            assertEquals(app.current().getString(R.string.new_admission_closed), app.toast());
        }
    }
}
