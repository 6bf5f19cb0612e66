/*
 * Implements OneSignal's notification-opened callback by logging one Timber line; it reads nothing
 * from the result and launches nothing.
 */
package dynamic.school.notification;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    public NotificationOpenedHandler() {
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        timber.log.Timber.i("notificationOpened: ");
    }
}
