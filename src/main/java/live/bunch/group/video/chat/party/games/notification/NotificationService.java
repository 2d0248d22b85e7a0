package live.bunch.group.video.chat.party.games.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound only so the sticky notification can promote this service to the foreground.
 */
public class NotificationService extends Service {
    private ServiceBinder mBinder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class ServiceBinder extends Binder {
        // This method returns the service so we don't have to deal directly with the binder
        NotificationService getService() {
            return NotificationService.this;
        }
    }
}
