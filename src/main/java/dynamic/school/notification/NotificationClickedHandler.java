package dynamic.school.notification;

import com.onesignal.k1;
import com.onesignal.r0;

public class NotificationClickedHandler implements k1.a0 {

    public NotificationClickedHandler() {

    }

    @Override
    public void a(r0 result) {
        timber.log.Timber.i("Clicked notification !");
    }

}
