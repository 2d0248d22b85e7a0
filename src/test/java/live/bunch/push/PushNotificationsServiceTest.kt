package live.bunch.push

import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import live.bunch.app.HostedAppTest
import live.bunch.backend.Account
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.VerticalSwipeDismissContainer
import org.junit.Test
import org.robolectric.Robolectric

/** Job 39: Firebase Cloud Messaging hands the app's service the device's token and the pushes that arrive. */
class PushNotificationsServiceTest : HostedAppTest() {

    @Test
    fun aNewTokenReachesTheAccountAndAFriendRequestShowsItsBannerNamingTheRequester() {
        val ana = signIn()
        val bo = Account("bo", "Bo", 1, 22).also { backend.state.accounts[it.id] = it }
        startApp()
        awaitScreen(R.id.party_fragment)
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()

        service.onNewToken("device-token")
        idleUntil("the token at the backend") { ana.fcmToken == "device-token" }

        service.onMessageReceived(RemoteMessage(bundleOf("type" to "1", "id" to "push-1", "account_id" to bo.id)))
        // The banners' container is the root's last child, above the screens.
        val banners = activity.binding.root.run { getChildAt(childCount - 1) as VerticalSwipeDismissContainer }
        idleUntil("the friend request's banner") { banners.views().any { it is TextView && "Bo" in it.text } }
    }
}
