package live.bunch.viewmodel.loading

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.space.SpaceType
import live.bunch.platform.NetworkStatusHelper
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoadingScreenViewModelHelper : KoinComponent {
    private val networkStatusHelper: NetworkStatusHelper by inject()
    private val sessionRepository: SessionRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()

    /**
     * Exposes the current boot state as a cold [Flow].
     *
     * The flow combines network availability, session lifecycle, authenticated account,
     * the current space from the space repository, and the space actually joined inside Unity.
     *
     * The flow reevaluates the state whenever loading visibility, network/session state,
     * account identity, or navigation/join metadata changes.
     *
     * Repeated equal states are deduplicated.
     *
     * @return Current [LoadingScreenState].
     */
    val state: Flow<LoadingScreenState> by lazy {
        combine(
            networkStatusHelper.isConnectedToNetwork,
            sessionRepository.isConnected,
            accountRepository.identity,
            spaceRepository.currentSpace,
            combine(
                unityNavigationCoordinator.isLoadingScreenVisible,
                unityNavigationCoordinator.space.unityJoinedSpace,
            ) { isLoadingScreenVisible, spaceInstanceId ->
                isLoadingScreenVisible to spaceInstanceId
            },
        ) {
            isConnectedToNetwork,
            isConnectedToSession,
            identity,
            currentSpace,
            navigationState,
            ->
            val (isLoadingScreenVisible, spaceInstanceId) = navigationState

            when {
                // A hidden loading screen reports Ready regardless of network, session or space
                // state, so this check must stay first.
                !isLoadingScreenVisible -> LoadingScreenState.Ready
                // Checked before any space logic, so an offline device never shows a space name.
                !isConnectedToNetwork -> LoadingScreenState.WaitingForNetwork
                // Reached when the repository has no space yet, or when Unity has already joined
                // the repository's space instance; either way no named-space loading state
                // applies.
                currentSpace == null || spaceInstanceId == currentSpace.spaceInstanceDetails.id -> {
                    when {
                        // Only a signed-in identity with no current space waits on the session and
                        // then restores a space; with no identity, or with the space already
                        // joined, Unity is the remaining wait.
                        currentSpace == null && identity != null -> {
                            when {
                                !isConnectedToSession -> {
                                    LoadingScreenState.WaitingForSession
                                }

                                else -> {
                                    LoadingScreenState.RestoringSpace
                                }
                            }
                        }

                        else -> {
                            LoadingScreenState.WaitingForUnity
                        }
                    }
                }

                else -> {
                    // Smart cast holds here: the branch above catches a null currentSpace, so
                    // currentSpace is non-null in this branch.
                    when (currentSpace.spaceDetails.spaceType) {
                        SpaceType.HOME -> {
                            LoadingScreenState.LoadingHomeSpace(
                                isMyHome = currentSpace.spaceDetails.ownerId == identity,
                                ownerName = currentSpace.spaceDetails.name.rawValue,
                            )
                        }

                        else -> {
                            LoadingScreenState.LoadingOpenSpace(
                                spaceName = currentSpace.spaceDetails.name.rawValue,
                            )
                        }
                    }
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * Exposes boot progress as normalized completion in the range `0f..1f`.
     *
     * Each boot phase maps to an internal progress range expressed in percentage units
     * (`0..100`). Progress advances step-by-step within the active phase using fixed
     * delays. Phase transitions are deduplicated before progression runs so the
     * animation restarts only when the boot phase changes.
     *
     * @return Cold [Flow] emitting loading progress values.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val progress: Flow<Float> by lazy {
        state.map { loadingScreenState ->
            when (loadingScreenState) {
                // Without a step this range walks one unit at a time, 0 through 5, giving six
                // emissions of 0.00 to 0.05 over six seconds.
                LoadingScreenState.WaitingForNetwork -> 0..5
                // Ranges with step 5 emit every fifth value: 5..15 step 5 gives 5, 10, 15, so this
                // phase reads 0.05, 0.10, 0.15 at one-second intervals.
                LoadingScreenState.WaitingForSession -> 5..15 step 5
                LoadingScreenState.RestoringSpace -> 15..40 step 5
                is LoadingScreenState.LoadingHomeSpace -> 40..80 step 5
                is LoadingScreenState.LoadingOpenSpace -> 40..80 step 5
                // Home, open and Unity phases share one range; because IntProgression equality
                // compares first, last and step, switching between them is dropped by
                // distinctUntilChanged and the animation keeps running.
                LoadingScreenState.WaitingForUnity -> 40..80 step 5
                // A single-value range, so Ready emits exactly 1.0 once and then the inner flow
                // completes.
                LoadingScreenState.Ready -> 100..100
            }
        }.distinctUntilChanged().transformLatest { progression ->
            emitAll(
                flow {
                    // The last value stays as the reported progress after the loop ends, since
                    // nothing further is emitted until the phase changes.
                    for (value in progression) {
                        emit(value.toFloat() / 100f)
                        // transformLatest cancels this delay when a new phase arrives, so a phase
                        // change restarts progress at the new range's first value.
                        delay(1_000)
                    }
                },
            )
        }
    }
}
