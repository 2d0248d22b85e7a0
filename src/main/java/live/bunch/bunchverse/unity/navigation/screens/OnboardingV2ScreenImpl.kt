/*
 * Wraps the second onboarding flow in Unity: it forwards step changes and avatar pairs to the
 * bridge, and it republishes avatars the user picks in Unity as requests on a shared flow.
 * Activation registers the bridge listener and then registers the screen with the coordinator.
 * Pausing hides the view unless the avatar editor comes next.
 */
package live.bunch.bunchverse.unity.navigation.screens

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.OnboardingV2Step
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

class OnboardingV2ScreenImpl(
  unityBridge: UnityBridge,
  coordinator: UnityNavigationCoordinatorImpl
) : AbstractUnityScreenImpl(unityBridge, coordinator),
  UnityNavigationCoordinator.OnboardingV2Screen {
  /**
   * With no replay and one extra buffer slot, a pick made while no collector is subscribed is
   * dropped. A second pick made while one is still buffered makes tryEmit fail, so that handler is
   * not delivered.
   */
  override val onAvatarSelected = MutableSharedFlow<BridgeRequestHandler<AvatarAppearance, Unit>>(
    replay = 0,
    extraBufferCapacity = 1
  )

  override suspend fun setOnboardingStep(step: OnboardingV2Step) =
    unityBridge.setOnboardingV2Step(step)

  override suspend fun shuffleAvatars(
    leftAppearance: AvatarAppearance,
    rightAppearance: AvatarAppearance
  ) = unityBridge.shuffleOnboardingV2Avatars(leftAppearance, rightAppearance)

  override suspend fun onActive(): ApiResult<Unit> {
    unityBridge.onboardingV2AvatarSelected { avatarAppearance, resolve ->
      onAvatarSelected.tryEmit(BridgeRequestHandler(avatarAppearance, resolve))
    }
    return super.onActive()
  }

  override suspend fun onResume() = unityBridge.showOnboardingV2()

  override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen) =
    if (nextScreen is UnityNavigationCoordinator.AvatarEditorScreen)
      apiSuccess(Unit)
    else
      unityBridge.hideOnboardingV2()
}
