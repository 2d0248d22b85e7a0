/*
 * Declares the contract between the status profile screen and its view model. Input methods report
 * taps, gestures, text edits and screen lifecycle events. The outputs are Flows that the screen
 * collects to render content and control visibility. Nested interfaces describe the navigator, a
 * debug info panel and the list items. Every item extends ItemViewModel, and so Diffable, which
 * lets lists compare entries by key.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.PoseId
import live.bunch.viewmodel.lists.Diffable

interface StatusProfileViewModel {

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Inputs
    /////////////////////////////////////////////////////////////////////////////////////////////

    fun onScreenViewed()
    fun onScreenExited()
    fun onBackTapped()
    fun onUsernameTapped()
    fun onShareBunchieTapped()
    fun onAccountSettingsTapped()
    fun onEmoteButtonTapped()
    fun onMusicButtonTapped()
    fun onMusicInfoButtonTapped()
    fun onWeatherButtonTapped()
    fun onBunchShopTapped()
    fun previousPoseTapped()
    fun nextPoseTapped()
    fun onCyclePoseOverlayTapped()
    fun onInternalOptionsTapped()
    fun onEditAvatarTapped()
    fun onChangeHomeTapped()
    fun onDashAssistantButtonTapped()
    fun onStatusMessagedChanged(message: String)
    fun onStatusUpdateFocusChanged(focused: Boolean)
    fun onReadyForUnity()
    fun onEnableDeveloperModeGestured()

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Outputs
    /////////////////////////////////////////////////////////////////////////////////////////////

    val currentStatusPoseId: Flow<PoseId?>
    val currentStatusEmoteId: Flow<EmoteId?>
    val currentStatusMessage: Flow<String?>
    val currentSongArtworkUrl: Flow<URL?>
    val username: Flow<String?>
    val displayName: Flow<String?>
    val expressionGroupings: Flow<List<ExpressionGroupingId>>

    /**
     * Each Boolean flow toggles the visibility or highlight of a single control. The star-typed
     * flows above leave their element type open in this interface.
     */
    val isDimViewVisible: Flow<Boolean>
    val isCyclePoseIndicatorVisible: Flow<Boolean>
    val isWeatherButtonVisible: Flow<Boolean>
    val isMusicButtonVisible: Flow<Boolean>
    val isCyclePoseOverlayVisible: Flow<Boolean>
    val isMusicInfoButtonVisible: Flow<Boolean>
    val isChangeStatusInputVisible: Flow<Boolean>
    val isEditPencilVisible: Flow<Boolean>
    val isShareHighlighted: Flow<Boolean>
    val isDashAssistantButtonVisible: Flow<Boolean>
    val showInternalDeveloperOptionsButton: Flow<Boolean>
    val requestChangeStatusInputFocus: Flow<Unit>
    val requestCollapsedBottomCard: Flow<Unit>

    val debugInfo: DebugInfoViewModel


    interface Navigator {
        /**
         * Must be called from a coroutine. Because focusUpdateStatus defaults to false, callers
         * that omit it never ask for the status field to be focused.
         */
        suspend fun navigateToStatusProfile(focusUpdateStatus: Boolean = false): Any?
    }

    /**
     * The build identifiers are fixed Strings, while isVisible is a Flow so the panel can be shown
     * or hidden over time.
     */
    interface DebugInfoViewModel {
        val isVisible: Flow<Boolean>
        val commitHash: String
        val bunchverseVersion: String
        val buildNumber: String
    }

    interface ItemViewModel : Diffable

    interface DefaultExpressionGroupingItemViewModel : ItemViewModel {
        fun onItemTapped()
    }

    interface ExpressionGroupingItemViewModel : ItemViewModel {
        val iconUrl: Flow<URL>
        fun onItemTapped()
    }

    /**
     * Unlike the expression grouping item, iconUrl is nullable here, so a pose with no image, such
     * as Idle, can emit null.
     */
    interface PoseItemViewModel : ItemViewModel {
        val iconUrl: Flow<URL?>
        val isSelected: Flow<Boolean>
        fun onItemTapped()
    }
}
