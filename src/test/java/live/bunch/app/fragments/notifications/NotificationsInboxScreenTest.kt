/*
 * Tests the notifications inbox, opened through its navigator from the party screen. One test
 * seeds a registered account and its pending request to the user, finds Sam's row among the list's
 * laid-out children, and accepts it until the backend records the friendship. The other seeds
 * version details with a headline and waits for that text in the inbox.
 */
package live.bunch.app.fragments.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.party.modules.NotificationsModuleFragment
import live.bunch.backend.Account
import live.bunch.backend.with
import live.bunch.model.v1.ClientAppVersion
import live.bunch.model.v1.ClientAppVersionDetails
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/**
 * The notifications inbox of the signed-in app, opened through its navigator, lists a friend
 * request waiting on the user; accepting it there makes the two friends on the backend. What is new
 * in the current version shows there too.
 */
class NotificationsInboxScreenTest : HostedAppTest() {
    private val scope = MainScope()

    @Test
    fun aFriendRequestIsListedAndAcceptedThere() {
        val me = signIn()
        // The account type goes in as its protobuf number, the Int that Account takes.
        backend.state.accounts["sam"] = Account("sam", "Sam", live.bunch.model.v1.AccountType.ACCOUNT_TYPE_REGISTERED.number, 21)
        // Keys are sender to recipient, so this request is from Sam and waits on the user; it is
        // stamped with the backend's current time.
        backend.state.friendRequests["sam" to me.id] = backend.state.now()
        startApp()
        awaitScreen(R.id.party_fragment)

        core().get<NotificationsModuleViewModel.Navigator>().navigateToNotifications()
        // Null until the fragment is shown and a laid-out row's display name reads exactly "Sam";
        // rows off screen are not searched.
        fun row(): View? = shown<NotificationsModuleFragment>()
            ?.findViewById<RecyclerView>(R.id.items_recycler_view)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.display_name_text_view)?.text?.toString() == "Sam" }
        idle { row() != null }

        row()!!.findViewById<View>(R.id.accept_button)!!.performClick()
        idle { backend.state.areFriends(me.id, "sam") }
        assertTrue(backend.state.areFriends(me.id, "sam"))
        scope.cancel()
    }

    @Test
    fun theCurrentVersionsDetailsShowAsTheWhatsNewRow() {
        // Builds the details by field number on the default instance, setting the version message
        // to 2.0 and the headline string.
        backend.state.versionDetails = ClientAppVersionDetails.getDefaultInstance().with {
            msg(ClientAppVersionDetails.CLIENT_APP_VERSION_FIELD_NUMBER, ClientAppVersion.Version.newBuilder().setVersion("2.0").build())
            str(ClientAppVersionDetails.HEADLINE_FIELD_NUMBER, "Clubs are here")
        }
        signIn()
        startApp()
        awaitScreen(R.id.party_fragment)

        core().get<NotificationsModuleViewModel.Navigator>().navigateToNotifications()
        idleUntil("the what's-new row") { shown<NotificationsModuleFragment>()?.withText("Clubs are here") != null }
    }
}
