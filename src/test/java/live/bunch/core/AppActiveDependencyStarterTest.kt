/*
 * Each test starts a global Koin whose bindings are fakes answering every call with flows the test
 * drives. runTest's backgroundScope stands in for the app-wide scope, and it is cancelled when the
 * test ends. After each change to a flow, runCurrent runs the pending coroutines so the assertion
 * sees their effect.
 */
package live.bunch.core

import kotlin.time.Duration.Companion.seconds
import kotlin.time.TestTimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.chat.ChatController
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.UserProfile
import live.bunch.model.asset.AssetId
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.platform.BatteryStateProvider
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatProfileCoordinator
import live.bunch.repository.performance.BenchmarkInsightsCollector
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.party.party
import live.bunch.viewmodel.party.space
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Job 43: the background coordinators start, in order and once, when the app first becomes active;
 * a benchmark counts the time the app is active and the device charging, and the spaces, parties
 * and maps joined; chat is given the signed-in user's profile, and none once they sign out.
 */
class AppActiveDependencyStarterTest {
    /**
     * Shared by all Coordinator instances, since the class is inner, so it records the order
     * across them.
     */
    private val started = mutableListOf<String>()

    private inner class Coordinator(private val name: String) : AppActiveDependency {
        override fun onAppFirstBecameActive() {
            started += name
        }
    }

    /**
     * Koin is global and refuses a second start, so each test's startKoin needs this stop.
     */
    @After fun stop() = stopKoin()

    @Test
    fun coordinatorsStartOnceInOrderOnTheFirstActiveApp() = runTest {
        val active = MutableStateFlow(false)
        startKoin {
            modules(module {
                // The fake ignores the call name and the arguments, so any call on the provider
                // yields the active flow.
                single<AppActiveStateProvider> { fake { _, _ -> active } }
                single<CoroutineScope>(named("application-wide-coroutine-scope")) { backgroundScope }
            })
        }
        // Launching only subscribes: while the app is inactive no coordinator starts, as the empty
        // list shows.
        AppActiveDependencyStarter(listOf(Coordinator("session"), Coordinator("metrics"))).onAppLaunch()
        runCurrent()
        assertEquals(emptyList<String>(), started)

        // The sequence false→true→false→true starts each coordinator only on the first true. The
        // list holds each name once, in the order they were given.
        active.value = true
        runCurrent()
        active.value = false
        runCurrent()
        active.value = true
        runCurrent()
        assertEquals(listOf("session", "metrics"), started)
    }

    @Test
    fun chatConnectingAgainAfterSignOutIsGivenNoProfile() = runTest {
        // Answers getConnectionState with the flow. Any other call records its first argument as a
        // pushed profile and succeeds.
        val connection = MutableStateFlow(ChatController.ConnectionState.CONNECTED)
        val identity = MutableStateFlow<AccountId?>(AccountId("a1"))
        val profile = UserProfile(AccountId("a1"), "ana", "Ana", null, AccountType.REGISTERED)
        val pushed = mutableListOf<UserProfile>()
        startKoin {
            modules(module {
                single<ChatController> {
                    fake { name, args ->
                        if (name == "getConnectionState") connection else ApiResult.Success(Unit).also { pushed += args[0] as UserProfile }
                    }
                }
                single<AccountRepository> { fake { _, _ -> identity } }
                single<UserProfileRepository> { fake { _, _ -> flowOf(profile) } }
                single<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS) { executors(backgroundScope) }
                single<CoroutineScope> { backgroundScope }
            })
        }
        // Connected with a1 signed in: one push of Ana's profile.
        ChatProfileCoordinator().onAppFirstBecameActive()
        runCurrent()
        // Goes offline, then signs out, then reconnects. Because the identity is now null, the
        // reconnect pushes nothing, leaving the single earlier profile.
        connection.value = ChatController.ConnectionState.OFFLINE
        runCurrent()
        identity.value = null
        runCurrent()
        connection.value = ChatController.ConnectionState.CONNECTED
        runCurrent()
        assertEquals(listOf(profile), pushed)
    }

    @Test
    fun benchmarkInsightsCountTheTimeTheAppIsActiveAndTheDeviceCharging() = runTest {
        val active = MutableStateFlow(false)
        val charging = MutableStateFlow(false)
        // A manual clock, so the times counted depend only on the advances below.
        val clock = TestTimeSource()
        val collector = BenchmarkInsightsCollector(
            spaceRepository = fake<SpaceRepository> { _, _ -> MutableStateFlow(null) },
            appActiveStateProvider = fake<AppActiveStateProvider> { _, _ -> active },
            batteryStateProvider = fake<BatteryStateProvider> { _, _ -> charging },
            timeSource = clock,
            scope = backgroundScope,
        )
        collector.start()
        active.value = true
        runCurrent()
        // Active from t=0 and charging from t=5s. At t=7s that gives 7s active and 2s charging.
        clock += 5.seconds
        charging.value = true
        runCurrent()
        clock += 2.seconds
        // Both states are still on when read, so the running intervals are included in the totals.
        assertEquals(7.seconds, collector.insights.activeTime)
        assertEquals(2.seconds, collector.insights.chargingTime)
    }

    @Test
    fun benchmarkInsightsCountTheSpacesPartiesAndMapsJoined() = runTest {
        val current = MutableStateFlow<Space?>(null)
        // No time source is passed, so the collector uses its default.
        val collector = BenchmarkInsightsCollector(
            spaceRepository = fake<SpaceRepository> { _, _ -> current },
            appActiveStateProvider = fake<AppActiveStateProvider> { _, _ -> flowOf(true) },
            batteryStateProvider = fake<BatteryStateProvider> { _, _ -> flowOf(false) },
            scope = backgroundScope,
        )
        collector.start()
        runCurrent()
        // The leading null counts nothing. This one space with one party counts once each, and its
        // map id is recorded.
        current.value = space(SpaceType.PUBLIC, party())
        runCurrent()
        val insights = collector.insights
        assertEquals(1, insights.joinedSpaceCount)
        assertEquals(1, insights.joinedPartiesCount)
        assertEquals(listOf(AssetId("map")), insights.joinedSpaceMaps)
    }
}
