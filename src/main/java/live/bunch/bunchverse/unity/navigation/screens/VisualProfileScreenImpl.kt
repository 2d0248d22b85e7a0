/*
 * Connects the visual profile screen to the Unity bridge. onResume registers three Unity tap
 * listeners. Each listener wraps its event in a BridgeRequestHandler whose respond action does
 * nothing, then pushes it into a matching shared flow for collectors. onPause removes the
 * listeners, then hides the Unity profile unless the next screen is the avatar editor. The
 * remaining methods forward profile calls straight to unityBridge.
 */
package live.bunch.bunchverse.unity.navigation.screens

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.EventListenerHandle
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator.AvatarEditorScreen
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator.UnityScreen
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator.VisualProfileScreen
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.model.AccountId
import live.bunch.model.asset.AssetId
import live.bunch.network.apiSuccess

internal class VisualProfileScreenImpl(
    unityBridge: UnityBridge,
    coordinator: UnityNavigationCoordinatorImpl,
) : AbstractUnityScreenImpl(unityBridge, coordinator), VisualProfileScreen {
    /**
     * Set by onResume so that onPause can remove the listener; while null, the safe calls in
     * onPause do nothing.
     */
    private var tappedBunchieEventListenerHandle: EventListenerHandle? = null
    private var tappedEmoteEventListenerHandle: EventListenerHandle? = null
    private var tappedOutsideEmoteEventListenerHandle: EventListenerHandle? = null

    /**
     * With no replay and one extra buffer slot, tryEmit succeeds when no collector is subscribed,
     * and the event is simply lost. It also lets one event wait for a slow collector; while that
     * slot is full, tryEmit returns false and later taps are dropped.
     */
    override val tappedBunchieEvent: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val tappedEmoteEvent: MutableSharedFlow<BridgeRequestHandler<AssetId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val tappedOutsideEmoteEvent: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    // region Lifecycle

    override suspend fun onResume() = run {
        // Tap events expect no reply, so responding through this handler is a no-op.
        tappedBunchieEventListenerHandle = unityBridge.addTappedBunchieEventListener {
            tappedBunchieEvent.tryEmit(
                value = BridgeRequestHandler(
                    data = it,
                    sendResponseCallback = { },
                )
            )
        }

        // Only the emote asset id is forwarded to collectors; the rest of the Unity event is not
        // passed on.
        tappedEmoteEventListenerHandle = unityBridge.addTappedEmoteEventListener {
            tappedEmoteEvent.tryEmit(
                value = BridgeRequestHandler(
                    data = it,
                    sendResponseCallback = { }
                )
            )
        }

        tappedOutsideEmoteEventListenerHandle = unityBridge.addTappedOutsideEmoteEventListener {
            tappedOutsideEmoteEvent.tryEmit(
                value = BridgeRequestHandler(
                    data = it,
                    sendResponseCallback = { }
                )
            )
        }

        super.onResume()
    }

    override suspend fun onPause(nextScreen: UnityScreen) = run {
        // Listeners are removed first, so taps during the screen change no longer reach the flows.
        tappedBunchieEventListenerHandle?.remove()
        tappedEmoteEventListenerHandle?.remove()
        tappedOutsideEmoteEventListenerHandle?.remove()

        when (nextScreen) {
            // Keep the profile screen shown when going to the Avatar Editor screen.
            is AvatarEditorScreen -> {
                // Reports success without a bridge call, so both branches of onPause return a
                // result.
                apiSuccess(Unit)
            }

            else -> {
                unityBridge.hideProfileScreen()
            }
        }
    }

    // endregion

    // region VisualProfileScreen

    override suspend fun showProfileScreen(
        accountId: AccountId,
        emoteAssetId: AssetId?,
        poseAssetId: AssetId?,
        weatherAssetId: AssetId?,
        isCurrentUser: Boolean,
    ) = unityBridge.showProfileScreen(
        accountId = accountId,
        emoteAssetId = emoteAssetId,
        poseAssetId = poseAssetId,
        weatherAssetId = weatherAssetId,
        isCurrentUser = isCurrentUser,
    )

    override suspend fun getProfileSnapshot() = unityBridge.getProfileSnapshot()

    /**
     * Account and current-user flag are not taken here; they are set only through
     * showProfileScreen.
     */
    override suspend fun updateProfileScreen(
        emoteAssetId: AssetId?,
        poseAssetId: AssetId?,
        weatherAssetId: AssetId?,
    ) = unityBridge.updateProfileScreen(
        emoteAssetId = emoteAssetId,
        poseAssetId = poseAssetId,
        weatherAssetId = weatherAssetId,
    )

    override suspend fun showEmoteSelector() = unityBridge.showEmoteSelector()

    override suspend fun hideEmoteSelector() = unityBridge.hideEmoteSelector()

    // endregion
}
