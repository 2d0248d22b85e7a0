/*
 * Wraps a SpacePermissionDeniedErrorViewModel so each Okay tap is reported to the user action
 * tracker before the wrapped model handles it. It also supplies screen metadata built from the
 * instance id and a dotted path.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class SpacePermissionDeniedErrorViewModelWithMetrics(
    private val original: SpacePermissionDeniedErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SpacePermissionDeniedErrorViewModel, ScreenMetadataProvider {
    /**
     * Must stay above init, because init reads metadata, which reads path. For example, parentPath
     * "Home.Space" gives "Home.Space.SpacePermissionDeniedError".
     */
    private val path =
        if (parentPath.isEmpty()) "SpacePermissionDeniedError" else "$parentPath.SpacePermissionDeniedError"

    init {
        // If original implements `ScreenMetadataAware`, make sure it gets its `ScreenMetadata`.
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read from the last and then the first path segment. An empty parent makes
     * both segments "SpacePermissionDeniedError".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onOkayTapped() {
        // The tap is tracked before delegating, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
