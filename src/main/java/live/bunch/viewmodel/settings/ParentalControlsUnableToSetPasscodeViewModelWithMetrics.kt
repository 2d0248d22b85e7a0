/*
 * Adds metrics to the unable-to-set-passcode view model. The okay tap is logged under the path
 * plus ".Okay" before being forwarded. At construction, the wrapped model receives this screen's
 * metadata when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsUnableToSetPasscodeViewModelWithMetrics internal constructor(
    private val original: ParentalControlsUnableToSetPasscodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): ParentalControlsUnableToSetPasscodeViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "ParentalControlsUnableToSetPasscode" else "$parentPath.ParentalControlsUnableToSetPasscode"

    override val metadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This block must stay below path because Kotlin runs initializers in declaration order and
     * the metadata getter reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()

    }

}
