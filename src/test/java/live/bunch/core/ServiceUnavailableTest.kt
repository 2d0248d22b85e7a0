/*
 * Checks that AppNavigationStarter moves to maintenance or to a forced upgrade ahead of its usual
 * landing. The starter helper builds it from fakes that answer by method name, with a supplied
 * maintenance repository and test-controlled identity, connectivity and version status flows.
 * Every navigator fake appends the name of each method called on it to navigations, so each test
 * asserts the ordered list of navigation calls. The first test runs a real
 * MaintenanceRepositoryImpl fed by the detection middleware under virtual time, and the second
 * changes the version status while the landing still waits for a connection.
 */
package live.bunch.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.ClientVersionStatus
import live.bunch.middleware.ApiMiddleware
import live.bunch.network.ApiResult
import live.bunch.network.MaintenanceModeException
import live.bunch.network.Metadata
import live.bunch.network.errors.GrpcError
import live.bunch.network.util.MaintenanceModeDetectionMiddleware
import live.bunch.network.session.SessionApi
import live.bunch.repository.maintenance.MaintenanceRepository
import live.bunch.repository.maintenance.MaintenanceRepositoryImpl
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2: maintenance and forced upgrade take over the app's navigation from its start. */
class ServiceUnavailableTest {
    /**
     * Shared by all navigator fakes in call order; JUnit 4 makes a new test instance per method,
     * so each test starts with an empty list.
     */
    private val navigations = mutableListOf<String>()
    /**
     * Only the method name is kept and Unit is returned, so any navigator type T can be faked the
     * same way.
     */
    private inline fun <reified T : Any> navigator(): T = fake { name, _ -> navigations += name; Unit }

    /**
     * The positional fakes answer by name: getIdentity gets a MutableStateFlow of identity,
     * getClientVersionStatus gets versionStatus, and every other call on that same fake gets
     * connected. Passing backgroundScope runs the starter's coroutines on the test's virtual clock
     * and cancels them when the test ends.
     */
    private fun TestScope.starter(
        maintenance: MaintenanceRepository,
        identity: AccountId? = null,
        connected: Flow<Boolean> = flowOf(true),
        versionStatus: Flow<ClientVersionStatus> = flowOf(ClientVersionStatus.UpToDate(null)),
    ) = AppNavigationStarter(
        fake { name, _ -> if (name == "getIdentity") MutableStateFlow(identity) else flowOf(null) },
        fake { _, _ -> flowOf(false) },
        fake { _, _ -> ApiResult.Success(null) },
        maintenance,
        fake { _, _ -> flowOf(null) },
        fake { name, _ -> if (name == "getClientVersionStatus") versionStatus else connected },
        navigator(), navigator(), navigator(), navigator(), navigator(),
        navigator(), navigator(), navigator(), navigator(),
        backgroundScope,
        FeatureFlags(),
    )

    @Test
    fun maintenanceShowsUntilTheServiceAnswersThenTheLandingIsDecidedAgain() = runTest {
        // Decides what the fake SessionApi answers: a failure until it is set to true, then
        // Success.
        var serviceUp = false
        val sessionApi = fake<SessionApi> { _, _ ->
            if (serviceUp) ApiResult.Success(Unit) else ApiResult.Failure<Unit>(IllegalStateException("503"))
        }
        // The first fake answers flowOf(true) to every call, and the session API is handed over
        // already built through lazyOf.
        val maintenance = MaintenanceRepositoryImpl(fake { _, _ -> flowOf(true) }, lazyOf(sessionApi), backgroundScope)
        maintenance.start()
        starter(maintenance).startApp(wasRestored = false)
        // With no identity, the first landing records navigateToOnboardingStart.
        runCurrent()
        // A call the backend answers with the maintenance trailer, as the app's middleware sees it.
        val flagged = GrpcError(GrpcError.Status.UNAVAILABLE, Metadata(listOf(Metadata.Item("maintenance-mode", "true"))))
        // The middleware sees a GrpcError UNAVAILABLE that carries the maintenance-mode trailer
        // set to true, and it turns it into a failure whose reason is MaintenanceModeException.
        val answer = MaintenanceModeDetectionMiddleware(maintenance)
            .onPerformSuspendingApiCall(ApiMiddleware.Meta("getProfile", emptyMap(), emptySet())) { ApiResult.Failure<Unit>(flagged) }
        assertTrue((answer as ApiResult.Failure<*>).reason is MaintenanceModeException)
        // After 31 virtual seconds, with the session API still failing, maintenance has been
        // navigated to after the first landing.
        advanceTimeBy(31_000)
        assertEquals(listOf("navigateToOnboardingStart", "navigateToMaintenance"), navigations)

        serviceUp = true
        // After the service starts answering Success, another 30 virtual seconds lead to the
        // landing being decided again, which adds a second navigateToOnboardingStart.
        advanceTimeBy(30_000)
        assertEquals(listOf("navigateToOnboardingStart", "navigateToMaintenance", "navigateToOnboardingStart"), navigations)
    }

    @Test
    fun aMandatoryUpgradeStopsTheLandingThatWaitsForTheSession() = runTest {
        val connected = MutableStateFlow(false)
        val versionStatus = MutableStateFlow<ClientVersionStatus>(ClientVersionStatus.UpToDate(null))
        val maintenance = fake<MaintenanceRepository> { _, _ -> flowOf(false) }
        // Identity a1 is known but the connection is false, so the landing waits for the session.
        starter(maintenance, AccountId("a1"), connected, versionStatus).startApp(wasRestored = false)
        runCurrent()
        // The mandatory upgrade arrives while the landing is still waiting.
        versionStatus.value = ClientVersionStatus.MandatoryUpgradeAvailable(null)
        runCurrent()
        connected.value = true
        runCurrent()
        // Only the upgrade was navigated to: the connection that arrives later adds no landing
        // navigation.
        assertEquals(listOf("navigateToForceUpgrade"), navigations)
    }
}
