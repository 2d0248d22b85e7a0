/*
 * Drives the Unity avatar shuffler: resume shows it, and shuffleAvatars sends a left and a right
 * appearance to it. Avatar picks from Unity are republished on onAvatarSelected for a collector to
 * resolve. The listener is registered in onActive before the coordinator is told that the screen
 * is active.
 */
package live.bunch.bunchverse.unity.navigation.screens

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.ApiResult

class ShufflerScreenImpl(
  unityBridge: UnityBridge,
  coordinator: UnityNavigationCoordinatorImpl
) : AbstractUnityScreenImpl(unityBridge, coordinator),
  UnityNavigationCoordinator.AvatarShufflerScreen {
  override val onAvatarSelected = MutableSharedFlow<BridgeRequestHandler<AvatarAppearance, Unit>>(
    replay = 0,
    extraBufferCapacity = 1
  )

  override suspend fun onActive(): ApiResult<Unit> {
    unityBridge.avatarSelected { avatarAppearance, resolve ->
      onAvatarSelected.tryEmit(BridgeRequestHandler(avatarAppearance, resolve))
    }
    return super.onActive()
  }

  override suspend fun onResume() = unityBridge.showAvatarShuffler()

  /**
   * This calls hideOnboarding whatever the next screen is, which also hides the onboarding view
   * that OnboardingScreenImpl leaves up when moving here.
   */
  override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen) =
    unityBridge.hideOnboarding()

  override suspend fun shuffleAvatars(
    leftAppearance: AvatarAppearance,
    rightAppearance: AvatarAppearance
  ) = unityBridge.shuffleAvatars(leftAppearance, rightAppearance)
}
