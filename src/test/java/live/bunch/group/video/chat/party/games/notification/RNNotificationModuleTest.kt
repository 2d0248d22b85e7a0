/*
 * Checks that hiding an ordinary notification with id 0 leaves the sticky notification posted and
 * NotificationService in the foreground. Robolectric answers the module's bind request with a
 * created NotificationService, and the main looper is idled so the binding is done before the
 * module posts anything.
 */
package live.bunch.group.video.chat.party.games.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The React Native notification module: the sticky notification, which holds its service in the foreground, and the others. */
@RunWith(RobolectricTestRunner::class)
class RNNotificationModuleTest {

    @Test
    fun `showing and hiding notification 0 leaves the sticky notification and its foreground service`() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Makes a bindService call for this component return this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, NotificationService::class.java), service.onBind(Intent()))
        val module = RNNotificationModule(ReactApplicationContext(app))
        // Runs the queued main-thread work, including the service-connection callback.
        shadowOf(Looper.getMainLooper()).idle()

        module.showStickyNotification("In a party")
        module.showNotification(0, "Ana joined")
        // Only id 0 is hidden, which must leave the sticky notification untouched.
        module.hideNotification(0)

        // The sticky notification's id is 10.
        val sticky = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10)
        assertEquals("In a party", sticky?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        // The service has not left the foreground after the other notification is hidden.
        assertFalse(shadowOf(service).isForegroundStopped)
    }
}
