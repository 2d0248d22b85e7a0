/*
 * Drives PushNotificationsCoordinatorImpl with a real parser and fakes for its other collaborators
 * to check what opening a tapped push does. Calls on the recording fakes are appended to calls as
 * the method name plus the first argument, so the order of effects can be asserted. The shared
 * initialNavigationDone flow decides when the coordinator may act.
 */
package live.bunch.push

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.managers.restore.PushNotificationContext
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.RawPushNotification
import live.bunch.network.push.RawPushNotificationParserImpl
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel.InvitationType
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 39: a tapped push opens what it is about once the app's first screen is decided. */
class PushNotificationOpenedTest {
    private val initialNavigationDone = MutableStateFlow(false)
    private val calls = mutableListOf<String>()

    /**
     * Both helpers answer every call with null, and recording also logs the call.
     */
    private inline fun <reified T : Any> recording(): T = fake { name, args -> calls += "$name ${args.firstOrNull()}"; null }
    private inline fun <reified T : Any> silent(): T = fake { _, _ -> null }

    /**
     * Collaborators are passed by position: the first answers getIdentity with one account, and
     * another returns initialNavigationDone for any call. backgroundScope is cancelled when
     * runTest ends, so the coordinator's coroutines do not keep the test running.
     */
    private fun TestScope.coordinator() = PushNotificationsCoordinatorImpl(
        fake { name, _ -> if (name == "getIdentity") flowOf(AccountId("me")) else null },
        silent(), silent(), recording(), silent(), RawPushNotificationParserImpl(), recording(),
        silent(), silent(), silent(),
        fake { _, _ -> initialNavigationDone },
        silent(), silent(), silent(), recording(), silent(), silent(), silent(), silent(), silent(),
        backgroundScope,
    )

    private fun push(vararg data: Pair<String, Any?>) = RawPushNotification(mapOf("id" to "n", "account_id" to "ada", *data))

    @Test
    fun aFriendRequestOpensTheSendersProfileAfterTheFirstScreen() = runTest {
        var completed = 0
        coordinator().onPushNotificationOpened(push("type" to "1")) { completed++ }
        runCurrent()
        // While the flag is false the opened push is held back, and nothing is navigated yet.
        assertEquals(emptyList<String>(), calls)

        initialNavigationDone.value = true
        runCurrent()
        assertEquals(listOf("navigateToProfile AccountId(rawValue=ada)"), calls)
        assertEquals(1, completed)
    }

    @Test
    fun aPartyInviteHandsTheRestoreTheInvitation() = runTest {
        initialNavigationDone.value = true
        coordinator().onPushNotificationOpened(push("type" to "12", "party_id" to "p")) {}
        runCurrent()
        val context = PushNotificationContext(AccountId("ada"), InvitationType.INVITED_TO_PARTY, PartyId("p"))
        // The invitation tap is reported before the restore receives the push context.
        assertEquals(listOf("onPushInvitationTapped AccountId(rawValue=ada)", "onPushNotificationOpened $context"), calls)
    }
}
