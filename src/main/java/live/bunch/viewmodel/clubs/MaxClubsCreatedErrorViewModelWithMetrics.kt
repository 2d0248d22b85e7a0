/*
 * Wraps a max-clubs error view model for metrics by building a dotted screen path from the parent
 * path and deriving metadata from it. It hands that metadata to the wrapped model when supported,
 * and records taps before delegating.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MaxClubsCreatedErrorViewModelWithMetrics(
    private val original: MaxClubsCreatedErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : MaxClubsCreatedErrorViewModel,
    ScreenMetadataProvider {
    /**
     * An empty parent gives just "MaxClubsCreatedError"; parent "Clubs" gives
     * "Clubs.MaxClubsCreatedError".
     */
    private val path = parentPath.isEmpty().let {
        if (it) PATH
        else "$parentPath.$PATH"
    }
    /**
     * Rebuilt on each read from the last and then first dotted segment; with no parent both are
     * "MaxClubsCreatedError".
     */
    override val metadata: ScreenMetadata get() {
        return ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    }

    init {
        // Hand the screen metadata to the wrapped view model if it accepts it
        (original as? ScreenMetadataAware)?.apply {
            metadata = this@MaxClubsCreatedErrorViewModelWithMetrics.metadata
        }
    }

    override fun onOkayTapped() {
        // Records the tap as "<path>.Okay" before the wrapped model acts.
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }

    companion object {
        private const val PATH = "MaxClubsCreatedError"
    }
}
