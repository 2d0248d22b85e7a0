/*
 * Wraps a ClubNotFoundErrorViewModel so that taps are reported to the UserActionTracker before
 * being delegated. It builds a dotted path from the parent path, derives ScreenMetadata from that
 * path, and passes the metadata to the wrapped model if the model accepts it.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ClubNotFoundErrorViewModelWithMetrics(
    private val original: ClubNotFoundErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClubNotFoundErrorViewModel, ScreenMetadataProvider {

    // region Instance

    private val path = if (parentPath.isEmpty()) "ClubNotFoundError" else "$parentPath.ClubNotFoundError"

    /**
     * path is declared above, so it is already set when metadata is read. For example, the parent
     * "A.B" gives the path "A.B.ClubNotFoundError", with name "ClubNotFoundError" and root "A". An
     * empty parent gives "ClubNotFoundError" for both.
     */
    init {
        (original as? ScreenMetadataAware)?.run { metadata = this@ClubNotFoundErrorViewModelWithMetrics.metadata }
    }
    // endregion Instance

    // region ScreenMetadataProvider

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    // endregion ScreenMetadataProvider

    // region ClubNotFoundErrorViewModel

    override fun onOkayTapped() {
        // The control id is the screen path plus ".Okay", and it is tracked before the wrapped
        // handler runs.
        userActionTracker.userPerformedAction(metadata, path+".Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
    // endregion ClubNotFoundErrorViewModel
}
