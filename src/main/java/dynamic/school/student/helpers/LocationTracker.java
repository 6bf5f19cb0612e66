/*
 * Merges GPS and network fixes into one stream: it registers itself as listener on a provider of
 * each kind, drops non-GPS fixes that follow closely on a fix from a different provider, and
 * forwards each accepted fix with the last accepted one to its own listener.
 */
package dynamic.school.student.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationTracker implements LocationChangeListener {
    private LocationProvider gpsProvider;
    private LocationProvider networkProvider;
    private boolean running;
    private LocationChangeListener listener;
    Location lastLocation;
    long lastTime;

    public LocationTracker(Context context, LocationProvider.Provider providerName) {
        gpsProvider = new LocationProvider(context, LocationProvider.Provider.GPS);
        networkProvider = new LocationProvider(context, LocationProvider.Provider.NETWORK);
    }

    @Override
    public void onLocationChanged(Location prevLocation, long prevTime, Location location, long time) {
        boolean notify = true;

        // A non-GPS fix from another provider arriving within a second of the last one is ignored
        if(lastLocation != null && (lastLocation == null || !lastLocation.getProvider().equals(location.getProvider())))
            if(!location.getProvider().equals(LocationManager.GPS_PROVIDER) && time - lastTime <= 1000 )
                notify = false;

        if(notify) {
            if(listener != null)
                listener.onLocationChanged(lastLocation, lastTime, location, time);
            // Updated only for accepted fixes, so a dropped fix never moves the one-second window.
            lastLocation = location;
            lastTime = time;
        }
    }

    public void start() {
        if(running)
            return;

        gpsProvider.startWithListener(this);
        networkProvider.startWithListener(this);
        running = true;
    }

    public void setListener(LocationChangeListener listener) {
        // Starts both providers first, so setting a listener is enough to begin tracking.
        start();
        this.listener = listener;
    }

    public void stop() {
        if(running) {
            gpsProvider.stop();
            networkProvider.stop();
            running = false;
            listener = null;
        }
    }
}
