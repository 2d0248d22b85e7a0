/*
 * Decorates a space-not-found dialog view model so that each okay tap is logged to the user-action
 * tracker before it is forwarded. Screen metadata derived from a dotted path ending in
 * SpaceNotFoundError is given to the wrapped model at construction if that model accepts metadata.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class SpaceNotFoundErrorViewModelWithMetrics(
    private val original: SpaceNotFoundErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SpaceNotFoundErrorViewModel, ScreenMetadataProvider {

    /**
     * A parent of "A.B" gives "A.B.SpaceNotFoundError"; an empty parent gives
     * "SpaceNotFoundError".
     */
    private val path = if (parentPath.isEmpty()) "SpaceNotFoundError" else "$parentPath.SpaceNotFoundError"

    /**
     * Computed anew on each read, with the last segment as the name and the first as the root.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
