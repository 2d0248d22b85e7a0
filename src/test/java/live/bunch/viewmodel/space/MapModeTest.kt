/*
 * Builds MapModeViewModelImpl with Koin-provided fakes around a Unity navigation coordinator, then
 * fires both exit triggers in turn. The first is an exit request from Unity's map-mode screen, and
 * the second is the joined space instance turning null. Every call is logged into calls. The
 * expected list shows each trigger producing a result before calling exitMapMode, and only the
 * Unity request being tracked as a user action. The Unconfined dispatcher runs collectors inline,
 * so the assertion can follow the triggers directly, with no test scheduler.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.UserActionTracker
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.ApiResult
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.map_mode.MapModeViewModelImpl
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class MapModeTest {

    @Test
    fun `map mode closes at once, then leaves Unity's map mode, when Unity asks to exit it and when Unity leaves the space`() {
        // Never cancelled, as in ValueCacheRulesTest.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        val calls = mutableListOf<String>()
        // extraBufferCapacity of 1 lets the non-suspending tryEmit hand over a request even if the
        // collector has not yet taken it.
        val exitRequests = MutableSharedFlow<BridgeRequestHandler<Unit, Unit>>(extraBufferCapacity = 1)
        // Starts joined; setting it to null is the second trigger.
        val joinedSpace = MutableStateFlow<SpaceInstanceId?>(SpaceInstanceId("instance"))
        // getRequestExitMapMode returns the request flow, and any other map-mode call succeeds and
        // logs its name, which is where "exitMapMode" comes from.
        val mapMode = fake<UnityNavigationCoordinator.MapModeScreen> { name, _ ->
            if (name == "getRequestExitMapMode") exitRequests else ApiResult.Success(Unit).also { calls += name }
        }
        // Every SpaceScreen call returns the joined-space flow.
        val spaceScreen = fake<UnityNavigationCoordinator.SpaceScreen> { _, _ -> joinedSpace }
        val koin = koinApplication {
            modules(module {
                single<CoroutineScope> { scope }
                single<AsyncExecutorProvider> { testExecutorProvider(scope) }
                single<SpaceRepository> { fake { _, _ -> emptyFlow<Nothing>() } }
                // Logs the tracker's second argument, which is "MapMode.ExitMapMode" in the
                // expected list.
                single<UserActionTracker> { fake { _, args -> calls += "tracked ${args[1]}" } }
                single<NavigationResultProducer<Unit>> { fake { name, _ -> calls += name } }
                single<UnityNavigationCoordinator> {
                    fake { name, _ -> if (name == "getMapModeScreen") mapMode else spaceScreen }
                }
            })
        }.koin
        val viewModel = MapModeViewModelImpl(koin.scopeRegistry.rootScope, SpaceId("space"))
        // Set before either trigger fires.
        viewModel.setMetadata(ScreenMetadata(1, "MapMode", "MapMode"))

        // A request carrying Unit, with a callback that does nothing.
        exitRequests.tryEmit(BridgeRequestHandler(Unit) {})
        joinedSpace.value = null

        assertEquals(listOf("tracked MapMode.ExitMapMode", "produce", "exitMapMode", "produce", "exitMapMode"), calls)
    }
}
