/*
 * Tests VideoVolumeCoordinatorImpl with a real MuteRepositoryImpl and proxies for the party
 * repository and the mute controller, all resolved from a global Koin context. The context is
 * started while the coordinator field is initialized. The first test checks that setUserGain
 * passes each gain to the MuteController and stores a zero gain as the account's audio being off.
 * The second test feeds CurrentSpaceMapFlow a scripted space flow and checks when stored mute
 * states are cleared and which spaces it passes on.
 */
package live.bunch.video

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.model.AccountId
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.toModel
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.video.MuteMetricsTracker
import live.bunch.repository.video.MuteRepository
import live.bunch.repository.video.MuteRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A remote user's volume gain: set on the RTC user at once and kept as the account's mute state. */
class VideoVolumeCoordinatorImplTest {
    private val ada = AccountId("ada")
    private val adaRtc = RtcUserId.Agora("ada-rtc")
    /**
     * Holds the arguments of every setUserGain call in order, as user id then gain, so two calls
     * add four entries.
     */
    private val gains = mutableListOf<Any?>()

    /**
     * Makes a JDK dynamic proxy of interface T that hands each call's method name and raw
     * arguments to answer; args is null for calls without parameters.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Every collaborator of the metrics tracker answers null to every call. Only the repository's
     * stored mute state is asserted on.
     */
    private val muteRepository = MuteRepositoryImpl(
        MuteMetricsTracker(answering { _, _ -> null }, answering { _, _ -> null }, answering { _, _ -> null },
            answering { _, _ -> null }, answering { _, _ -> null }, CoroutineScope(Dispatchers.Unconfined)),
    )

    private val coordinator = startKoin {
        modules(module {
            // Only adaRtc resolves to ada; any other call or id gets a flow of null.
            single<PartyRepository> { answering { name, args -> flowOf(ada.takeIf { name == "accountIdForVideoUser" && args!![0] == adaRtc }) } }
            single<MuteController> { answering { name, args -> if (name == "setUserGain") gains.addAll(args!!) else null } }
            // The same repository instance is bound here and read by the tests, so the tests see
            // exactly what the coordinator wrote.
            single<MuteRepository> { muteRepository }
            single<CoroutineScope> { CoroutineScope(Dispatchers.Unconfined) }
        })
    }.let { VideoVolumeCoordinatorImpl() }

    @After
    fun stop() = stopKoin()

    @Test
    fun `a zero gain mutes the account's audio and any other gain unmutes it`() = runBlocking {
        // A gain of 0 turns ada's audio off while her video stays enabled.
        coordinator.setUserGain(adaRtc, 0f)
        assertEquals(UserVideoAudioState(isVideoEnabled = true, isAudioEnabled = false), muteRepository.userVideoAudioState(ada).first())

        // A gain of 0.3 is not zero, so audio is on again.
        coordinator.setUserGain(adaRtc, 0.3f)
        assertEquals(UserVideoAudioState(isVideoEnabled = true, isAudioEnabled = true), muteRepository.userVideoAudioState(ada).first())
        // Both gains reach the controller unchanged and keyed by the RTC id, not the account.
        assertEquals(listOf<Any?>(adaRtc, 0f, adaRtc, 0.3f), gains)
    }

    /**
     * Builds a Space from default protobuf details with only the instance id set. The token is the
     * instance string, so a copy with a renewed token keeps the same instance id.
     */
    private fun space(instance: String) = Space(
        live.bunch.model.v1.SpaceDetails.getDefaultInstance().toModel(),
        live.bunch.model.v1.SpaceInstanceDetails.getDefaultInstance().toModel().copy(id = SpaceInstanceId(instance)),
        RtcToken(instance), null,
    )

    /**
     * Muted means audio is disabled in ada's current state.
     */
    private suspend fun isAdaMuted() = !muteRepository.userVideoAudioState(ada).first().isAudioEnabled

    @Test
    fun `mute states are reset when the space instance changes, kept while it stays, and the first value is not passed on`() = runBlocking {
        val muted = mutableListOf<Boolean>()
        // The mute reads right after each emit depend on CurrentSpaceMapFlow having handled the
        // emitted value by then.
        val passed = CurrentSpaceMapFlow(flow {
            // Ada is muted before any space arrives.
            coordinator.setUserGain(adaRtc, 0f)
            emit(null)
            // Going from no space to instance a clears the earlier mute, so the next read is
            // false.
            emit(space("a"))
            muted += isAdaMuted()
            // Muted again while instance a is current.
            coordinator.setUserGain(adaRtc, 0f)
            // Same instance id with a renewed token counts as no change, so the read after it is
            // still true.
            emit(space("a").copy(rtcToken = RtcToken("renewed")))
            muted += isAdaMuted()
            // Leaving the space changes the instance again and clears the mute, giving the final
            // false.
            emit(null)
            muted += isAdaMuted()
        }, coordinator).toList()

        assertEquals(listOf(false, true, false), muted)
        // The first null is not passed on. The later values are passed on: a, the renewed copy of
        // a, and the closing null.
        assertEquals(listOf("a", "a", null), passed.map { it?.spaceInstanceDetails?.id?.rawValue })
    }
}
