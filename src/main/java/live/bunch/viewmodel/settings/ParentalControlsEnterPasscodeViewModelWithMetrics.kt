/*
 * Wraps another enter-passcode view model so that each user action is tracked before it is
 * delegated. The screen path is built once from the parent path, and metadata is derived from that
 * path each time it is read. If the wrapped model accepts metadata, it receives it at
 * construction. All values pass through unchanged.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsEnterPasscodeViewModelWithMetrics(
        private val original: ParentalControlsEnterPasscodeViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
) : ParentalControlsEnterPasscodeViewModel, ScreenMetadataProvider {

    private val path: String

    override val metadata: ScreenMetadata
        get() {
            // For the path "Settings.ParentalControlsEnterPasscode", last is
            // "ParentalControlsEnterPasscode" and first is "Settings". With an empty parent path,
            // both are the screen name.
            val last = path.split(".").last()
            val first = path.split(".").first()
            return ScreenMetadata(
                    instanceId,
                    last,
                    first
            )
        }

    override val passcodeLength: Int by lazy { original.passcodeLength }

    override val isNextButtonEnabled: Flow<Boolean> by lazy { original.isNextButtonEnabled.map { it } }

    override fun onPasscodeChanged(passcode: String) {
        // Tracking runs before the wrapped call, under the path plus the control name, for example
        // "Settings.ParentalControlsEnterPasscode.Passcode".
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

    init {
        // path must be assigned before the next statement reads metadata, because metadata splits
        // path.
        path = if (parentPath.isEmpty()) "ParentalControlsEnterPasscode"
                else "$parentPath.ParentalControlsEnterPasscode"
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

}
