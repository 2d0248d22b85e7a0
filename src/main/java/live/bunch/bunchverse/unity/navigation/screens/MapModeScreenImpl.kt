/*
 * Puts Unity into map mode when the screen becomes active and relays Unity's requests to leave it
 * through requestExitMapMode. Each request carries the bridge's resolve callback as onSuccess, so
 * the collector answers Unity directly. exitMapMode clears the listener and then leaves map mode.
 */
package live.bunch.bunchverse.unity.navigation.screens

import co.touchlab.kermit.Logger

import kotlinx.coroutines.flow.MutableSharedFlow

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess

internal class MapModeScreenImpl(
    unityBridge: UnityBridge,
    coordinator: UnityNavigationCoordinator
) : AbstractUnityScreenImpl(unityBridge, coordinator),
    UnityNavigationCoordinator.MapModeScreen {
    private val logger = Logger.withTag("MapModeScreen")

    /**
     * The extra buffer slot lets tryEmit inside the bridge callback store one pending request.
     */
    override val requestExitMapMode: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override suspend fun onActive(): ApiResult<Unit> {
        // Registered before enterMapMode, so an exit request raised during entry is still caught.
        unityBridge.setRequestExitMapModeListener { unit, resolve ->
            requestExitMapMode.tryEmit(BridgeRequestHandler(unit, sendResponseCallback = resolve))
        }
        unityBridge.enterMapMode().requireSuccess()
        return super.onActive()
    }

    override suspend fun exitMapMode(): ApiResult<Unit> {
        // Cleared first, so Unity cannot post exit requests while it is leaving map mode.
        unityBridge.setRequestExitMapModeListener(null)
        return unityBridge.exitMapMode()
    }
}
