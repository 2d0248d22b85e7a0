/*
 * Shows the Unity onboarding view on resume and hides it on pause, except when the next screen is
 * the avatar shuffler.
 */
package live.bunch.bunchverse.unity.navigation.screens

import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

class OnboardingScreenImpl(
  unityBridge: UnityBridge,
  coordinator: UnityNavigationCoordinatorImpl
) : AbstractUnityScreenImpl(unityBridge, coordinator), UnityNavigationCoordinator.OnboardingScreen {
  override suspend fun onResume() = unityBridge.showOnboarding()

  override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen) =
    // Handled by the shuffler screen
    if (nextScreen is UnityNavigationCoordinator.AvatarShufflerScreen)
      /**
       * The shuffler's own onPause calls hideOnboarding, so the view still left up here is hidden
       * once the shuffler is paused.
       */
      apiSuccess(Unit)
    else
      unityBridge.hideOnboarding()
}
