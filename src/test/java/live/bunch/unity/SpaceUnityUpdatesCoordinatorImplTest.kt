/*
 * Builds SpaceUnityUpdatesCoordinatorImpl from a global Koin context of reflection proxies. It
 * checks the media statuses that MediaStatusFlatMap emits for two remote participants: one whose
 * RTC id resolves to account ada, and one that resolves to no account. Koin is started inside the
 * coordinator field's initializer, before the coordinator is created. It is stopped after each
 * test, so every test instance starts its own context.
 */
package live.bunch.unity

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.MediaStatus
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.viewmodel.testExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The remote participants' media statuses that Unity is sent for the joined space. Under Robolectric:
 * the combine it runs loads kotlinx's service loader, which probes android.os.Build.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceUnityUpdatesCoordinatorImplTest {
    private val ada = AccountId("ada")

    /**
     * Makes a JDK dynamic proxy of interface T that passes each call's method name and raw
     * arguments to answer. T must be an interface, and args is null for calls that take no
     * parameters.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Each of the id, mute, speaking and sending-audio flows emits one value, and every other call
     * answers null. Speaking and sending are true, so the nulls expected for a muted participant
     * come from the coordinator, not from these flows.
     */
    private fun participant(rtcId: String, isMuted: Boolean) = answering<RemoteVideoParticipant> { name, _ ->
        when (name) {
            "getId" -> flowOf(RtcUserId.Agora(rtcId))
            "isMuted" -> flowOf(isMuted)
            "isSpeaking", "isSendingAudio" -> flowOf(true)
            else -> null
        }
    }

    private val coordinator = startKoin {
        modules(module {
            // Only accountIdForVideoUser asked about ada-rtc answers ada. Any other call or id
            // gets a flow of null, which is what leaves stranger-rtc out.
            single<SpaceRepository> { answering { name, args -> flowOf(ada.takeIf { name == "accountIdForVideoUser" && args!![0] == RtcUserId.Agora("ada-rtc") }) } }
            // Every MuteRepository call emits false.
            single<MuteRepository> { answering { _, _ -> flowOf(false) } }
            // Unconfined runs launched work right away on the calling thread.
            single<CoroutineScope> { CoroutineScope(Dispatchers.Unconfined) }
            // Bound under the NON_TRACKING_ASYNC_OPERATIONS qualifier; a lookup without that
            // qualifier would not find this provider.
            single<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS) { testExecutorProvider(CoroutineScope(Dispatchers.Unconfined)) }
        })
    }.let { SpaceUnityUpdatesCoordinatorImpl() }

    /**
     * stopKoin clears the global context; otherwise the next test's startKoin would throw because
     * Koin is already started.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun `a participant of no known account is left out and a muted one is neither speaking nor sending`() = runBlocking {
        // MediaStatusFlatMap gets this flow's collector as its first argument, so what it emits
        // becomes this flow. first takes the first list and cancels the rest.
        val statuses = flow<List<AccountMediaStatus>> {
            MediaStatusFlatMap(coordinator)(this, listOf(participant("ada-rtc", isMuted = true), participant("stranger-rtc", isMuted = false)))
        }.first()

        // Only ada remains. isMuted is true while speaking and sending are null, even though the
        // participant reports both as true.
        assertEquals(listOf(AccountMediaStatus(ada, MediaStatus(isSpeaking = null, isSendingAudio = null, isMuted = true))), statuses)
    }
}
