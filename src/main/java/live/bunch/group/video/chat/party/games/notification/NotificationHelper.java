/*
 * Wraps the system NotificationManager for a single notification channel. On API 26 and later, the
 * constructor creates a high-importance channel without lights or vibration if it is not
 * registered yet, and each builder it returns is bound to that channel. Posting and cancelling
 * pass straight to the manager by integer id.
 */
package live.bunch.group.video.chat.party.games.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {
    private static final String TAG = "NotificationHelper";
    private NotificationManager mNotificationManager;
    private final Context mContext;
    private String NOTIFICATION_CHANNEL = "Bunch";
    private String NOTIFICATION_CHANNEL_ID = "bunch_notifications";

    public NotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        initNotificationChannel();
    }

    private void initNotificationChannel() {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            // Skipped when the id is already registered, so building this helper more than once
            // creates the channel only once.
            if (this.mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL, importance);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                this.mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

    }

    public Notification.Builder notificationBuilder() {

        // Before API 26 there are no channels, so the builder gets no channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Notification.Builder(mContext);
        }

        return new Notification.Builder(mContext, NOTIFICATION_CHANNEL_ID);
    }

    public void notify(int id, Notification notification) {
        // Posting again with an id that is already shown replaces that notification.
        this.mNotificationManager.notify(id, notification);
    }

    public void cancel(int id) {
        this.mNotificationManager.cancel(id);
    }
}
