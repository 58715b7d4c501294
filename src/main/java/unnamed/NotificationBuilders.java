/*
 * Turns a received message into a NotificationSpec. It makes sure the fallback channel exists,
 * fills a platform builder from the message's title and body, wraps it in a NotificationComposer,
 * and pairs it with a tag.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import com.google.firebase.messaging.FirebaseMessagingService;

/** Builds the notification a message describes ("gcm.n.title", "gcm.n.body", "gcm.n.tag"). */
public final class NotificationBuilders {
    public static NotificationSpec create(FirebaseMessagingService context, MessageParams params) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "fcm_fallback_notification_channel";
        // The channel is created only when it is absent, because the builder below posts to this
        // channel ID and needs it to exist.
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // An icon of 0 means the app declares none, so the system default app icon is used
        // instead.
        int icon = context.getApplicationInfo().icon;
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(params.getString("gcm.n.title"))
                .setContentText(params.getString("gcm.n.body"))
                .setAutoCancel(true);
        String tag = params.getString("gcm.n.tag");
        // Without a tag, uptime makes one, such as "FCM-Notification:52000", so separate messages
        // don't replace each other.
        return new NotificationSpec(new NotificationComposer(builder), tag != null ? tag : "FCM-Notification:" + SystemClock.uptimeMillis());
    }
}
