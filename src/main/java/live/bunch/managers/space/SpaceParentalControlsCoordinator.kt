/*
 * Once the app first becomes active, it watches the current space and the parental-controls flag
 * that disables public spaces. Whenever the current space is public while that flag is set, it
 * starts the home space, with the entry marked as a fallback to home. The start runs
 * asynchronously on a labelled executor, so the collecting coroutine keeps receiving updates.
 */
package live.bunch.managers.space

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpaceParentalControlsCoordinator : KoinComponent, AppActiveDependency {

    private val spaceRepository by inject<SpaceRepository>()
    private val parentalControlsRepository by inject<ParentalControlsRepository>()
    private val spaceInstanceJoiner by inject<SpaceInstanceJoiner>()

    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    /**
     * This initializer runs at construction, so the lazily injected executor provider and joiner
     * are resolved then. The error handler is built with two null arguments.
     */
    internal val startHomeSpaceExecutor = asyncExecutorProvider.newExecutor(
        label = "LeaveOpenSpaceBecauseOfParentalControls",
        spaceInstanceJoiner.joinErrorHandler(null, null)
    )

    private val scope by inject<CoroutineScope>()

    override fun onAppFirstBecameActive() {
        scope.launch {
            // Combine emits only after both flows have emitted once, then again whenever either
            // one changes. A null space or missing space details counts as not public.
            spaceRepository.currentSpace.combine(parentalControlsRepository.arePublicSpacesDisabled) { space, arePublicSpacesDisabled ->
                space to arePublicSpacesDisabled
            }.collect { (space, arePublicSpacesDisabled) ->
                val isCurrentSpacePublic = space?.spaceDetails?.spaceType == SpaceType.PUBLIC
                // Public spaces are not allowed: fall back to the home space.
                if (isCurrentSpacePublic && arePublicSpacesDisabled) {
                    // The home-space start and its result check run on the executor rather than
                    // inside the collector.
                    startHomeSpaceExecutor.executeAsync {
                        spaceInstanceJoiner.startHomeSpace(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME).requireSuccess()
                    }
                }
            }
        }
    }
}
