/*
 * Adds metrics to an incorrect-passcode view model. Each tap is reported to the UserActionTracker
 * under a dotted path, then forwarded unchanged to the wrapped model. At construction, the wrapped
 * model also receives this screen's metadata if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsIncorrectPasscodeViewModelWithMetrics internal constructor(
    private val original: ParentalControlsIncorrectPasscodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): ParentalControlsIncorrectPasscodeViewModel, ScreenMetadataProvider {

    /**
     * A parent of "Settings" gives "Settings.ParentalControlsIncorrectPasscode". An empty parent
     * gives the bare name, so there is no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "ParentalControlsIncorrectPasscode" else "$parentPath.ParentalControlsIncorrectPasscode"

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

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()

    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()

    }

}
