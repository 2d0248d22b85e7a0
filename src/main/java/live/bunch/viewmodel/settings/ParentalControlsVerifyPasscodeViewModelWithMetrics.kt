/*
 * Reports each user action on the passcode check screen to a user action tracker, then passes the
 * call on unchanged to the wrapped view model. Screen metadata comes from a dotted path. The
 * wrapped model receives that metadata once, at construction, if it accepts it. The passcode
 * length and the button-state flow are read through from the wrapped model.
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

class ParentalControlsVerifyPasscodeViewModelWithMetrics(
    private val original: ParentalControlsVerifyPasscodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ParentalControlsVerifyPasscodeViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives just "ParentalControlsVerifyPasscode". A parent of "Settings" gives
     * "Settings.ParentalControlsVerifyPasscode".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ParentalControlsVerifyPasscode"
    } else {
        "$parentPath.ParentalControlsVerifyPasscode"
    }

    /**
     * This must stay below the path initializer, because the metadata getter reads path and
     * initializers run in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * This is rebuilt on every read. For "Settings.ParentalControlsVerifyPasscode" the name is
     * "ParentalControlsVerifyPasscode" and the root is "Settings". With no parent, both are the
     * screen name.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override val passcodeLength: Int by lazy { original.passcodeLength }

    override val isNextButtonEnabled: Flow<Boolean> by lazy { original.isNextButtonEnabled.map { item -> item } }

    override fun onPasscodeChanged(passcode: String) {
        // Only the element path and the verb are tracked, not the passcode. Tracking runs first,
        // so the action is still recorded if the wrapped handler throws.
        userActionTracker.userPerformedAction(metadata, "$path.Passcode", UserActionVerb.CHANGED)
        original.onPasscodeChanged(passcode)
    }

    override fun onNextTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Next", UserActionVerb.TAPPED)
        original.onNextTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }

}

// endregion
