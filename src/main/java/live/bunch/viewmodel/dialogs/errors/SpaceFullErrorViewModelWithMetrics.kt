/*
 * Decorates a space-full dialog view model so that each okay tap is logged to the user-action
 * tracker as "<path>.Okay" before it is forwarded. Screen metadata built from the dotted path is
 * given to the wrapped model at construction if that model accepts it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class SpaceFullErrorViewModelWithMetrics(
    private val original: SpaceFullErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SpaceFullErrorViewModel, ScreenMetadataProvider {

    /**
     * For parent "A.B" the path is "A.B.SpaceFullError"; an empty parent leaves just
     * "SpaceFullError".
     */
    private val path = if (parentPath.isEmpty()) "SpaceFullError" else "$parentPath.SpaceFullError"

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Runs after path is set, because metadata is computed from it.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
