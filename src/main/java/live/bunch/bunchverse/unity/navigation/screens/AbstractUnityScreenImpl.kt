/*
 * Gives Unity screens a shared base in which activation registers the screen with the navigation
 * coordinator. Resume and pause succeed without touching Unity until a subclass overrides them
 * with bridge calls.
 */
package live.bunch.bunchverse.unity.navigation.screens

import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

abstract class AbstractUnityScreenImpl(
  protected val unityBridge: UnityBridge,
  private val coordinator: UnityNavigationCoordinator
) : UnityNavigationCoordinator.UnityScreen {
  override suspend fun onActive(): ApiResult<Unit> = coordinator.setActiveScreen(this)

  override suspend fun onResume(): ApiResult<Unit> = apiSuccess(Unit)

  override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> =
    apiSuccess(Unit)
}
