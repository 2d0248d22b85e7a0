/*
 * Builds a real YouTubeVideoCoordinator over Koin-registered fakes, feeds it peer player-state
 * messages through RtcMessageCollector, and checks what reached the fake player and what was sent
 * back. The coordinator is made once per test instance, starting at playbackStateVersion 3 with
 * hasAutoPlayedVideo set. The stopKoin call after each test clears the global container so the
 * next instance can start it again. The receive helper wraps a message as coming from bob,
 * optionally addressed to someone, and emits it synchronously.
 */
package live.bunch.youtube

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.RtcInboundMessage
import live.bunch.model.RtcMessage
import live.bunch.model.RtcUserId
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.video.RtcMessageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Keeping a party's YouTube player in step: what the coordinator does with its peers' RTC messages. */
class YouTubeVideoCoordinatorTest {
    private val me = RtcUserId.Agora("me")
    private val bob = RtcUserId.Agora("bob")
    /**
     * Records every direct reply the coordinator sends, in order. Broadcasts go nowhere, so they
     * never show up here.
     */
    private val sent = mutableListOf<Pair<RtcUserId, RtcMessage>>()

    private val player = object : YouTubeVideoController {
        override fun loadAndPlay(videoId: YouTubeVideoId) = Unit
        override fun unload() = Unit
        override val videoId: Flow<YouTubeVideoId?> = MutableStateFlow(null)
        // A var, so the state the coordinator writes on receiving a newer peer state can be read
        // back by the assertions.
        override var playbackState = YouTubePlaybackState()
        override val state: Flow<YouTubeVideoController.State> = emptyFlow()
        override val isUpdatingPlaybackState = false
    }

    /**
     * Builds a dynamic proxy for interface T whose methods return the value listed under their
     * name, whatever the arguments. Any other call throws, so the test fails loudly if the
     * coordinator touches an unlisted member. The executor proxy lists nothing, so any call on it
     * throws.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error("unexpected ${method.name}")
        } as T

    /**
     * startKoin runs before the coordinator is constructed, so the modules are registered first.
     * Koin refuses a second start while one is running, which is why stop() must run after every
     * test.
     */
    private val coordinator = startKoin {
        modules(module {
            single<YouTubeVideoController> { player }
            single<AppActiveStateProvider> { answering("isAppActive" to flowOf(true)) }
            single<AccountRepository> { answering("getIdentity" to flowOf(AccountId("me-account"))) }
            single<PartyRepository> { answering("appVideoUserForAccountId" to flowOf(me)) }
            single<AsyncExecutorProvider> { answering("newExecutor" to answering<AsyncExecutorProvider.AsyncExecutor>()) }
            single<RtcMessageRepository> {
                object : RtcMessageRepository {
                    override fun getMessages(): Flow<RtcInboundMessage> = emptyFlow()
                    override fun sendMessage(rtcUserId: RtcUserId, message: RtcMessage) {
                        sent += rtcUserId to message
                    }
                    override fun broadcastMessage(message: RtcMessage) = Unit
                }
            }
        })
    }.let { YouTubeVideoCoordinator().apply { hasAutoPlayedVideo = true; playbackStateVersion = 3 } }

    @After
    fun stop() = stopKoin()

    private fun receive(message: RtcMessage, recipient: RtcUserId? = null) = runBlocking {
        RtcMessageCollector(coordinator).emit(RtcInboundMessage(bob, recipient, message))
    }

    @Test
    fun `a newer peer state is played here, an older one is answered with ours, one for another user is ignored`() {
        // Version 5 is above the starting 3, so bob's state is applied to the player and 5 becomes
        // the coordinator's version.
        receive(RtcMessage.UpdateYouTubePlayerState(5, true, 12f))
        assertEquals(YouTubePlaybackState(isPlaying = true, time = 12f), player.playbackState)
        assertEquals(5, coordinator.playbackStateVersion)

        // Addressed to carol rather than me, so although version 7 is newer it is expected to
        // change nothing and draw no reply.
        receive(RtcMessage.UpdateYouTubePlayerState(7, false, 40f), recipient = RtcUserId.Agora("carol"))
        // Version 2 is below the current 5, so the player keeps its state and bob is answered with
        // ours: version 5, playing, time 12.
        receive(RtcMessage.UpdateYouTubePlayerState(2, false, 1f))
        assertEquals(YouTubePlaybackState(isPlaying = true, time = 12f), player.playbackState)
        assertEquals(listOf(bob to RtcMessage.UpdateYouTubePlayerState(5, true, 12f)), sent)
    }
}
