/*
 * Callback given the previous fix and time plus the new ones.
 */
package dynamic.school.student.helpers;

import android.location.Location;

public interface LocationChangeListener {
    void onLocationChanged(Location oldLocation, long oldTime, Location location, long time);
}
