/*
 * Wraps another view model so that each tap is first logged to the user action tracker under a
 * dotted screen path and then forwarded. Screen metadata built from that path is pushed into the
 * wrapped model at construction if it accepts metadata.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmStopWatchingYouTubeViewModelWithMetrics(
    private val original: ConfirmStopWatchingYouTubeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmStopWatchingYouTubeViewModel,
    ScreenMetadataProvider {
    /**
     * A parent of "Home.Player" gives "Home.Player.ConfirmStopWatchingYouTube". An empty parent
     * gives only the screen name, with no leading dot.
     */
    private val path = if (parentPath.isEmpty()) {
        "ConfirmStopWatchingYouTube"
    }
    else {
        "$parentPath.ConfirmStopWatchingYouTube"
    }

    /**
     * Must stay below the path declaration, because metadata reads path and path is unset before
     * its initializer runs.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read from the path's last and first segments, which are
     * "ConfirmStopWatchingYouTube" and "Home" for the example path.
     */
    override val metadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }
}
