/*
 * Wraps Android's LocationManager to get periodic fixes from one provider, network or GPS, chosen
 * at construction. start registers this object for updates only if a location permission is held,
 * and stop unregisters it and drops the listener. Each new fix is passed to the listener together
 * with the previous fix and both arrival times, so callers can compare consecutive positions.
 */
package dynamic.school.student.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class LocationProvider implements LocationListener {
    public enum Provider {
        NETWORK, GPS
    };

    private LocationManager locationManager;
    private String providerName;
    private boolean running;
    private LocationChangeListener listener;
    private Location lastLocation;
    /**
     * Device clock in milliseconds when lastLocation arrived; 0 before the first fix.
     */
    private long lastTime;
    private Context context;

    public LocationProvider(Context context, Provider provider) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        providerName = provider == Provider.NETWORK? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
    }

    public void start() {
        if(running)
            return;

        // Returns silently when neither fine nor coarse location is granted, leaving running false
        // so a later call can retry.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
            return;

        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
            return;
        running = true;
        // Asks for updates at most every 10000 ms and only after 1.0 m of movement.
        locationManager.requestLocationUpdates(providerName, 10000, 1.0F, this);
        // Clearing the previous fix makes the first callback after a start report null and 0 as
        // the old values.
        lastLocation = null;
        lastTime = 0;
    }

    public void startWithListener(LocationChangeListener listener) {
        start();
        this.listener = listener;
    }

    public void stop() {
        if(running) {
            locationManager.removeUpdates(this);
            running = false;
            // A later plain start() reports fixes to no listener until startWithListener sets one
            // again.
            listener = null;
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Uses the device clock at delivery, not the Location's own timestamp.
        long newTime = System.currentTimeMillis();

        if(listener != null) {
            listener.onLocationChanged(lastLocation, lastTime, newLocation, newTime);
        }
        lastLocation = newLocation;
        lastTime = newTime;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
