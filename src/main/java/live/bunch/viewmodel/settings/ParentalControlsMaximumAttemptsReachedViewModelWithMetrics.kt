/*
 * Adds metrics to the maximum-attempts view model. Each tap is logged to the UserActionTracker
 * with a dotted action path before being forwarded to the wrapped model. At construction, the
 * wrapped model is given this screen's metadata when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsMaximumAttemptsReachedViewModelWithMetrics internal constructor(
    private val original: ParentalControlsMaximumAttemptsReachedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): ParentalControlsMaximumAttemptsReachedViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "ParentalControlsMaximumAttemptsReached" else "$parentPath.ParentalControlsMaximumAttemptsReached"

    /**
     * Rebuilt on every read. For the path "Settings.ParentalControlsMaximumAttemptsReached" it
     * passes "ParentalControlsMaximumAttemptsReached" and then "Settings". For a top-level path,
     * both values are the screen name.
     */
    override val metadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    override fun onGetSupportTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.GetSupport", UserActionVerb.TAPPED)
        original.onGetSupportTapped()

    }

    override fun onDismissTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
        original.onDismissTapped()

    }

}
