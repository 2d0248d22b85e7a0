/*
 * Responds to Unity desync requests from the bridge by showing a desync error screen and then
 * starting the home space. The handler is registered once the app first becomes active. Each
 * request runs on a dedicated executor set up with the joiner's error handler.
 */
package live.bunch.unity

import amplitude.ampli.SpacesSpaceEntered
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnityDeSyncCoordinatorImpl :
    UnityDeSyncCoordinator,
    AppActiveDependency,
    KoinComponent {
    private val unityBridge: UnityBridge by inject()
    private val spaceUnityDeSyncNavigator: SpaceUnityDeSyncErrorViewModel.Navigator by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    /**
     * Declared after the injected fields because its initializer reads the provider and joiner,
     * which Koin resolves lazily on first access.
     */
    private val handleDesyncExecutor =
        asyncExecutorProvider.newExecutor(
            "HandleDesync",
            spaceInstanceJoiner.joinErrorHandler(null, null),
        )

    override fun onAppFirstBecameActive() {
        // On a Unity desync, show the error and fall back to the home space.
        unityBridge.setUnityDeSyncRequestHandler { _ ->
            handleDesyncExecutor.executeAsync {
                // The error screen is requested before the home space starts, so it is shown even
                // if that start fails.
                spaceUnityDeSyncNavigator.navigateToSpaceUnityDeSyncError()

                spaceInstanceJoiner
                    .startHomeSpace(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
                    .requireSuccess()
            }
        }
    }
}
