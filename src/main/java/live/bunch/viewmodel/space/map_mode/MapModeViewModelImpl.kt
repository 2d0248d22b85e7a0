/*
 * Runs the map-mode screen for one space and links Unity navigation to the app's navigation
 * result. Construction starts three collectors on the injected coroutine scope: Unity's exit
 * request, the repository's current space, and Unity's joined space. Each of them can close the
 * screen. Closing starts the Unity exit call in the background and produces the navigation result
 * at once. onReadyForUnity turns map mode on only after Unity has joined the current space
 * instance.
 */
package live.bunch.viewmodel.space.map_mode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.space.SpaceId
import live.bunch.network.requireSuccess
import live.bunch.repository.space.SpaceRepository
import live.bunch.unity.bindUnityAction
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MapModeViewModelImpl(
    override val scope: Scope,
    private val spaceId: SpaceId
) : MapModeViewModel,
    KoinScopeComponent,
    ScreenMetadataAware {

    /**
     * Because this is lateinit, reading it before it has been assigned throws.
     */
    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }

    private val coroutineScope: CoroutineScope by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    /**
     * This runs eagerly during construction. It works only because the asyncExecutorProvider
     * delegate is declared above it, so that delegate is already initialized.
     */
    private val enterMapModeExecutor =
        asyncExecutorProvider.newExecutor("enterMapMode", fallbackToDefaultErrorHandler())
    private val spaceRepository: SpaceRepository by inject()
    private val userActionTracker: UserActionTracker by inject()

    init {
        bindUnityAction(
            scope = coroutineScope,
            request = unityNavigationCoordinator.mapModeScreen.requestExitMapMode,
            actionInvocation = { onBackTapped() },
            userActionTracker = userActionTracker,
            controlName = "ExitMapMode",
            verb = UserActionVerb.TAPPED
        )

        coroutineScope.launch {
            // True when there is no current space or it belongs to another space. For example, a
            // null space gives null != spaceId, which is true, so the screen closes. Every such
            // emission calls close again.
            spaceRepository.currentSpace
                .map { it?.spaceDetails?.id != spaceId }
                .collect { if (it) close() }
        }

        coroutineScope.launch {
            unityNavigationCoordinator.space.unityJoinedSpace.collect {
                // Null means Unity is in no space, so map mode cannot stay open.
                if (it == null) {
                    close()
                }
            }
        }
    }

    override fun onBackTapped() {
        coroutineScope.launch {
            close()
        }
    }

    // Waits for the current space instance, then runs onJoined once Unity has joined that same instance.
    suspend fun waitUntilUnityJoinsSpace(
        spaceRepository: SpaceRepository,
        unityNavigationCoordinator: UnityNavigationCoordinator,
        onJoined: suspend () -> Unit
    ) {
        // Compares by space instance id, not by the space id that the constructor receives.
        val space = spaceRepository.currentSpace.filterNotNull().first()
        val id = space.spaceInstanceDetails.id

        // take(1) stops collecting after the first match, so onJoined runs at most once. Until an
        // id matches, this suspends.
        unityNavigationCoordinator.space.unityJoinedSpace
            .filterNotNull()
            .filter { it == id }
            .take(1)
            .collect {
                onJoined()
            }
    }

    override fun onReadyForUnity() {
        enterMapModeExecutor.executeAsync {
            waitUntilUnityJoinsSpace(spaceRepository, unityNavigationCoordinator) {
                unityNavigationCoordinator.mapModeScreen.onActive()
                    .requireSuccess()
            }
        }
    }

    private fun close() {
        // The Unity exit runs in its own coroutine. closeMapMode therefore never waits for it to
        // finish or succeed.
        coroutineScope.launch {
            exitUnityMapMode()
        }
        closeMapMode()
    }

    private suspend fun exitUnityMapMode() {
        unityNavigationCoordinator.mapModeScreen.exitMapMode()
            .requireSuccess()
    }

    private fun closeMapMode() {
        // The result carries no data, only the fact that the screen is closing.
        resultProducer.produce(Unit)
    }
}
