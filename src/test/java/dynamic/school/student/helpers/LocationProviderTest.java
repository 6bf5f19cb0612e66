/*
 * Checks that LocationProvider registers with the LocationManager once the fine-location
 * permission exists, even after an earlier start() ran without it. Success means the provider is
 * among the shadow manager's update listeners.
 */
package dynamic.school.student.helpers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location updates are asked for once the permission is there, even after a start that found none. */
@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {

    @Test
    public void startAfterThePermissionIsGrantedTracks() {
        Application app = RuntimeEnvironment.getApplication();
        LocationProvider provider = new LocationProvider(app, LocationProvider.Provider.GPS);
        // The first start finds no permission granted.
        provider.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The second start, now with the permission, must register the provider.
        provider.start();
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners().contains(provider));
    }
}
