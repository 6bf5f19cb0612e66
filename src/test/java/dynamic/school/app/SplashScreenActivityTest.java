/*
 * Runs the splash activity under Robolectric and answers its two dialogs to enter a base URL. It
 * checks that the URL is saved in preferences and reaches the service factory with a trailing
 * slash. The test then polls the main looper until the splash asks for the next activity, builds
 * that activity from the captured intent, and expects the public dashboard fragment in its content
 * container. findEditText finds the input dialog's text field by walking its views depth first.
 */
package dynamic.school.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsDashboardFragment;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.utils.PrefKeys;
import dynamic.school.utils.PreferenceStore;

/** The start: the base-URL prompt saves the URL every service uses, then the public dashboard opens on its home. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void savesBaseUrlThenOpensPublicDashboardHome() throws Exception {
        // setup() drives the activity through create, start and resume, which is when the prompt
        // appears.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // The positive button of this first prompt opens a second dialog holding the text field.
        // That is why the latest dialog is read again after the click.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field is found by type in the dialog's view tree, so no id is needed.
        findEditText(input.getWindow().getDecorView()).setText("http://school.test/api");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("http://school.test/api", PreferenceStore.getInstance().getStringPref(PrefKeys.BASE_URL));
        // The factory's value is the stored URL with a slash appended.
        assertEquals("http://school.test/api/", ApiServiceFactory.getBaseUrl());

        Intent next = null;
        // Polls at most 40 times. Each round sleeps 250 ms of real time so background work can
        // finish, then advances the looper clock by one second. This bounds the real wait at about
        // ten seconds.
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // Only the target class name is compared, not extras or flags.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the captured intent is
        // replayed into a freshly built activity.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Idling the main looper runs pending fragment transactions before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.public_dashboard_content)
                instanceof InformaticsDashboardFragment);
    }

    /**
     * Returns the view itself if it is an EditText, otherwise the first EditText found depth first
     * among its children. It returns null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
