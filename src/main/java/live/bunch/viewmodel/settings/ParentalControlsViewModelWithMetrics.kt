/*
 * Reports each parental controls action to a user action tracker under a dotted element path, then
 * forwards the call unchanged to the wrapped view model. Screen metadata is derived from the same
 * path. It is handed to the wrapped model at construction when that model accepts metadata. State
 * flows pass straight through.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

// region ViewModel wrapper

class ParentalControlsViewModelWithMetrics(
    private val original: ParentalControlsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ParentalControlsViewModel, ScreenMetadataProvider {

    /**
     * For example, a parent of "Settings" gives "Settings.ParentalControls".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ParentalControls"
    } else {
        "$parentPath.ParentalControls"
    }

    /**
     * This relies on path being initialized first, since the metadata getter splits it.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    /**
     * Lazy delegation reads the wrapped flow property only on first access. The identity map emits
     * the same values.
     */
    override val areParentalControlsEnabled: Flow<Boolean> by lazy { original.areParentalControlsEnabled.map { item -> item } }

    override val arePublicSpacesDisabled: Flow<Boolean> by lazy { original.arePublicSpacesDisabled.map { item -> item } }

    override fun onDisablePublicSpacesToggled(isToggled: Boolean) {
        // The toggle's new value is not included in the tracked event, only
        // "ParentalControls.DisablePublicSpaces" with TOGGLED.
        userActionTracker.userPerformedAction(metadata, "$path.DisablePublicSpaces", UserActionVerb.TOGGLED)
        original.onDisablePublicSpacesToggled(isToggled)
    }

    override fun onChangePasscodeTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ChangePasscode", UserActionVerb.TAPPED)
        original.onChangePasscodeTapped()
    }

    override fun onDisableParentalControlsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.DisableParentalControls", UserActionVerb.TAPPED)
        original.onDisableParentalControlsTapped()
    }

    /**
     * Screen exit is tracked as the "Screen" element with the EXITED verb before the wrapped model
     * handles it.
     */
    override fun onScreenExited() {
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.EXITED)
        original.onScreenExited()
    }

}

// endregion
