/*
 * Starts Unity onboarding from the maintenance screen: onReadyForUnity hands the onboarding
 * coordinator's onActive call to a named executor instead of calling it directly.
 */
package live.bunch.viewmodel.unavailability

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler

class MaintenanceViewModelImpl(private val unityNavigationCoordinator: UnityNavigationCoordinator,
                               asyncExecutorProvider: AsyncExecutorProvider) : MaintenanceViewModel {

  /**
   * Built once per view model, so every onReadyForUnity call goes through this same executor and
   * its fallbackToDefaultErrorHandler.
   */
  private val transitionToOnboardingScreen: AsyncExecutorProvider.AsyncExecutor =
      asyncExecutorProvider.newExecutor("ShowUnityOnboarding", fallbackToDefaultErrorHandler())

  override fun onReadyForUnity() {
    transitionToOnboardingScreen.executeAsync {
      unityNavigationCoordinator.onboarding.onActive()
    }
  }
}
