/*
 * Coordinates navigation between the Unity screens. It builds one screen object per screen, each
 * handed the shared bridge and this coordinator. Construction starts two coroutines on the given
 * scope: a one-time Unity config step that flips isConfigured, and a collector that forwards each
 * non-null quantum app id. setActiveScreen pauses the outgoing screen and then resumes the
 * incoming one. The active screen also drives the loading-screen flag.
 */
package live.bunch.bunchverse.unity.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.screens.ClaimRewardScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.EditorScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.MapModeScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.OnboardingScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.OnboardingV2ScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.PhotoboothScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.ShufflerScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.SpaceScreenImpl
import live.bunch.bunchverse.unity.navigation.screens.VisualProfileScreenImpl
import live.bunch.model.QuantumAppId
import live.bunch.model.unity.UnityBuildType
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

@OptIn(ExperimentalCoroutinesApi::class)
class UnityNavigationCoordinatorImpl(
    private val unityBridge: UnityBridge,
    unityBuildType: UnityBuildType,
    scope: CoroutineScope,
    quantumIdProvider: Flow<QuantumAppId?>,
) : UnityNavigationCoordinator {
    /**
     * Becomes true only after setUnityConfig returns; isConfigured exposes it read-only.
     */
    private val configured = MutableStateFlow(false)

    init {
        scope.launch {
            // Runs in its own coroutine, so the constructor returns before Unity is configured;
            // callers should wait on isConfigured.
            unityBridge.setUnityConfig(unityBuildType)
            configured.value = true
        }

        scope.launch {
            // Null ids are skipped, and every non-null emission re-sends the config. The flag is
            // true for every build type except PRE_DEV.
            quantumIdProvider.filterNotNull().collect {
                unityBridge.setQuantumAppConfig(it, unityBuildType != UnityBuildType.PRE_DEV)
            }
        }
    }

    override val onboarding: UnityNavigationCoordinator.OnboardingScreen =
        OnboardingScreenImpl(unityBridge, this)

    override val onboardingV2: UnityNavigationCoordinator.OnboardingV2Screen =
        OnboardingV2ScreenImpl(unityBridge, this)

    /**
     * Of all the screens, only the space screen receives the coroutine scope.
     */
    override val space: UnityNavigationCoordinator.SpaceScreen =
        SpaceScreenImpl(unityBridge, this, scope)

    override val shuffler: UnityNavigationCoordinator.AvatarShufflerScreen =
        ShufflerScreenImpl(unityBridge, this)

    override val editor: UnityNavigationCoordinator.AvatarEditorScreen =
        EditorScreenImpl(unityBridge, this)

    override val photoboothScreen: UnityNavigationCoordinator.PhotoboothScreen =
        PhotoboothScreenImpl(unityBridge, this)

    override val visualProfileScreen: UnityNavigationCoordinator.VisualProfileScreen =
        VisualProfileScreenImpl(unityBridge, this)

    override val claimRewardScreen: UnityNavigationCoordinator.ClaimRewardScreen =
        ClaimRewardScreenImpl(unityBridge, this)

    override val mapModeScreen: UnityNavigationCoordinator.MapModeScreen =
        MapModeScreenImpl(unityBridge, this)

    override val isConfigured: Flow<Boolean> = configured

    /**
     * Null until the first setActiveScreen call.
     */
    private val activeScreen = MutableStateFlow<UnityNavigationCoordinator.UnityScreen?>(null)

    override suspend fun setActiveScreen(screen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> {
        // Passing the current screen again neither pauses nor resumes anything.
        if (screen == activeScreen.value) {
            return apiSuccess(Unit)
        }

        val oldScreen = activeScreen.value
        // The outgoing screen's onPause is given the incoming screen. When no screen is active
        // yet, the pause step counts as a success.
        val onPauseResult = oldScreen?.onPause(screen) ?: apiSuccess(Unit)

        return onPauseResult.andThen {
            // Set before onResume, so isLoadingScreenVisible switches to the new screen's flow
            // while resume is still running.
            activeScreen.value = screen
            screen.onResume()
        }
    }

    /**
     * transformLatest cancels the previous screen's inner flow on each change. A null screen, or
     * any screen not listed, yields true. Example: moving from the shuffler to the editor gives
     * false twice, but distinctUntilChanged emits it once.
     */
    override val isLoadingScreenVisible: Flow<Boolean> = activeScreen.transformLatest { screen ->
        val flow = when (screen) {
            is UnityNavigationCoordinator.SpaceScreen -> (screen as SpaceScreenImpl).isLoadingSpace
            // The photobooth runs on top of the space, so it follows the space's loading state
            is UnityNavigationCoordinator.PhotoboothScreen -> (space as SpaceScreenImpl).isLoadingSpace
            is UnityNavigationCoordinator.AvatarShufflerScreen,
            is UnityNavigationCoordinator.AvatarEditorScreen,
            is UnityNavigationCoordinator.OnboardingScreen,
            is UnityNavigationCoordinator.OnboardingV2Screen,
            -> flowOf(false)

            else -> flowOf(true)
        }

        emitAll(flow)
    }.distinctUntilChanged()

    override suspend fun onUserLoggedOut() {
        // The bridge is notified first, then the space screen runs its own logout handling.
        unityBridge.logoutEvent()
        (space as SpaceScreenImpl).onUserLoggedOut()
    }
}
