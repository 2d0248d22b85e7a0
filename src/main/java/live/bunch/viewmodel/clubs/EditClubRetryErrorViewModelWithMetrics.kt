/*
 * Wraps an EditClubRetryErrorViewModel so that each tap is reported to the tracker first and then
 * forwarded, under a dot-joined path built from the parent path.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class EditClubRetryErrorViewModelWithMetrics(
    private val original: EditClubRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : EditClubRetryErrorViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "EditClubRetryError", and a parent of "Clubs" gives
     * "Clubs.EditClubRetryError".
     */
    private val path = when (parentPath) {
        "" -> "EditClubRetryError"
        else -> "$parentPath.EditClubRetryError"
    }

    /**
     * Runs after path is set, so the wrapped model gets valid metadata if it accepts it.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on each read. For "Clubs.EditClubRetryError" the last segment is
     * "EditClubRetryError" and the first is "Clubs". With no parent, both are the same.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
