/*
 * Implements OneSignal's notification-received callback rather than an open callback, and only
 * logs each arrival through Timber.
 */
package dynamic.school.notification;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

public class NotificationClickedHandler implements OneSignal.NotificationReceivedHandler {

    public NotificationClickedHandler() {

    }

    @Override
    public void notificationReceived(OSNotification result) {
        timber.log.Timber.i("Clicked notification !");
    }

}
