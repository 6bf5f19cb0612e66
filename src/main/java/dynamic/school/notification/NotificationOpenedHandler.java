package dynamic.school.notification;

import com.onesignal.k1;
import com.onesignal.u0;

public class NotificationOpenedHandler implements k1.z {

    public NotificationOpenedHandler() {
    }

    @Override
    public void a(u0 result) {
        timber.log.Timber.i("notificationOpened: ");
    }
}
