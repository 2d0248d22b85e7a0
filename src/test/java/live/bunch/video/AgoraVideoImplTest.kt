/*
 * Builds two AgoraVideoImpl controllers, ada and bob, on one shared scope and joins both to
 * channel party-1. It checks that ada sees bob as her only remote participant and receives a
 * message that bob broadcasts. joined builds each controller and completes its join before
 * returning.
 */
package live.bunch.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.bunch.model.AgoraAppId
import live.bunch.model.AgoraConfig
import live.bunch.model.PartyMode
import live.bunch.model.RtcChannelName
import live.bunch.model.RtcRawInboundMessage
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
import live.bunch.network.requireSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Two of the app's video controllers in one channel, over the Agora stand-in's in-process channels. */
@RunWith(RobolectricTestRunner::class)
class AgoraVideoImplTest {
    /**
     * The SupervisorJob keeps one failing child from cancelling the other controller's work.
     * Cancelling the scope after each test ends everything both controllers started.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    /**
     * The token is set before join. requireSuccess makes a failed join end the test right there.
     */
    private fun joined(uid: String) = runBlocking {
        AgoraVideoImpl(RuntimeEnvironment.getApplication(), AgoraConfig(AgoraAppId("app"), 200, 3, 10), scope).apply {
            setAuthToken(RtcToken("token-$uid"))
            join(VideoAuth(RtcUserId.Agora(uid), RtcChannelName("party-1")), PartyMode.VIDEO).requireSuccess()
        }
    }

    @Test
    fun `callers in one channel see each other by account and get each other's messages`() = runBlocking {
        val ada = joined("ada")
        val bob = joined("bob")
        // One ten-second timeout covers both waits, so a missing participant or message fails the
        // test instead of hanging.
        withTimeout(10_000) {
            // first waits for the first non-empty list, and single then requires it to hold
            // exactly one participant.
            val remote = ada.remoteParticipants.first { it.isNotEmpty() }.single()
            assertEquals(RtcUserId.Agora("bob"), remote.id.first())

            // UNDISPATCHED starts collecting ada's messages before the loop sends anything, so a
            // message that arrives on the first try is not missed.
            val received = async(start = CoroutineStart.UNDISPATCHED) { ada.messages.first() }
            // Bob's data stream opens on the engine's thread just after his join returns; until then a message is not sent.
            while (!received.isCompleted) { bob.broadcastMessage("hello".toByteArray()); delay(100) }
            // The received message must name bob's RTC id as its sender.
            assertEquals(RtcRawInboundMessage(RtcUserId.Agora("bob"), "hello".toByteArray()), received.await())
        }
    }
}
