/*
 * Connects the claim-reward view in Unity to this screen. On resume it registers a bridge listener
 * that emits a BridgeRequestHandler on claimedReward each time Unity signals its show-rewards
 * buttons event. On pause it removes that listener, so events reach the flow only while the screen
 * is resumed. Showing and hiding the reward view are direct bridge calls.
 */
package live.bunch.bunchverse.unity.navigation.screens

import kotlinx.coroutines.flow.MutableSharedFlow

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.EventListenerHandle
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.rewards.BridgeRewardType
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess

internal class ClaimRewardScreenImpl(
    unityBridge: UnityBridge,
    coordinator: UnityNavigationCoordinator
) : AbstractUnityScreenImpl(unityBridge, coordinator),
    UnityNavigationCoordinator.ClaimRewardScreen {
    /**
     * Set on every resume and removed on pause; the field keeps the removed handle afterwards.
     */
    private var showRewardsButtonsListenerHandle: EventListenerHandle? = null

    /**
     * A buffer of one lets the bridge callback's tryEmit hand off a single handler without
     * suspending.
     */
    override val claimedReward: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override suspend fun onActive(): ApiResult<Unit> {
        return super.onActive()
    }

    override suspend fun onResume(): ApiResult<Unit> {
        // Registered before calling super.onResume, so the listener is in place when the base
        // resume logic runs.
        showRewardsButtonsListenerHandle = unityBridge.showRewardsButtonsEvent {
            claimedReward.tryEmit(
                BridgeRequestHandler(
                    data = Unit,
                    sendResponseCallback = {}
                )
            )
        }
        return super.onResume()
    }

    override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> {
        // Removed before the base pause runs, so no claim events are emitted while switching to
        // nextScreen.
        showRewardsButtonsListenerHandle?.remove()
        return super.onPause(nextScreen)
    }

    override suspend fun showClaimRewardScreen(rewardType: BridgeRewardType, amount: UInt) {
        // The bridge result goes through requireSuccess instead of being returned, unlike
        // hideClaimRewardScreen.
        unityBridge.showRewardsScreen(rewardType, amount).requireSuccess()
    }

    override suspend fun hideClaimRewardScreen(): ApiResult<Unit> {
        return unityBridge.hideRewardsScreen()
    }
}
