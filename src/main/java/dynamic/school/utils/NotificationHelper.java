/*
 * Builds and posts a notification on a single channel, with the id the caller gives. On Android O
 * and later the constructor registers that channel first, because a notification posted to an
 * unregistered channel is not shown.
 */
package dynamic.school.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows a push message as a system notification; tapping it starts the given activity intent.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "school_notifications";
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "School", NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public void showNotification(int id, String title, String body, Intent intent) {
        // Zero means the app declares no icon, and a notification needs a small icon, so a
        // platform icon is used instead.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);
        // The notification id doubles as the request code, so each id gets its own pending intent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier intent with that id, and newer
        // Android releases require a mutability flag.
        if (intent != null)
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
