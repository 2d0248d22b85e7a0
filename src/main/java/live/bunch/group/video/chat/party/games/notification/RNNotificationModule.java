/*
 * Exposes calls that show and hide notifications to React Native JavaScript. Each notification is
 * built through NotificationHelper and opens MainActivity when tapped. The module binds
 * NotificationService when it is constructed and holds the service in mService while bound. The
 * sticky notification, id 10, also moves that service into and out of the foreground. The binding
 * is dropped when MainActivity is destroyed, and the lifecycle listener is removed when the module
 * is torn down.
 */
package live.bunch.group.video.chat.party.games.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import javax.annotation.Nonnull;

import live.bunch.app.MainActivity;
import live.bunch.group.video.chat.party.games.R;

@ReactModule(name = RNNotificationModule.NAME)
public class RNNotificationModule extends ReactContextBaseJavaModule {
    /**
     * Name under which JavaScript reaches this module; the annotation and getName both use it.
     */
    protected static final String NAME = "RNNotification";

    private final String TAG = RNNotificationModule.class.getSimpleName();

    private final NotificationHelper mNotificationHelper;
    /**
     * Null until the bind completes and again after a disconnect or unbind; every use checks it,
     * so sticky calls made before binding only post or cancel.
     */
    private NotificationService mService;
    /**
     * Kept in a field so the same callback object can be unregistered in
     * onCatalystInstanceDestroy.
     */
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
    /**
     * The sticky id; other ids are offset past it so they do not clash with it.
     */
    private final int NOTIFICATION_ID_STICKY = 10;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because NotificationService.onBind returns its ServiceBinder.
            NotificationService.ServiceBinder binder = (NotificationService.ServiceBinder) service;
            mService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };


    public RNNotificationModule(@Nonnull final ReactApplicationContext reactContext) {
        super(reactContext);
        mNotificationHelper = new NotificationHelper(reactContext);
        // BIND_AUTO_CREATE creates the service if needed; mService is set only later, when
        // onServiceConnected arrives.
        reactContext.bindService(new Intent(reactContext, NotificationService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

        // attempt to unbind when hosted activity is destroyed
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Unbinding happens only for MainActivity and only while connected, so it cannot
                // run twice.
                if (activity instanceof MainActivity && mService != null) {
                    reactContext.unbindService(mServiceConnection);
                    // An explicit unbind does not trigger onServiceDisconnected, so the reference
                    // is cleared here.
                    mService = null;
                }
            }
        };
        ((Application) reactContext.getApplicationContext()).registerActivityLifecycleCallbacks(mLifecycleCallbacks);


    }

    @ReactMethod
    public void showStickyNotification(final String notificationText) {
        presentNotification(NOTIFICATION_ID_STICKY, notificationText);
    }

    @ReactMethod
    public void hideStickyNotification() {
        dismissNotification(NOTIFICATION_ID_STICKY);
    }

    @ReactMethod
    public void showNotification(final int id, final String notificationText) {
        // A JS id of 0 maps to 11, past the sticky id; the same offset in hideNotification finds it again.
        presentNotification(id + NOTIFICATION_ID_STICKY + 1, notificationText);
    }

    @ReactMethod
    public void hideNotification(final int id) {
        // Must use the same offset as showNotification; e.g. JS id 3 cancels system id 14.
        dismissNotification(id + NOTIFICATION_ID_STICKY + 1);
    }

    private void presentNotification(final int id, final String notificationText) {
        Intent intent = new Intent(getReactApplicationContext(), MainActivity.class);
        // Every notification opens the main activity; request code 0 means one shared PendingIntent,
        // immutable as Android 12+ requires.
        PendingIntent contentIntent = PendingIntent.getActivity(getReactApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Sets only a title, with no body text; on API 26 and later the helper's builder supplies
        // the channel.
        Notification notification = mNotificationHelper.notificationBuilder()
                .setSmallIcon(R.drawable.bunch_icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationText)
                .setContentIntent(contentIntent).build();

        // A RuntimeException from notify or startForeground is logged and not passed to
        // JavaScript; if notify throws, startForeground is not attempted.
        try {
            mNotificationHelper.notify(id, notification);
            // the sticky notification also puts the bound service in the foreground
            if (id == NOTIFICATION_ID_STICKY && mService != null) {
                // Reusing id 10 and the same notification makes the posted sticky notification the
                // service's foreground notification.
                mService.startForeground(id, notification);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Error posting notification " + e.getLocalizedMessage());
        }
    }

    private void dismissNotification(final int id) {
        // Cancelling an id that was never shown does nothing.
        mNotificationHelper.cancel(id);
        if (id == NOTIFICATION_ID_STICKY && mService != null) {
            // The true argument also removes the notification tied to the foreground state.
            mService.stopForeground(true);
        }
    }

    // Called by React Native when this module is torn down.
    public void onCatalystInstanceDestroy() {
        ((Application) getReactApplicationContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
