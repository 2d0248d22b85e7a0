/*
 * Wraps a leave confirmation view model so that each tap is reported to the user action tracker
 * and then passed to the wrapped model. A dotted path built from the parent path names the screen.
 * At construction, the screen metadata is pushed into the wrapped model if that model accepts it.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ConfirmLeaveClubViewModelWithMetrics(
    private val original: ConfirmLeaveClubViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmLeaveClubViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ConfirmLeaveClub"; a parent "Club" gives "Club.ConfirmLeaveClub".
     */
    private val path = if (parentPath.isEmpty()) "ConfirmLeaveClub" else "$parentPath.ConfirmLeaveClub"

    /**
     * Runs after path is initialised, which metadata needs, so path must stay declared above this
     * block.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * Rebuilt on each read from the last and first path segments, so "Club.ConfirmLeaveClub"
     * passes ConfirmLeaveClub and Club.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Tracking comes before delegation, so the tap is recorded even if the wrapped handler throws.
     */
    override fun onLeaveTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Leave",
            UserActionVerb.TAPPED
        )
        original.onLeaveTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }

}
