/*
 * Turns location fixes from a GPS LocationTracker into LiveData of latitude and longitude. The
 * first call to getLocationUpdates attaches the listener and sets isTracking. After that, each
 * callback builds a MyPositionModel and publishes it. When the ViewModel is cleared, the tracker
 * is stopped only if tracking was started.
 */
package dynamic.school.student.viewmodel;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.student.helpers.LocationChangeListener;
import dynamic.school.student.helpers.LocationProvider;
import dynamic.school.student.helpers.LocationTracker;
import dynamic.school.student.mvvm.model.MyPositionModel;

public class LocationViewModel extends AndroidViewModel {
    private boolean isTracking = false;
    /**
     * This initializer can call getApplication() because Java runs field initializers after the
     * super(application) call in the constructor.
     */
    private LocationTracker locationTracker = new LocationTracker(getApplication(), LocationProvider.Provider.GPS);
    private MutableLiveData<MyPositionModel> location = new MutableLiveData<>();
    private LocationChangeListener listener = (prevLocation, prevTime, newLocation, newTime) -> {
        onLocationChanged(prevLocation, prevTime, newLocation, newTime);
    };

    public LocationViewModel(@NonNull Application application) {
        super(application);
    }

    // Uses the newest fix when available, otherwise the previous one.
    private void onLocationChanged(Location prevLocation, long prevTime, Location newLocation, long newTime){
        MyPositionModel positionModel = new MyPositionModel();
        if (newLocation != null) {
            positionModel.setLat(newLocation.getLatitude());
            positionModel.setLon(newLocation.getLongitude());
        } else {
            // This branch reads prevLocation, so a callback with a null newLocation needs a
            // non-null previous fix.
            positionModel.setLat(prevLocation.getLatitude());
            positionModel.setLon(prevLocation.getLongitude());
        }
        // setValue is only allowed on the main thread, so this publish depends on the listener
        // being called there.
        location.setValue(positionModel);
    }

    /**
     * The isTracking guard lets this be called more than once, and it stops the tracker at most
     * once per start.
     */
    private void stopTracking() {
        if (isTracking) {
            locationTracker.stop();
            isTracking = false;
        }
    }

    /**
     * Repeated calls return the same LiveData and do not register the listener again, because
     * isTracking is already true.
     */
    public MutableLiveData<MyPositionModel> getLocationUpdates(){
        if (!isTracking) {
            locationTracker.setListener(listener);
            isTracking = true;
        }
        return location;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopTracking();
    }
}
